/*
 * Singleton list of weak references to dialogs, so a tracked dialog can still be
 * garbage-collected. add registers only the library's tip, confirm and loading dialogs, remove
 * drops a dialog plus any cleared references, and dismissAll closes whatever is still showing and
 * then empties the list.
 */
package com.melsatra.commonlib.util;

import android.app.Dialog;

import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.widget.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录正在显示的提示框，可一次全部关闭
 */
public class DialogManager {

    private static DialogManager instance;

    private List<WeakReference<Dialog>> dialogs = new ArrayList<WeakReference<Dialog>>();

    public static DialogManager getInstance() {
        if (null == instance) {
            synchronized (DialogManager.class) {
                if (null == instance) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 只记录本库的提示框（提示、确认、加载中），新的提示会替换它们；页面自己的弹窗（如强制更新）由页面关闭
     */
    public void add(Dialog dialog) {
        // Removing first keeps a dialog from being listed twice and prunes cleared references on
        // every add.
        remove(dialog);
        if (dialog instanceof TipDialog || dialog instanceof ConfirmDialog || dialog instanceof LoadingDialog) {
            dialogs.add(new WeakReference<Dialog>(dialog));
        }
    }

    public void remove(Dialog dialog) {
        // Walking backwards keeps the remaining indexes valid while entries are deleted.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i).get();
            if (d == null || d == dialog) {
                dialogs.remove(i);
            }
        }
    }

    public void dismissAll() {
        // The loop runs over a copy, so a dismiss callback that calls remove cannot disturb the
        // iteration.
        List<WeakReference<Dialog>> showing = new ArrayList<WeakReference<Dialog>>(dialogs);
        for (WeakReference<Dialog> ref : showing) {
            Dialog dialog = ref.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }
}
