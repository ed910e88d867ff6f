/*
 * Shows a notice's title, publish date and HTML body. The Notice passed in the launching bundle
 * supplies both the id and the fallback content. When the session is logged in, the notice is
 * fetched again by that id. On success the fetched copy replaces the passed-in one before display,
 * and on failure the passed-in copy is shown. When the session is logged out, no request is made.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.Notice;
import com.melsatra.finance.common.dict.SessionState;
import com.melsatra.finance.common.widget.TextViewImageGetter;
import com.melsatra.finance.mine.api.MessageService;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mContentTv)
    TextView mContentTv;

    /**
     * Request helper built with this activity in onCreate; getNotice reports its result through
     * the callback passed to it.
     */
    private MessageService presenter;
    private Notice notice;
    private String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        setTitle("");

        presenter = new MessageService(this);
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            notice = (Notice) bundle.getSerializable(ActivityNavigator.BUNDLE_KEY);
            // noticeId stays null when the bundle carries no notice.
            if (BundleUtil.isNotNull(notice)) {
                noticeId = notice.getNewsId();
            }
        }

        if(SessionState.getInstance().isLoggedIn()) {
            loadNotice();
        } else {
            showNoticeDetail();
        }
    }

    private void showNoticeDetail() {
        // Returns without touching the views when BundleUtil.isNull holds for the notice, for
        // example when no notice was passed.
        if(BundleUtil.isNull(notice)) return;

        mTitleTv.setText(notice.getNewsTitle());
        // The body is parsed as HTML. TextViewImageGetter supplies drawables for img tags, and no
        // custom tag handler is given.
        mContentTv.setText(Html.fromHtml(notice.getNewsContent(), new TextViewImageGetter(mContentTv),null));
        mTimeTv.setText(DateUtil.formatDate(notice.getNewsPubdate(),"yyyy-MM-dd"));
    }

    private void loadNotice(){
        presenter.getNotice(noticeId, new HttpTaskCallBack<Notice>() {
            @Override
            public void onSuccess(HttpResult<Notice> result) {
                notice = result.getData();
                showNoticeDetail();
            }

            @Override
            public void onFail(HttpResult<Notice> result) {
                showNoticeDetail();
            }
        });
    }
}
