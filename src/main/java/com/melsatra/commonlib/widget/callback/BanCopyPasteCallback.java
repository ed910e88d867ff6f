/*
 * Returning false from onCreateActionMode cancels the action mode, so no selection menu appears
 * when this is set as a text view's action mode callback. The other methods do nothing.
 */
package com.melsatra.commonlib.widget.callback;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * 禁止复制粘贴：不弹出文本选择菜单
 */
public class BanCopyPasteCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
