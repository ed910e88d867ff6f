/*
 * Shows a feedback form with a live character counter and sends the typed text to a
 * FeedbackPresenter when the submit button is tapped. onCreate must bind the views with
 * ButterKnife before setupListeners runs, because the watcher and the presenter setup both touch
 * the bound fields. The activity is itself the callback type the presenter is built with. Success
 * shows a thank-you toast and closes the screen; failure shows an error toast and leaves the form
 * open.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.mine.contract.LoadableView;
import com.melsatra.finance.mine.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity implements LoadableView.ActionCallback {

    @BindView(R.id.mContentEdit)
    EditText mContentEdit;
    @BindView(R.id.mSubmitBtn)
    TextView mSubmitBtn;
    @BindView(R.id.mContentCountTv)
    TextView mContentCountTv;

    private FeedbackPresenter presenter;

    /**
     * Creates the presenter used by onClick and attaches the counter watcher; mContentEdit and
     * mContentCountTv must already be bound or this throws a NullPointerException.
     */
    private void setupListeners() {
        presenter = new FeedbackPresenter(this, this);
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts the whole text after every edit, so pasting or deleting gives the same
                // result as typing; for example, 12 characters show 12/140.
                mContentCountTv.setText(mContentEdit.getText().toString().length() + "/140");
            }
        });
    }

    @Override
    public void onSubmitSucceeded() {
        ToastUtils.getInstance().showIfNotEmpty("非常感谢您的宝贵建议！");
        finish();
    }

    @Override
    public void onSubmitFailed() {
        ToastUtils.getInstance().showIfNotEmpty("提交失败！");
    }

    @OnClick(R.id.mSubmitBtn)
    public void onClick() {
        // Sends the text as it stands at the moment of the tap, which is an empty string if
        // nothing was typed.
        presenter.submitFeedback(mContentEdit.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("我要反馈");

        setupListeners();
    }
}
