/*
 * Runs the loan application's person hub through its section forms against the stub server. Each
 * test opens the hub for its own mobile, so earlier tests leave no data behind. The first test
 * writes section data straight to the server and checks the hub's ticks and the submit button
 * after returning to it. The second fills each form, checking refusals, saved values and reloads
 * in an order that matters: the bank form takes its name from the saved basic info. The third
 * follows the address chooser through the city picker to the basic-info form. Screens opened for a
 * result get their results delivered by hand, with pause and resume around them.
 */
package com.melsatra.finance.homepage;

import static com.melsatra.finance.homepage.Screens.confirmDialog;
import static com.melsatra.finance.homepage.Screens.pause;
import static com.melsatra.finance.homepage.Screens.pick;
import static com.melsatra.finance.homepage.Screens.resume;
import static com.melsatra.finance.homepage.Screens.returnTo;
import static com.melsatra.finance.homepage.Screens.text;
import static com.melsatra.finance.homepage.Screens.toast;
import static com.melsatra.finance.homepage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.support.v7.widget.RecyclerView;

import com.melsatra.commonlib.event.AddressListEvent;
import com.melsatra.commonlib.model.AddressItem;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.homepage.activity.ChooseAddressActivity;
import com.melsatra.finance.homepage.activity.ChooseCityActivity;
import com.melsatra.finance.R;
import com.melsatra.finance.homepage.loan.BasicInfoManager;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.selleria.contact.data.Contact;
import com.selleria.contact.view.ContactSelectorActivity;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyJobTest {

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
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as not shown.
     */
    private boolean shown(int id) {
        return app.view(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hubTicksWhatTheServerHoldsAndEnablesSubmitWhenAllRequiredAreDone() throws Exception {
        Activity hub = Screens.openPersonHub(app, "13800000002");
        assertEquals(PersonLoanApplyActivity.class, hub.getClass());
        // The server holds nothing for this new mobile, so no tick shows and submit stays
        // disabled.
        assertFalse(shown(R.id.mBasicInfoStatusImg));
        assertFalse(app.view(R.id.mSubmitBtn).isEnabled());
        app.click(R.id.mBankInfoLayout);
        // Tapping bank info at this point leaves the hub on screen.
        assertEquals(PersonLoanApplyActivity.class, app.current.getClass());

        // Section data is written to the server directly, and the ticks are checked only after
        // returning to the hub.
        Screens.post("saveLoanUserData", "userName", "张三");
        Screens.post("saveLoanContactsData", "relativeName", "李四");
        Screens.post("saveLoanPharmacyData", "pharmacyName", "康泰药店");
        returnTo(app, hub);
        assertTrue(shown(R.id.mBasicInfoStatusImg));
        assertTrue(shown(R.id.mFamilyInfoStatusImg));
        assertTrue(shown(R.id.mStoreInfoStatusImg));
        assertFalse(shown(R.id.mOperateInfoStatusImg));
        // Operating and bank info are still missing, so submit stays disabled even with three
        // ticks.
        assertFalse(app.view(R.id.mSubmitBtn).isEnabled());

        Screens.post("saveLoanManageData", "manageYears", "5");
        Screens.bindCard("13800000002");
        returnTo(app, hub);
        assertTrue(shown(R.id.mOperateInfoStatusImg));
        assertTrue(shown(R.id.mBankInfoStatusImg));
        // With all five sections done, submit becomes enabled.
        assertTrue(app.view(R.id.mSubmitBtn).isEnabled());
    }

    @Test
    public void sectionFormsRefuseEmptyFieldsSaveAndLoadAgain() throws Exception {
        Activity hub = Screens.openPersonHub(app, "13800000003");
        app.click(R.id.mBasicInfoLayout);
        assertEquals(MinePersonInfoActivity.class, app.current.getClass());
        app.click(R.id.mSaveBtn);
        // An empty form is refused first on the name.
        assertEquals("请输入真实姓名", toast());

        type(app, R.id.mNameEdit, "张三");
        pick(app, R.id.mEducationTv);
        type(app, R.id.mCurrentAddressEdit, "深圳市南山区科技园1号");
        app.click(R.id.mHomeRentTypeRB);
        type(app, R.id.mYearSalaryEdit, "20");
        type(app, R.id.mBorrowReasonEdit, "进货");
        app.click(R.id.mHPropertyNotRB);
        app.click(R.id.mCPropertyNotRB);
        app.click(R.id.mSaveBtn);
        // A full, valid form closes on save.
        assertTrue(app.current.isFinishing());

        returnTo(app, hub);
        assertTrue(shown(R.id.mBasicInfoStatusImg));
        app.click(R.id.mBasicInfoLayout);
        assertEquals("张三", text(app, R.id.mNameEdit));
        assertEquals("深圳市南山区科技园1号", text(app, R.id.mCurrentAddressEdit));
        // The saved basic info can also be read through BasicInfoManager for the current user id.
        assertEquals("张三", new BasicInfoManager(hub).queryBasicInfo(SessionState.getInstance().getUserId()).getName());

        // family and contacts: the phone icon picks a contact in the contact selector
        returnTo(app, hub);
        // With READ_CONTACTS granted, the phone icon opens the selector without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        app.click(R.id.mFamilyInfoLayout);
        Activity form = app.current;
        app.click(R.id.mRelativePhoneNumImg);
        assertEquals(ContactSelectorActivity.class, app.current.getClass());
        // The form is paused as Android would pause it under the selector.
        pause(form);
        Contact contact = new Contact();
        contact.setName("李四");
        contact.setPhone("13900000009");
        ((ContactSelectorActivity) app.current).finishWithContact(contact);
        // Robolectric doesn't pass the result back by itself, so the selector's code and intent go
        // to the form by hand.
        shadowOf(form).receiveResult(new Intent(form, ContactSelectorActivity.class),
                shadowOf(app.current).getResultCode(), shadowOf(app.current).getResultIntent());
        resume(app, form);
        assertEquals("13900000009", text(app, R.id.mRelativePhoneNumEdit));
        pick(app, R.id.mRelationship01Tv);
        app.click(R.id.mSaveBtn);
        // Picking the relationship isn't enough; the save is refused until the know-loan choice is
        // made.
        assertEquals("请选择是否知悉贷款", toast());
        app.click(R.id.mContactKnowRB);
        app.click(R.id.mSaveBtn);
        assertTrue(form.isFinishing());

        // bank card: the name comes from the basic info; the code from verifyCard
        returnTo(app, hub);
        assertTrue(shown(R.id.mFamilyInfoStatusImg));
        app.click(R.id.mBankInfoLayout);
        form = app.current;
        // Prefilled from the basic info saved earlier in this test, so that step must come first.
        assertEquals("张三", text(app, R.id.mNameEdit));
        type(app, R.id.mIDCardNumEdit, "110101199001011237");
        type(app, R.id.mBankCardNumEdit, "6222020200112233445");
        pick(app, R.id.mOpenBankNameTv);
        type(app, R.id.mBankPhoneNumEdit, "13800000003");
        app.click(R.id.mGetAuthCodeBtn);
        // Must follow the request button: the stub server holds the code it issued for that
        // number.
        type(app, R.id.mPhoneAuthCodeEdit, StubServer.lastCode("13800000003"));
        // The agreement box must be ticked before saving.
        app.click(R.id.mReadedCheckBox);
        app.click(R.id.mSaveBtn);
        assertTrue(form.isFinishing());
        returnTo(app, hub);
        assertTrue(shown(R.id.mBankInfoStatusImg));

        // operating data: a field cleared after loading is asked for again, not saved from the old record
        app.click(R.id.mOperateInfoLayout);
        form = app.current;
        for (int id : new int[]{R.id.operateInfoStoreYearEdit, R.id.operateInfoSRevenue01Edit, R.id.operateInfoNetProfit01Edit,
                R.id.operateInfoSRevenue02Edit, R.id.operateInfoNetProfit02Edit, R.id.operateInfoInventoryEdit}) {
            // Each of the six operating fields gets "5".
            type(app, id, "5");
        }
        app.click(R.id.mSaveBtn);
        assertTrue(form.isFinishing());
        returnTo(app, hub);
        app.click(R.id.mOperateInfoLayout);
        assertEquals("5", text(app, R.id.operateInfoStoreYearEdit));
        type(app, R.id.operateInfoStoreYearEdit, "");
        app.click(R.id.mSaveBtn);
        assertEquals("请输入药店连续经营年限", toast());
        // Clearing a loaded field makes the save fail with the prompt for that field, and the form
        // stays open instead of saving the old value.
        assertFalse(app.current.isFinishing());
    }

    /** Clicks a row of a list on the current screen. */
    private void clickRow(int listId, int position) {
        RecyclerView list = (RecyclerView) app.view(listId);
        // The list is measured and laid out at a fixed 1000 by 2000, so that the requested row
        // gets a view holder; without layout, the lookup below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle(0);
    }

    @Test
    public void addressPickedWithItsCityReachesTheBasicInfoForm() throws Exception {
        Screens.openPersonHub(app, "13800000004");
        app.click(R.id.mBasicInfoLayout);
        Activity form = app.current;
        // With location granted, the address icon opens the chooser directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        app.click(R.id.mCurrentAddressImg);
        Activity chooser = app.current;
        assertEquals(ChooseAddressActivity.class, chooser.getClass());
        pause(form);

        // the city picker over raw/address.xml: hot cities first, then 北京市, 上海市, 广东省...
        app.click(R.id.mLocationAddressTv);
        assertEquals(ChooseCityActivity.class, app.current.getClass());
        // Province row 3, then city row 1, gives the "深圳市" asserted below.
        clickRow(R.id.mProvinceRecyclerView, 3);
        clickRow(R.id.mCityRecyclerView, 1);
        // The city picker's result is delivered to the chooser by hand, before the chooser
        // resumes.
        shadowOf(chooser).receiveResult(new Intent(chooser, ChooseCityActivity.class),
                shadowOf(app.current).getResultCode(), shadowOf(app.current).getResultIntent());
        resume(app, chooser);
        assertEquals("深圳市", text(app, R.id.mLocationAddressTv));

        // what the map search answers for the typed words
        type(app, R.id.mInputAddressEdit, "科技园");
        app.idle(0);
        AddressItem item = new AddressItem();
        item.setTitle("科技园");
        item.setDetail("深圳市南山区科技园");
        item.setAddress("广东省深圳市南山区科技园");
        // The chooser's list is filled from an AddressListEvent on the default EventBus; this one
        // carries a single item.
        EventBus.getDefault().post(new AddressListEvent(new ArrayList<>(Collections.singletonList(item))));
        clickRow(R.id.mRecyclerview, 0);
        // Picking the item closes the chooser.
        assertTrue(chooser.isFinishing());
        resume(app, form);
        // The form receives the item's full address, not its title or its detail.
        assertEquals("广东省深圳市南山区科技园", text(app, R.id.mCurrentAddressEdit));
    }
}
