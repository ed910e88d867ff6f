/*
 * Checks homepage rules one by one, each from a freshly started screen rather than a full journey:
 * the sections each loan type needs before submit is enabled, the home fragment each loan status
 * selects, the formula each repay way uses, the field checks of the info forms, and the bundled
 * address file. Sections are saved straight to the server with Screens.post in the logged-in
 * user's session. They therefore pile up across the checks of one test.
 */
package com.melsatra.finance.homepage;

import static com.melsatra.finance.homepage.Screens.pick;
import static com.melsatra.finance.homepage.Screens.toast;
import static com.melsatra.finance.homepage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.location.Province;
import com.melsatra.finance.common.dict.AddressDataLoader;
import com.melsatra.finance.common.dict.LoanCalculator;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.MedicalCareLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.homepage.fragment.HPApplyCompleteFragment;
import com.melsatra.finance.homepage.fragment.HPCheckApplyFragment;
import com.melsatra.finance.homepage.fragment.HPNotApplyFragment;
import com.melsatra.finance.homepage.fragment.HPRepaymentFragment;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomepageRulesTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Starts the screen with an explicit intent. A null bundle adds no extra, and a given bundle
     * is nested under ActivityNavigator.BUNDLE_KEY.
     */
    private Activity open(Class<? extends Activity> screen, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (bundle != null) {
            intent.putExtra(ActivityNavigator.BUNDLE_KEY, bundle);
        }
        return app.start(intent);
    }

    /**
     * Sets the loan type in the session before opening the hub, then reports whether submit is
     * enabled for the sections on the server at that moment.
     */
    private boolean submitEnabled(Class<? extends Activity> hub, int loanType) {
        SessionState.getInstance().setLoanType(loanType);
        open(hub, null);
        return app.view(R.id.mSubmitBtn).isEnabled();
    }

    @Test
    public void eachLoanTypeNeedsItsOwnSections() throws Exception {
        app.loginFromStart("13800000031", "abc12345");
        Screens.post("saveLoanUserData", "userName", "张三");
        Screens.post("saveLoanContactsData", "relativeName", "李四");
        Screens.bindCard("13800000031");
        // With user, contacts and card saved, the medical hub (type 3) still lacks the occupation
        // section, and saving that section enables submit.
        assertFalse(submitEnabled(MedicalCareLoanApplyActivity.class, 3));
        Screens.post("saveUserOccupationInfo", "hospitalName", "人民医院");
        assertTrue(submitEnabled(MedicalCareLoanApplyActivity.class, 3));

        Screens.post("saveLoanPharmacyData", "pharmacyName", "康泰药店");
        // Pharmacy data alone does not enable the enterprise (2) and person (1) hubs. Both enable
        // only once manage data is saved too, which medical did not need.
        assertFalse(submitEnabled(EnterpriseLoanApplyActivity.class, 2));
        assertFalse(submitEnabled(PersonLoanApplyActivity.class, 1));
        Screens.post("saveLoanManageData", "manageYears", "5");
        assertTrue(submitEnabled(EnterpriseLoanApplyActivity.class, 2));
        assertTrue(submitEnabled(PersonLoanApplyActivity.class, 1));
    }

    @Test
    public void loanStatusPicksTheHomeScreen() {
        // This is the common.dict SessionState, a different singleton from the imported
        // common.manager one that holds the loan status.
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
        // Each pair is a loan status and the fragment the main screen must show for it; several
        // statuses share HPCheckApplyFragment.
        Object[][] cases = {{0, HPNotApplyFragment.class}, {1, HPCheckApplyFragment.class},
                {3, HPCheckApplyFragment.class}, {4, HPCheckApplyFragment.class}, {6, HPRepaymentFragment.class},
                {7, HPApplyCompleteFragment.class}, {8, HPCheckApplyFragment.class}, {10, HPCheckApplyFragment.class}};
        for (Object[] each : cases) {
            SessionState.getInstance().setLoanApplyStatus((Integer) each[0]);
            open(MainActivity.class, null);
            Fragment shown = null;
            // The loop keeps the last visible fragment, so hidden tab fragments held by the
            // manager are ignored.
            for (Fragment fragment : ((AppCompatActivity) app.current).getSupportFragmentManager().getFragments()) {
                shown = fragment.isVisible() ? fragment : shown;
            }
            assertEquals("status " + each[0], each[1], shown.getClass());
        }
        // The status lives in a singleton, so it is set back to 0 for the tests that follow.
        SessionState.getInstance().setLoanApplyStatus(0);
    }

    @Test
    public void repayWaysPickTheirFormula() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        AppSettings.getInstance().setCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        double[] expected = {
                LoanCalculator.calcEqualInstallment(6, 60000, 0.108, false),
                LoanCalculator.calcEqualPrincipal(6, 60000, 0.108, false),
                LoanCalculator.calcFlatInterest(30, 60000, 0.108, true),   // one payment after 30 days
                LoanCalculator.calcFlatInterest(6, 60000, 0.108, false),
                LoanCalculator.calcFlatInterest(30, 60000, 0.108, true)};
        for (int mode = 0; mode < expected.length; mode++) {
            // Modes 2 and 4 take a 30-day term and the others take 6 months. showResult gets the
            // rate as a percentage (10.8), while the calculator calls above take the fraction
            // 0.108. The shown text must equal NumberFormatter's formatting of the expected value.
            LoanCalculator.showResult(view, mode == 2 || mode == 4 ? 30 : 6, 60000, 10.8, mode, false);
            assertEquals("mode " + mode, NumberFormatter.getInstance().formatDecimal(expected[mode] + ""),
                    view.getText().toString());
        }
    }

    /**
     * The form type goes under BUNDLE_KEY. As the toasts show, 1 asks for a relative's phone, 4
     * for pharmacy years, 2 for store and legal person, and 6 for hospital details.
     */
    private void openForm(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, type);
        bundle.putInt(ActivityNavigator.SECONDARY_BUNDLE_KEY, 100);
        open(MinePersonInfoActivity.class, bundle);
    }

    @Test
    public void formsRefuseEmptyOrMalformedFields() throws Exception {
        app.loginFromStart("13800000032", "abc12345");
        SessionState.getInstance().setLoanType(1);
        openForm(1);
        app.click(R.id.mSaveBtn);
        assertEquals("请输入亲属手机号", toast());
        // Seven digits: a value is present but is not a valid mobile number, so the toast differs
        // from the empty-field one.
        type(app, R.id.mRelativePhoneNumEdit, "1380000");
        app.click(R.id.mSaveBtn);
        assertEquals("直系亲属手机号码不正确，请重新输入", toast());

        openForm(4);
        app.click(R.id.mSaveBtn);
        assertEquals("请输入药店连续经营年限", toast());

        openForm(2);
        app.click(R.id.mSaveBtn);
        // For an empty store name the toast repeats the field's hint text.
        assertEquals(((TextView) app.view(R.id.mStoreNameEdit)).getHint().toString(), toast());
        type(app, R.id.mStoreNameEdit, "康泰药店");
        app.click(R.id.mSTypeSelfRB);
        type(app, R.id.mLawPersonNameEdit, "张三");
        // This ID number differs from the one Screens.bindCard sends only in its last digit, and
        // the form rejects it.
        type(app, R.id.mLawPersonIDCardNumEdit, "110101199001011234");
        app.click(R.id.mSaveBtn);
        assertEquals("法定代表人身份证号码输入错误，请重新输入", toast());

        SessionState.getInstance().setLoanType(3);
        openForm(6);
        type(app, R.id.mHospitalNameEdit, "人民医院");
        pick(app, R.id.mHospitalLevelTv);
        type(app, R.id.mHospitalAddressEdit, "深圳市福田区1号");
        // The hospital phone lacks the area-code-dash form the toast describes, while every other
        // field is filled.
        type(app, R.id.mHospitalPhoneEdit, "12345");
        app.click(R.id.mSaveBtn);
        assertEquals("请输入正确的单位电话（区号-XXXXXXXX，例如0755-XXXXXXXX", toast());
    }

    @Test
    public void addressFileGivesProvincesCitiesAndAreas() {
        AddressDataLoader loader = new AddressDataLoader(RuntimeEnvironment.getApplication());
        List<Province> provinces = loader.getProvinces();
        assertEquals("北京市", provinces.get(0).getProvince());
        assertEquals("广东省", provinces.get(2).getProvince());
        // getCities takes the same index as the provinces list, so getCities(2) lists the cities
        // of 广东省.
        assertEquals("深圳市", loader.getCities(2).get(1).getCity());
        assertEquals(4, provinces.get(0).getCity_list().get(0).getCounty_list().size());
    }
}
