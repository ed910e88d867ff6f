/*
 * Hosts one of several information-editing screens inside one container. onCreate reads an
 * info-type code and an origin code from the launch bundle, and showFragment uses them to pick the
 * fragment and title, passing the origin code on as the fragment's "fromActivity" argument.
 * Contact picks that come back through onActivityResult are re-posted on EventBus as ContactEvent
 * objects tagged with the request code, so a subscribing fragment can fill its fields. onDestroy
 * reads an elapsed edit time from ElapsedTimer for the same info type. infoType is set once in
 * onCreate and read again in onDestroy, so both see the same code.
 */
package com.melsatra.finance.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseLibFragment;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.model.ContactEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.homepage.fragment.BankInfoFragment;
import com.melsatra.finance.homepage.fragment.BasicInfoFragment;
import com.melsatra.finance.homepage.fragment.CareerInfoFragment;
import com.melsatra.finance.homepage.fragment.EnterpriseSQInfoFragment;
import com.melsatra.finance.homepage.fragment.FamilyInfoFragment;
import com.melsatra.finance.homepage.fragment.MedicalCareSQInfoFragment;
import com.melsatra.finance.homepage.fragment.OperateInfoFragment;
import com.melsatra.finance.homepage.fragment.PersonSQInfoFragment;
import com.melsatra.finance.homepage.fragment.StoreInfoFragment;
import com.melsatra.finance.mine.fragment.MineBankFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MinePersonInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Screen code handled by showFragment (0 to 6); stays 0 when no bundle arrives, which gives
     * the basic-info screen.
     */
    private int infoType;
    /**
     * Origin code from the launcher; 101 changes the title for code 0 and forces MineBankFragment
     * for code 5. showFragment can overwrite it with the loan type before it reaches the fragment.
     */
    private int fromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_person_info);
        ButterKnife.bind(this);

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if(bundle != null) {
            infoType = bundle.getInt(ActivityNavigator.BUNDLE_KEY);
            fromActivity = bundle.getInt(ActivityNavigator.SECONDARY_BUNDLE_KEY);
        }

        showFragment(infoType);

    }

    /**
     * Chooses a fragment and title from resid and the session's loan type, then adds the fragment
     * to mFragmentContent. Because it uses add rather than replace, each call stacks another
     * fragment, so it is called once, from onCreate.
     */
    private void showFragment(int resid) {
        String title = "";
        BaseLibFragment fragment = null;
        switch (resid) {
            case 0:
                title = fromActivity == 101?"个人基本信息":"基本信息";
                fragment = new BasicInfoFragment();
                break;
            case 1:
                // Loan type 1 only changes the title; the same FamilyInfoFragment is used either
                // way.
                title = SessionState.getInstance().getLoanType()==1?"联系人信息":"家庭信息";
                fragment = new FamilyInfoFragment();
                break;
            case 2:
                title = "药店信息";
                fragment = new StoreInfoFragment();
                break;
            case 3:
                title = "药店资质";
                // The fragment for code 3 depends on loan type: 1 gives PersonSQInfoFragment, 2
                // gives EnterpriseSQInfoFragment, and 3 gives MedicalCareSQInfoFragment with its
                // own title.
                if (SessionState.getInstance().getLoanType()==1){
                    fragment = new PersonSQInfoFragment();
                }else if (SessionState.getInstance().getLoanType()==2){
                    fragment = new EnterpriseSQInfoFragment();
                }else if(SessionState.getInstance().getLoanType()==3){
                    title = "申请资料";
                    fragment = new MedicalCareSQInfoFragment();
                }
                break;
            case 4:
                title = "经营信息";
                fragment = new OperateInfoFragment();
                break;
            case 5:
                // Origin 101 or an already bound card shows MineBankFragment. Otherwise
                // BankInfoFragment is shown, and fromActivity is replaced by the loan type.
                // Example: origin 0, loan type 2, no card gives BankInfoFragment with fromActivity
                // 2.
                if (fromActivity == 101||SessionState.getInstance().isBankCardBound()){
                    title = "银行卡信息";
                    fragment = new MineBankFragment();
                }else{
                    title = "银行卡";
                    fromActivity = SessionState.getInstance().getLoanType();
                    fragment = new BankInfoFragment();
                }

                break;
            case 6:
                title = "职业信息";
                fragment = new CareerInfoFragment();
                break;
        }

        setTitle(title);

        Bundle bundle = new Bundle();
        // Fragments read the origin code, or the loan type in the unbound-card case, under the key
        // "fromActivity".
        bundle.putInt("fromActivity",fromActivity);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.mFragmentContent, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns no Intent; this early return also skips the super call below.
        if (data == null) return;
        ArrayList<com.selleria.contact.data.Contact> result;
        ContactEvent contactEvent;
        // Request codes 0 and 1 differ only in the ContactEvent tag, which lets the subscriber
        // tell which contact slot the pick belongs to. Only the first entry of "outputList" is
        // used, packed as {name, phone}.
        switch (requestCode) {
            case 0:
                result = data.getParcelableArrayListExtra ( "outputList" );
                contactEvent = new ContactEvent(0);
                String[] contact = new String[]{result.get(0).getName(),result.get(0).getPhone()};
                contactEvent.setData(contact);
                EventBus.getDefault().post(contactEvent);
                break;
            case 1:
                result = data.getParcelableArrayListExtra ( "outputList" );
                contactEvent = new ContactEvent(1);
                String[] contact1 = new String[]{result.get(0).getName(),result.get(0).getPhone()};
                contactEvent.setData(contact1);
                EventBus.getDefault().post(contactEvent);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Codes 5 and 6 have no case here, so nothing is reported for them.
        long duration = 0;
        switch (infoType) {
            case 0:
                // Each case reads the time since that screen's edit was marked, narrows it to int,
                // and passes it to com.b.a.b.a with a fixed code string for that screen.
                duration = ElapsedTimer.getInstance().elapsedSinceBasicInfoEdit();
                com.b.a.b.a(this, "20013", null, (int) duration);
                break;
            case 1:
                duration = ElapsedTimer.getInstance().elapsedSinceFamilyInfoEdit();
                com.b.a.b.a(this, "20009", null, (int) duration);
                break;
            case 2:
                duration = ElapsedTimer.getInstance().elapsedSinceStoreInfoEdit();
                com.b.a.b.a(this, "20010", null, (int) duration);
                break;
            case 3:
                duration = ElapsedTimer.getInstance().elapsedSinceStoreQualifyEdit();
                com.b.a.b.a(this, "20011", null, (int) duration);
                break;
            case 4:
                duration = ElapsedTimer.getInstance().elapsedSinceOperateInfoEdit();
                com.b.a.b.a(this, "20012", null, (int) duration);
                break;
        }

        super.onDestroy();
    }
}
