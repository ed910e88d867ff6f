/*
 * Runs a form screen that loads, edits, validates and submits a family-information record (child
 * count, two relationships, a relative and an emergency contact, and whether the contact knows
 * about the loan). initView fetches the record over the network, and fillForm copies it into the
 * views. collectForm reads the views back into the shared FamilyInfo model and stores it through
 * FamilyInfoManager on every pause, stop and validation. Later resumes reload that stored copy and
 * refill the form, so unsaved edits survive leaving the screen. The save button validates first
 * and then submits the model, closing the activity on success.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.FamilyInfo;
import com.melsatra.finance.common.bean.network.FamilyInfoNet;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.model.ContactEvent;
import com.melsatra.finance.homepage.loan.FamilyInfoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyInfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;
    @BindView(R.id.mChildCountTv)
    TextView mChildCountTv;
    @BindView(R.id.mRelationship01Tv)
    TextView mRelationship01Tv;
    @BindView(R.id.mRelationship02Tv)
    TextView mRelationship02Tv;
    @BindView(R.id.mRelativeNameTitleTv)
    TextView mRelativeNameTitleTv;

    @BindView(R.id.mRelativeNameEdit)
    InputEditText mRelativeNameEdit;
    @BindView(R.id.mRelativePhoneNumTitleTv)
    TextView mRelativePhoneNumTitleTv;
    @BindView(R.id.mRelativePhoneNumEdit)
    InputEditText mRelativePhoneNumEdit;
    @BindView(R.id.mRelativePhoneNumImg)
    ImageView mRelativePhoneNumImg;
    @BindView(R.id.mEContactNameEdit)
    InputEditText mEContactNameEdit;
    @BindView(R.id.mEContactPhoneNumEdit)
    InputEditText mEContactPhoneNumEdit;
    @BindView(R.id.mEContactPhoneNumImg)
    ImageView mEContactPhoneNumImg;
    @BindView(R.id.mContactNotKnowRB)
    RadioButton mContactNotKnowRB;
    @BindView(R.id.mContactKnowRB)
    RadioButton mContactKnowRB;
    @BindView(R.id.mDirectRelativeTipsTv)
    TextView mDirectRelativeTipsTv;
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;
    @BindView(R.id.mBottomTips01Tv)
    TextView mBottomTips01Tv;
    @BindView(R.id.mContactRG)
    RadioGroup mContactRG;
    @BindView(R.id.mFamilyInfoLayout)
    LinearLayout mFamilyInfoLayout;
    private FamilyInfoManager familyInfoManager;

    /**
     * Set only by the picker callbacks, so collectForm takes a picker view's text only after a
     * real choice or when the model already held a value.
     */
    private boolean childrenEdited = false;
    private boolean relationship01Edited = false;
    private boolean relationship02Edited = false;

    /**
     * Set only in onCheckedChanged, and validateForm refuses to pass until it is true; a
     * programmatic setChecked in fillForm also fires that listener, so a loaded answer of 0 or 1
     * counts as chosen.
     */
    private boolean knowLoanChosen = false;

    /**
     * Working copies of the form values, filled by collectForm, the pickers and contact events;
     * fillForm prefers the non-empty text fields here over the model's values.
     */
    private String childrenNumbers;
    private String relationship01;
    private String relationship02;
    private String relativeName;
    private String relativePhoneNum;
    private String eContactName;
    private String eContactPhoneNum;

    private boolean knowsLoan = false;
    //Model
    private FamilyInfo familyInfo;

    /**
     * Read from the "fromActivity" argument; the value 101 switches on the full layout, the
     * read-only locking in fillForm and different tips in initView.
     */
    private int fromActivity = 0;

    /**
     * Lets the first resume skip reloading, because initView has already started the network load.
     */
    private boolean firstResume = true;

    /**
     * Loan apply status from the session, read once in initView; values 2 and 3 keep fields
     * editable in fillForm, and 2 also hides the save button.
     */
    private int userRole;

    @Override
    public void onCreateRootView(Bundle savedInstance) {
        super.onCreateRootView(savedInstance);
        // Inflated with no parent, then bound, so every @BindView field is usable before initView
        // runs.
        rootView = layoutInflater.inflate(R.layout.fragment_family_info, null);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            fromActivity = bundle.getInt("fromActivity");
        }
        initView();
    }

    /**
     * Copies the model into the views without clearing anything; an empty model value leaves the
     * view as it was, so a fill can add but never erase text.
     */
    private void fillForm() {
        if (familyInfo == null) {
            return;
        }
        //Fill UI Strings
        if (!TextUtils.isEmpty(familyInfo.getChildrenNumbers())) {
            mChildCountTv.setText(familyInfo.getChildrenNumbers());
            mChildCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
        }
        if (!TextUtils.isEmpty(familyInfo.getRelationship01())) {
            mRelationship01Tv.setText(familyInfo.getRelationship01());
            mRelationship01Tv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
        }
        if (!TextUtils.isEmpty(familyInfo.getRelationship02())) {
            mRelationship02Tv.setText(familyInfo.getRelationship02());
            mRelationship02Tv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
        }
        // When the session loan type is 3 and marriage status parses to 1, the first relationship
        // is fixed to the spouse label and marked edited so collectForm reads it; a non-numeric
        // marriage status would throw here.
        if (SessionState.getInstance().getLoanType() == 3 && BundleUtil.isNotEmpty(familyInfo.getMarriageStatus())
                && Integer.parseInt(familyInfo.getMarriageStatus()) == 1) {
            mRelativePhoneNumTitleTv.setText("配偶手机号");
            mRelativeNameTitleTv.setText("配偶姓名");
            mRelationship01Tv.setText("配偶");
            mRelationship01Tv.setEnabled(false);
            relationship01Edited = true;
            mRelationship01Tv.setCompoundDrawables(null,null,null,null);
            mRelationship01Tv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
        } else {
            mRelativePhoneNumTitleTv.setText("直系亲属手机号");
            mRelativeNameTitleTv.setText("直系亲属姓名");
        }

        // Takes the text field first and falls back to the model, so a contact picked after the
        // last save (for example relativeName set by onEvent) wins over the stored name.
        if (!TextUtils.isEmpty(familyInfo.getRelativeName()) || !TextUtils.isEmpty(relativeName)) {
            mRelativeNameEdit.setText(TextUtils.isEmpty(relativeName) ? familyInfo.getRelativeName() : relativeName);
        }
        if (!TextUtils.isEmpty(familyInfo.getRelativePhoneNum()) || !TextUtils.isEmpty(relativePhoneNum)) {
            mRelativePhoneNumEdit.setText(TextUtils.isEmpty(relativePhoneNum) ? familyInfo.getRelativePhoneNum() : relativePhoneNum);
        }
        if (!TextUtils.isEmpty(familyInfo.getEContactName()) || !TextUtils.isEmpty(eContactName)) {
            mEContactNameEdit.setText(TextUtils.isEmpty(eContactName) ? familyInfo.getEContactName() : eContactName);
        }
        if (!TextUtils.isEmpty(familyInfo.getEContactPhoneNum()) || !TextUtils.isEmpty(eContactPhoneNum)) {
            mEContactPhoneNumEdit.setText(TextUtils.isEmpty(eContactPhoneNum) ? familyInfo.getEContactPhoneNum() : eContactPhoneNum);
        }
        //Fill UI RadioGroup
        if (familyInfo.getKnowLoan() == 1) {
            mContactKnowRB.setChecked(true);
        } else if (familyInfo.getKnowLoan() == 0) {
            mContactNotKnowRB.setChecked(true);
        }
        // In the 101 flow, users whose role is not 2 or 3 see the relative fields locked once a
        // relative name exists, and the radio group locked unless knowLoan is 999.
        if (fromActivity == 101) {
            if (userRole != 2 && userRole != 3) {
                if (!BundleUtil.isEmpty(familyInfo.getRelativeName())) {
                    mRelationship01Tv.setEnabled(false);
                    mRelationship01Tv.setCompoundDrawables(null,null,null,null);
                    mRelationship01Tv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mRelativeNameEdit.setEnabled(false);
                    mRelativeNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mRelativePhoneNumEdit.setEnabled(false);
                    mRelativePhoneNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mRelativePhoneNumImg.setEnabled(false);
                    mRelativeNameEdit.setEnabled(false);
                    mRelativePhoneNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));

                    mRelativePhoneNumImg.setVisibility(View.GONE);
                }
                if (familyInfo.getKnowLoan() != 999) {
                    mContactRG.setEnabled(false);
                    mContactNotKnowRB.setEnabled(false);
                    mContactKnowRB.setEnabled(false);
                }
            }
        }
    }

    /**
     * Rebuilds the model from the views and persists it locally; it creates an empty model if none
     * was loaded yet, so it is safe to call before the network load returns.
     */
    private void collectForm() {
        if (familyInfo == null) {
            familyInfo = new FamilyInfo();
        }
        // Without this guard an untouched picker view's initial text would be copied into the
        // model as if it were a choice.
        if (childrenEdited || !TextUtils.isEmpty(familyInfo.getChildrenNumbers())) {
            childrenNumbers = mChildCountTv.getText().toString();
        }
        if (relationship01Edited || !TextUtils.isEmpty(familyInfo.getRelationship01())) {
            relationship01 = mRelationship01Tv.getText().toString();
        }
        if (relationship02Edited || !TextUtils.isEmpty(familyInfo.getRelationship02())) {
            relationship02 = mRelationship02Tv.getText().toString();
        }
        relativeName = mRelativeNameEdit.getTextContent();
        relativePhoneNum = mRelativePhoneNumEdit.getTextContent();
        eContactName = mEContactNameEdit.getTextContent();
        eContactPhoneNum = mEContactPhoneNumEdit.getTextContent();
        //Fill Model
        if (!TextUtils.isEmpty(childrenNumbers)) {
            familyInfo.setChildrenNumbers(childrenNumbers);
        }
        if (!TextUtils.isEmpty(relativeName)) {
            familyInfo.setRelativeName(relativeName);
        }
        if (!TextUtils.isEmpty(relativePhoneNum)) {
            familyInfo.setRelativePhoneNum(relativePhoneNum);
        }
        if (!TextUtils.isEmpty(relationship01)) {
            familyInfo.setRelationship01(relationship01);
        }
        if (!TextUtils.isEmpty(eContactName)) {
            familyInfo.setEContactName(eContactName);
        }
        if (!TextUtils.isEmpty(eContactPhoneNum)) {
            familyInfo.setEContactPhoneNum(eContactPhoneNum);
        }
        if (!TextUtils.isEmpty(relationship02)) {
            familyInfo.setRelationship02(relationship02);
        }
        // A stored 999 is kept as is; otherwise the radio state overwrites it with 1 or 0.
        if (familyInfo.getKnowLoan() != 999) {
            familyInfo.setKnowLoan(knowsLoan ? 1 : 0);
        }
        familyInfo.setLoanType(SessionState.getInstance().getUserId());
        // Stores the model locally, which is what onFragmentResume later reads back through
        // queryByLoanType with the same user id.
        familyInfoManager.saveFamilyInfo(familyInfo);
    }

    @OnClick({R.id.mChildCountTv, R.id.mRelativePhoneNumImg, R.id.mRelationship01Tv, R.id.mEContactPhoneNumImg, R.id.mRelationship02Tv, R.id.mSaveBtn})
    @Override
    public void onClick(View view) {
        // Each picker writes the chosen item into both the working field and the view and sets its
        // edited flag, which collectForm relies on.
        OptionPickerDialog optionDialog;
        switch (view.getId()) {
            case R.id.mChildCountTv:
                optionDialog = new OptionPickerDialog(activity);
                // The child-count picker is filled from DictUtils.getDebtCountOptions.
                optionDialog.setItems(DictUtils.getDebtCountOptions());
                optionDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objects) {
                        childrenEdited = true;
                        childrenNumbers = objects[0].toString();

                        mChildCountTv.setText(objects[0].toString());
                        mChildCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mChildCountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                optionDialog.show();
                break;
            case R.id.mRelationship01Tv:
                optionDialog = new OptionPickerDialog(activity);
                optionDialog.setItems(DictUtils.getRelationOptions());
                optionDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objects) {
                        relationship01Edited = true;
                        relationship01 = objects[0].toString();

                        mRelationship01Tv.setText(objects[0].toString());
                        mRelationship01Tv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mRelationship01Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                optionDialog.show();
                break;
            case R.id.mRelationship02Tv:
                optionDialog = new OptionPickerDialog(activity);
                optionDialog.setItems(DictUtils.getRelationOptions());
                optionDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objects) {
                        relationship02Edited = true;
                        relationship02 = objects[0].toString();

                        mRelationship02Tv.setText(objects[0].toString());
                        mRelationship02Tv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mRelationship02Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                optionDialog.show();
                break;
            case R.id.mRelativePhoneNumImg:
                // The argument selects the target: 0 for the relative and 1 for the emergency
                // contact, matching the event types handled in onEvent.
                familyInfoManager.chooseContact(0);

                break;
            case R.id.mEContactPhoneNumImg:
                familyInfoManager.chooseContact(1);

                break;
            case R.id.mSaveBtn:
                // validateForm calls collectForm first, so the model submitted by saveFamilyInfo
                // already holds the latest view text.
                if (validateForm()) {
                    saveFamilyInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first failing rule and shows its message, checking in this order: emergency
     * phone, relative phone present, relative phone format, relative name, first relationship, and
     * finally the loan-knowledge choice.
     */
    private boolean validateForm() {
        collectForm();
        String msg = "";
        // A visibility of 0 is View.VISIBLE, so the emergency phone is checked only when that
        // section is shown, and only if something was entered.
        if (!(mFamilyInfoLayout.getVisibility() != 0)) {
            if (!TextUtils.isEmpty(eContactPhoneNum)) {
                if (!ValidateUtils.isMobile(eContactPhoneNum)) {
                    msg = "紧急联系人手机号码不正确，请重新输入";
                    showToast(msg);
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(relativePhoneNum)) {
            // An empty field shows its own hint text as the message.
            msg = mRelativePhoneNumEdit.getHint().toString();
            showToast(msg);
            return false;
        }

        if (!ValidateUtils.isMobile(relativePhoneNum)) {
            msg = "直系亲属手机号码不正确，请重新输入";
            showToast(msg);
            return false;
        }
        if (TextUtils.isEmpty(relativeName)) {
            msg = mRelativeNameEdit.getHint().toString();
            showToast(msg);
            return false;
        }
        if (TextUtils.isEmpty(relationship01)) {
            msg = "请选择与申请人关系";
            showToast(msg);
            return false;
        }
        if (knowLoanChosen) {
            return true;
        }
        msg = "请选择是否知悉贷款";
        showToast(msg);
        return false;
    }

    /**
     * On success the server record replaces the current model and fills the form; on failure only
     * the server message is shown, and the form keeps whatever it had.
     */
    private void loadFamilyInfo() {
        familyInfoManager.fetchFamilyInfo(new HttpTaskCallBack<FamilyInfo>() {
            @Override
            public void onFail(HttpResult<FamilyInfo> result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<FamilyInfo> result) {
                familyInfo = result.getData();
                fillForm();
            }
        });
    }

    private void saveFamilyInfo() {
        // Submits the current model; success shows a confirmation and finishes the host activity,
        // while failure keeps the screen open for another try.
        familyInfoManager.submitFamilyInfo(familyInfo, new HttpTaskCallBack<FamilyInfoNet>() {
            @Override
            public void onFail(HttpResult<FamilyInfoNet> result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<FamilyInfoNet> result) {
                ToastUtils.getInstance().showIfNotEmpty("保存成功");
                activity.finish();
            }
        });
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Saving on both pause and stop keeps the local copy current before another screen, such
        // as a contact picker, takes over.
        collectForm();
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        collectForm();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The first resume follows onCreateRootView, whose network load already fills the form.
        if (firstResume) {
            firstResume = false;

        } else {
            // Reloads the locally stored record; if none is found the in-memory model is kept, and
            // fillForm then also draws on the working fields.
            FamilyInfo info = familyInfoManager.queryByLoanType(SessionState.getInstance().getUserId());
            if (info != null) {
                familyInfo = info;
            }
            fillForm();
        }

    }

    private void initView() {
        familyInfoManager = new FamilyInfoManager(activity);
        mContactRG.setOnCheckedChangeListener(this);
        userRole = SessionState.getInstance().getLoanApplyStatus();
        if (fromActivity == 101) {
            if (userRole == 2) {
                mSaveBtn.setVisibility(View.GONE);
            }
            mDirectRelativeTipsTv.setVisibility(View.GONE);
            mBottomTips01Tv.setVisibility(View.GONE);
            mFamilyInfoLayout.setVisibility(View.VISIBLE);
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            // Outside the 101 flow the family section and upper tip are hidden, so validateForm
            // skips the emergency phone check.
            ElapsedTimer.getInstance().markCache();
            mFamilyInfoLayout.setVisibility(View.GONE);
            mBottomTipsTv.setVisibility(View.GONE);
            mBottomTips01Tv.setText(getString(R.string.info_safe_tips));
        }
        // Runs last so the views, manager and radio listener exist before the asynchronous result
        // calls fillForm.
        loadFamilyInfo();
    }

    private void showToast(String msg) {
        ToastUtils.getInstance().showCustom(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactEvent event) {
        switch (event.getType()) {
            case 0:
                // The data is read as a two-element array of name then phone number; any other
                // layout fails here.
                String[] strings1 = (String[]) event.getData();
                relativeName = strings1[0];
                relativePhoneNum = strings1[1];
                break;
            case 1:
                String[] strings2 = (String[]) event.getData();
                eContactName = strings2[0];
                eContactPhoneNum = strings2[1];
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A checked change can come before the network load returns, so an empty model is created
        // to hold the answer.
        if (familyInfo == null) {
            familyInfo = new FamilyInfo();
        }
        switch (i) {
            case R.id.mContactKnowRB:
                knowLoanChosen = true;
                knowsLoan = true;
                familyInfo.setKnowLoan(1);
                break;
            case R.id.mContactNotKnowRB:
                knowLoanChosen = true;
                knowsLoan = false;
                familyInfo.setKnowLoan(0);
                break;
        }
    }
}
