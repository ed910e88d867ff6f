/*
 * Wraps a small PopupWindow holding one delete entry and reports a tap on it to the listener held
 * by BasePopupWindow. init inflates the layout, binds the click handler and builds the popup. show
 * then places the popup beside an anchor view. A tap on the entry calls mListener.onSelect and
 * closes the window.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BasePopupWindow;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;

/**
 * Popup offering a delete action, shown below its anchor view.
 */
public class DeleteMessageWindow extends BasePopupWindow {

    public DeleteMessageWindow(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        mContentView = mInflater.inflate(R.layout.pop_window_delete, null);
        ButterKnife.bind(this, mContentView);
        // Fixed size of 130 by 60 dp, converted to pixels for the current screen density.
        mPopupWindow = new PopupWindow(mContentView, ScreenUtils.dipToPx(130f),
                ScreenUtils.dipToPx(60f));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A transparent background drawable, together with setOutsideTouchable, lets outside
        // touches dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Forwards a dismissal made by the popup itself, such as an outside touch, to this
                // wrapper's dismiss.
                DeleteMessageWindow.this.dismiss();
            }
        });
    }

    public void show(View parent) {
        // Does nothing if init has not built the popup yet.
        if (null == mPopupWindow) {
            return;
        }
        if (!mPopupWindow.isShowing()) {
            // Shifted 230 dp right and 55 dp up from the anchor's bottom-left corner. A second
            // call while the popup is showing is ignored.
            mPopupWindow.showAsDropDown(parent, ScreenUtils.dipToPx(230f), -ScreenUtils.dipToPx(55f));
        }
    }


    @OnClick(R.id.mDeleteLayout)
    public void onViewClicked() {
        // Without a listener the tap neither reports nor dismisses.
        if (null != mListener) {
            mListener.onSelect();
            dismiss();
        }
    }
}
