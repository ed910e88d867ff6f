/*
 * Lets the user choose which server later HTTP requests go to, by overwriting the static
 * HttpContants.REQUEST_URL. Each of four radio buttons copies its checked state into a boolean
 * flag through a listener set in onCreate. The self-server choice also shows an address input,
 * which the other three choices hide. On OK, onViewClicked reads the flags in a fixed order and
 * writes the matching address, and both buttons then close the dialog.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.http.HttpContants;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;

public class ChooseServerDialog extends BaseDialog {
    @BindView(R.id.mTopLayout)
    LinearLayout mTopLayout;
    @BindView(R.id.mTestServerRB)
    RadioButton mTestServerRB;
    @BindView(R.id.mFormalServerRB)
    RadioButton mFormalServerRB;
    @BindView(R.id.mDevelopServerRB)
    RadioButton mDevelopServerRB;
    @BindView(R.id.mSelfServerRB)
    RadioButton mSelfServerRB;
    @BindView(R.id.mInputServerAddressEdit)
    EditText mInputServerAddressEdit;
    @BindView(R.id.mCancleTv)
    TextView mCancleTv;
    @BindView(R.id.mOkTv)
    TextView mOkTv;

    /**
     * Each flag follows its radio button's checked state as the listeners below report it. On OK,
     * the first true flag in the order test, formal, develop, self decides the server.
     */
    private boolean isTestServer, isFormalServer, isDevelopServer, isSelfServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_server);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(true);

        // Prefills the input used by the self-server choice, so the user can edit an address
        // rather than type it in full.
        mInputServerAddressEdit.setText("http://203.0.113.65:8080/app/");
        mTestServerRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isTestServer = isChecked;
                if (isTestServer) {
                    // Only the self-server choice needs the input, so the other three hide it when
                    // checked. Unchecking a button changes nothing; the next button checked sets
                    // the visibility.
                    mInputServerAddressEdit.setVisibility(View.GONE);
                }
            }
        });
        mFormalServerRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isFormalServer = isChecked;
                if (isFormalServer) {
                    mInputServerAddressEdit.setVisibility(View.GONE);
                }
            }
        });
        mDevelopServerRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDevelopServer = isChecked;
                if (isDevelopServer) {
                    mInputServerAddressEdit.setVisibility(View.GONE);
                }
            }
        });
        mSelfServerRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelfServer = isChecked;
                if (isSelfServer) {
                    // Checking the self-server choice is the only path shown that makes the input
                    // visible again after another choice has hidden it.
                    mInputServerAddressEdit.setVisibility(View.VISIBLE);
                }
            }
        });
        // 默认选中测试服务器
        mTestServerRB.setChecked(true);
    }

    @OnClick({R.id.mCancleTv, R.id.mOkTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancleTv:
                break;
            case R.id.mOkTv:
                if (isTestServer) {
                    // REQUEST_URL is static, so the new address applies to every request made
                    // after this point in the process.
                    HttpContants.REQUEST_URL = "http://203.0.113.241/";
                } else if (isFormalServer) {
                    HttpContants.REQUEST_URL = "https://www.server.example/";
                } else if (isDevelopServer) {
                    HttpContants.REQUEST_URL = "http://203.0.113.242:8088/";
                } else if (isSelfServer) {
                    String selfServerAddress = mInputServerAddressEdit.getText().toString();
                    // An empty address leaves REQUEST_URL unchanged and only shows a toast; the
                    // dialog still closes below.
                    if (TextUtils.isEmpty(selfServerAddress)) {
                        ToastUtils.getInstance().showIfNotEmpty("服务器地址不能为空");
                    } else {
                        HttpContants.REQUEST_URL = selfServerAddress;
                    }
                }
                break;
            // Clicks from any other view return without closing the dialog.
            default:
                return;
        }
        dismiss();
    }

    public ChooseServerDialog(Context context) {
        super(context, R.style.dialog_transparent_style);
    }
}
