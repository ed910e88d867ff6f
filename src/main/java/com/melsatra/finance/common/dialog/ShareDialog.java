/*
 * Presents a full-width dialog in the centre of the screen with four share entries.
 * ButterKnife.bind in onCreate wires the four layouts to onViewClicked. onViewClicked calls the
 * matching method of the ShareHelper singleton and then closes the dialog.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dict.ShareHelper;

public class ShareDialog extends BaseDialog {

    public ShareDialog(Context context) {
        super(context, R.style.dialog_transparent_style);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.CENTER;

        // Must come after setContentView, since the click targets are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.sharWechatLayout, R.id.shareWechatCircleLayout, R.id.shareWeiboLayout, R.id.shareQQLayout})
    public void onViewClicked(View v) {
        // Each layout id maps to one ShareHelper method. The dialog closes after that call
        // returns, whichever entry was tapped.
        switch (v.getId()) {
            case R.id.sharWechatLayout:
                ShareHelper.getInstance().shareToWechat();
                break;
            case R.id.shareQQLayout:
                ShareHelper.getInstance().shareToQQ();
                break;
            case R.id.shareWechatCircleLayout:
                ShareHelper.getInstance().shareToMoments();
                break;
            case R.id.shareWeiboLayout:
                ShareHelper.getInstance().shareToWeibo();
                break;
        }
        dismiss();
    }
}
