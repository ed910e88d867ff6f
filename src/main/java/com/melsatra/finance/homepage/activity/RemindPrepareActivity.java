/*
 * Shows a reminder about which materials to prepare for one category. It reads fromTag from the
 * bundle, has QualifyMaterialManager load that category's texts, and puts the title, subtitle and
 * notice on screen.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.homepage.loan.QualifyMaterialManager;

/**
 * 资料准备提醒页面
 */

public class RemindPrepareActivity extends BaseActivity {
    private int fromTag;
    private QualifyMaterialManager presenter;

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mContentTipsTv)
    TextView mContentTipsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_prepare);
        ButterKnife.bind(this);

        //根据fromTag加载标题和提示文字
        presenter = new QualifyMaterialManager(this);
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            // fromTag is read from ActivityNavigator.BUNDLE_KEY and defaults to 0, both when the
            // key is absent and when there is no bundle at all.
            fromTag = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }
        presenter.loadMaterialTexts(fromTag);
        setTitle(presenter.getTitle());
        mTitleTv.setText(presenter.getSubtitle());
        mContentTipsTv.setText(presenter.getNotice());
    }
}
