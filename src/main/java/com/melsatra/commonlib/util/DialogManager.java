package com.melsatra.commonlib.util;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录正在显示的 Dialog，可一次全部关闭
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

    public void add(Dialog dialog) {
        remove(dialog);
        dialogs.add(new WeakReference<Dialog>(dialog));
    }

    public void remove(Dialog dialog) {
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i).get();
            if (d == null || d == dialog) {
                dialogs.remove(i);
            }
        }
    }

    public void dismissAll() {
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
