/*
 * Collects three ID card photos (front, back and hand-held) for unbinding a bank card, then
 * submits them. Tapping a photo, or the status icon of an empty slot, records the slot in
 * currentSlot and opens the image chooser; onActivityResult then passes the chosen path to
 * showPhoto, which fills that slot. Tapping the status icon of a filled slot clears it instead.
 * Upload first checks the photos through IdCardUploader, then uploads them, and only after the
 * upload succeeds does it send the unbind request and show a confirmation dialog.
 */
package com.melsatra.finance.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.commonlib.util.LogUtil;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.widget.CircleImageView;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.dialog.ApplySuccessDialog;
import com.melsatra.finance.common.dialog.ChooseImageDialog;
import com.melsatra.finance.mine.api.IdCardUploader;

import java.util.ArrayList;

public class UnBindBankCardActivity extends BaseActivity {

    @BindView(R.id.mIdCardFrontImg)
    CircleImageView mIdCardFrontImg;
    @BindView(R.id.mIdCardFrontStatusImg)
    ImageView mIdCardFrontStatusImg;
    @BindView(R.id.mIdCardBehindImg)
    CircleImageView mIdCardBehindImg;
    @BindView(R.id.mIdCardBehindStatusImg)
    ImageView mIdCardBehindStatusImg;
    @BindView(R.id.mHandHoldIdCardImg)
    CircleImageView mHandHoldIdCardImg;
    @BindView(R.id.mHandHoldIdCardStatusImg)
    ImageView mHandHoldIdCardStatusImg;
    @BindView(R.id.mIdCardFrontTipsTv)
    TextView mIdCardFrontTipsTv;
    @BindView(R.id.mIdCardBehindTipsTv)
    TextView mIdCardBehindTipsTv;
    @BindView(R.id.mHandHoldIdCardTipsTv)
    TextView mHandHoldIdCardTipsTv;

    /**
     * True means the slot holds no photo; all three start empty and are passed to the photo check
     * on upload.
     */
    private boolean frontCleared = true, behindCleared = true, handHoldCleared = true;
    /**
     * The slot the next chooser result belongs to; it is set before every openImageChooser call
     * and read in showPhoto, defaulting to the front slot.
     */
    private int currentSlot;
    /**
     * These must stay final with constant values, because showPhoto uses them as switch case
     * labels.
     */
    private final int frontSlot = 0;
    private final int behindSlot = 1;
    private final int handHoldSlot = 2;
    /**
     * Index 0 holds the front path and index 1 the back path; the hand-held path lives in
     * handHoldImagePath. A slot that has never been filled holds null, and a cleared slot holds an
     * empty string.
     */
    private String[] imagePaths;
    private String handHoldImagePath;

    private IdCardUploader unbindPresenter;
    /**
     * Empty when the bundle lacks the key and null when there is no bundle; passed to both server
     * requests.
     */
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_bankcard);
        ButterKnife.bind(this);
        setTitle("解绑银行卡");
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            cardId = bundle.getString(ActivityNavigator.BUNDLE_KEY, "");
        }
        unbindPresenter = new IdCardUploader(this);
        // Sized for the two card sides only.
        imagePaths = new String[2];
    }

    private void openImageChooser() {
        ChooseImageDialog dialog = new ChooseImageDialog(this);
        // Limited to one image, matching the single entry read back in onActivityResult.
        dialog.setMaxCount(1);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing. Request 66 delivers a list under "outputList", of
        // which only the first entry is used; request 100 delivers one "photoPath" string. In both
        // cases the target slot comes from currentSlot, not from the request.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66:
                    String path = (String) ((ArrayList) data.getSerializableExtra("outputList")).get(0);
                    LogUtil.d(TAG, "图片地址：" + path);
                    showPhoto(path);
                    break;
                case 100:
                    String photoPath = data.getStringExtra("photoPath");
                    LogUtil.d(TAG, "图片地址：" + photoPath);
                    showPhoto(photoPath);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the image into the slot's view, switches its status icon to the delete image, hides
     * the slot's hint, marks the slot filled and records the path. For example, with currentSlot
     * set to 1 the path lands in imagePaths[1].
     */
    private void showPhoto(String path) {
        switch (currentSlot) {
            case frontSlot:
                ImageLoader.getInstance().show(this, path, mIdCardFrontImg);
                mIdCardFrontStatusImg.setBackgroundResource(R.drawable.bind_bankcard_delete);
                mIdCardFrontTipsTv.setVisibility(View.INVISIBLE);
                frontCleared = false;
                imagePaths[0] = path;
                break;
            case behindSlot:
                ImageLoader.getInstance().show(this, path, mIdCardBehindImg);
                mIdCardBehindStatusImg.setBackgroundResource(R.drawable.bind_bankcard_delete);
                mIdCardBehindTipsTv.setVisibility(View.INVISIBLE);
                behindCleared = false;
                imagePaths[1] = path;
                break;
            case handHoldSlot:
                ImageLoader.getInstance().show(this, path, mHandHoldIdCardImg);
                mHandHoldIdCardStatusImg.setBackgroundResource(R.drawable.bind_bankcard_delete);
                mHandHoldIdCardTipsTv.setVisibility(View.INVISIBLE);
                handHoldCleared = false;
                handHoldImagePath = path;
                break;
        }
    }

    @OnClick({R.id.mIdCardFrontImg, R.id.mIdCardFrontStatusImg, R.id.mIdCardBehindImg, R.id.mIdCardBehindStatusImg, R.id
            .mHandHoldIdCardImg, R.id.mHandHoldIdCardStatusImg, R.id.mUploadBtn})
    public void onViewClicked(View view) {
        // The image views always open the chooser for their slot. The status icons toggle: a
        // filled slot is reset to its placeholder and camera icon, while an empty one opens the
        // chooser just like its image.
        switch (view.getId()) {
            case R.id.mIdCardFrontImg:
                currentSlot = frontSlot;
                openImageChooser();
                break;
            case R.id.mIdCardFrontStatusImg:
                if (!frontCleared) {
                    // Cleared with an empty string rather than null, so this entry stays non-null
                    // once it has been filled.
                    imagePaths[0] = "";
                    mIdCardFrontTipsTv.setVisibility(View.VISIBLE);
                    mIdCardFrontImg.setImageResource(R.drawable.bind_bankcard_front);
                    mIdCardFrontStatusImg.setBackgroundResource(R.drawable.bind_bankcard_takephoto);
                    frontCleared = true;
                } else {
                    // 已清除时点击状态图标重新选图
                    currentSlot = frontSlot;
                    openImageChooser();
                }
                break;
            case R.id.mIdCardBehindImg:
                currentSlot = behindSlot;
                openImageChooser();
                break;
            case R.id.mIdCardBehindStatusImg:
                if (!behindCleared) {
                    imagePaths[1] = "";
                    mIdCardBehindTipsTv.setVisibility(View.VISIBLE);
                    mIdCardBehindImg.setImageResource(R.drawable.bind_bankcard_front);
                    mIdCardBehindStatusImg.setBackgroundResource(R.drawable.bind_bankcard_takephoto);
                    behindCleared = true;
                } else {
                    currentSlot = behindSlot;
                    openImageChooser();
                }
                break;
            case R.id.mHandHoldIdCardImg:
                currentSlot = handHoldSlot;
                openImageChooser();
                break;
            case R.id.mHandHoldIdCardStatusImg:
                if (!handHoldCleared) {
                    handHoldImagePath = "";
                    mHandHoldIdCardTipsTv.setVisibility(View.VISIBLE);
                    mHandHoldIdCardImg.setImageResource(R.drawable.bind_bankcard_front);
                    mHandHoldIdCardStatusImg.setBackgroundResource(R.drawable.bind_bankcard_takephoto);
                    handHoldCleared = true;
                } else {
                    currentSlot = handHoldSlot;
                    openImageChooser();
                }
                break;
            case R.id.mUploadBtn:
                // Upload proceeds only when the uploader's check accepts the cleared flags and the
                // paths.
                if (unbindPresenter.checkIdCardPhotos(frontCleared, behindCleared, handHoldCleared, imagePaths,
                        handHoldImagePath)) {
                    uploadCard();
                }
                break;
        }
    }

    /**
     * 上传身份证
     */
    private void uploadCard() {
        // On success submitUnbind is chained, so the unbind request is sent only after the upload
        // succeeds; on failure a toast is shown and the user can press upload again.
        unbindPresenter.uploadIdCard(cardId, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                // 解绑审核
                submitUnbind();
            }

            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().show("上传失败");
            }
        });
    }

    /**
     * 提交审核
     */
    private void submitUnbind() {
        // Sends the unbind request for the same card id. On success a dialog confirms the
        // submission, and its select action opens MineInfoActivity; on failure a toast is shown
        // and the page stays open.
        unbindPresenter.queryInfo(cardId, new HttpTaskCallBack<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ApplySuccessDialog dialog = new ApplySuccessDialog(UnBindBankCardActivity.this, "您已成功提交解绑卡申请\n我们会对您提交的资料进行审核");
                dialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objects) {
                        ActivityNavigator.startActivity(UnBindBankCardActivity.this, MineInfoActivity.class);
                    }
                });
                dialog.show();
            }

            @Override
            public void onFail(HttpResult<String> result) {
                ToastUtils.getInstance().show("提交失败");
            }
        });
    }
}
