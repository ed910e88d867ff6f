/*
 * Wires the enterprise document screen's views into an EnterpriseSQInfoFragment and releases them
 * again. The constructor looks up each view by resource id under the given root and stores it in
 * the fragment's fields. It routes clicks on every document row and on the save button to the
 * fragment's single onClick. unbind reverses this: it nulls the fragment's view fields, detaches
 * the listeners and drops its own references. Create the object once per inflated view and call
 * unbind exactly once when that view is torn down.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

/**
 * The type parameter lets the same binder fill any subclass of the fragment, because every
 * assignment goes through target and only touches fields and onClick that the base type declares.
 * Implementing Unbinder gives callers one handle to release all of the bindings at once.
 */
public class EnterpriseSQInfoFragment_ViewBinding<T extends EnterpriseSQInfoFragment>
        implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs and then becomes null. unbind reads that null as
     * the sign that the bindings were already released.
     */
    protected T target;
    /**
     * Each of these fields keeps the raw View that received a click listener. unbind can then
     * detach the listener through this object rather than through target, whose fields it clears
     * first.
     */
    private View bLisenceLayoutView;
    private View lawAgentIDCardLayoutView;
    private View delegatePaperLayoutView;
    private View bCertificateLayoutView;
    private View gspLayoutView;
    private View threeYearFinacialLayoutView;
    private View healthProductLayoutView;
    private View medicalDLicenseLayoutView;
    private View companyRuleLayoutView;
    private View companyLayoutView;
    private View checkMoneyReportLayoutView;
    private View otherLayoutView;
    /**
     * The save control is stored here as a plain View, though the fragment sees it as a TextView,
     * because setOnClickListener only needs View.
     */
    private View saveBtnView;
    private View invoicingDataLayoutView;
    private View oneYearBankRecordLayoutView;
    private View houseCertificateLayoutView;

    /**
     * source must be the inflated root that contains every id named below. Butter Knife's required
     * lookups throw IllegalStateException when an id is absent or the view has the wrong class. A
     * layout missing any of these views therefore fails here, and the fields assigned before the
     * failing id stay set.
     */
    @UiThread
    public EnterpriseSQInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each document group follows the same pattern: an icon image, a status image, and a
        // clickable LinearLayout row. The quoted field name only feeds the exception message when
        // the lookup fails.
        target.mBLisenceIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseBLisenceIconImg, "field 'mBLisenceIconImg'", ImageView.class);
        target.mBLisenceStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseBLisenceStatusImg, "field 'mBLisenceStatusImg'", ImageView.class);
        // The row needs both a typed field and a listener, so it is found once as a plain View and
        // then cast. The message names both the field and onClick, so a missing id reports every
        // binding it would have served.
        View bLisenceLayout = Utils.findRequiredView(source, R.id.enterpriseBLisenceLayout, "field 'mBLisenceLayout' and method 'onClick'");
        target.mBLisenceLayout = Utils.castView(bLisenceLayout, R.id.enterpriseBLisenceLayout, "field 'mBLisenceLayout'", LinearLayout.class);
        // The uncast reference is kept so that unbind can later remove the listener set on the
        // next line.
        bLisenceLayoutView = bLisenceLayout;
        // Butter Knife's debouncing listener clears a flag it shares with all such listeners,
        // re-enables it from a task posted to the view, and drops clicks that arrive in between. A
        // double tap on two rows at once therefore reaches onClick only once.
        bLisenceLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view below forwards to this same method. onClick must tell the
                // rows apart by the id of v, because no other argument identifies the source.
                target.onClick(v);
            }
        });
        // The legal-agent ID card group repeats the icon, status and row wiring, and its clicks
        // reach the same onClick.
        target.mLawAgentIDCardIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseLawAgentIDCardIconImg, "field 'mLawAgentIDCardIconImg'", ImageView.class);
        target.mLawAgentIDCardStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseLawAgentIDCardStatusImg, "field 'mLawAgentIDCardStatusImg'", ImageView.class);
        View lawAgentIDCardLayout = Utils.findRequiredView(source, R.id.enterpriseLawAgentIDCardLayout, "field 'mLawAgentIDCardLayout' and method 'onClick'");
        target.mLawAgentIDCardLayout = Utils.castView(lawAgentIDCardLayout, R.id.enterpriseLawAgentIDCardLayout, "field 'mLawAgentIDCardLayout'", LinearLayout.class);
        lawAgentIDCardLayoutView = lawAgentIDCardLayout;
        lawAgentIDCardLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The delegate paper group repeats the pattern. Renaming one of these ids in the layout
        // breaks only this group's lookup.
        target.mDelegatePaperIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseDelegatePaperIconImg, "field 'mDelegatePaperIconImg'", ImageView.class);
        target.mDelegatePaperStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseDelegatePaperStatusImg, "field 'mDelegatePaperStatusImg'", ImageView.class);
        View delegatePaperLayout = Utils.findRequiredView(source, R.id.enterpriseDelegatePaperLayout, "field 'mDelegatePaperLayout' and method 'onClick'");
        target.mDelegatePaperLayout = Utils.castView(delegatePaperLayout, R.id.enterpriseDelegatePaperLayout, "field 'mDelegatePaperLayout'", LinearLayout.class);
        delegatePaperLayoutView = delegatePaperLayout;
        delegatePaperLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The B-certificate group is wired the same way, with its row registered for the unbind
        // cleanup.
        target.mBCertificateIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseBCertificateIconImg, "field 'mBCertificateIconImg'", ImageView.class);
        target.mBCertificateStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseBCertificateStatusImg, "field 'mBCertificateStatusImg'", ImageView.class);
        View bCertificateLayout = Utils.findRequiredView(source, R.id.enterpriseBCertificateLayout, "field 'mBCertificateLayout' and method 'onClick'");
        target.mBCertificateLayout = Utils.castView(bCertificateLayout, R.id.enterpriseBCertificateLayout, "field 'mBCertificateLayout'", LinearLayout.class);
        bCertificateLayoutView = bCertificateLayout;
        bCertificateLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The GSP group is wired the same way. The local is named gspLayout, but the target field
        // keeps the upper-case mGSP prefix.
        target.mGSPIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseGSPIconImg, "field 'mGSPIconImg'", ImageView.class);
        target.mGSPStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseGSPStatusImg, "field 'mGSPStatusImg'", ImageView.class);
        View gspLayout = Utils.findRequiredView(source, R.id.enterpriseGSPLayout, "field 'mGSPLayout' and method 'onClick'");
        target.mGSPLayout = Utils.castView(gspLayout, R.id.enterpriseGSPLayout, "field 'mGSPLayout'", LinearLayout.class);
        gspLayoutView = gspLayout;
        gspLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Java identifiers cannot start with a digit, so the three-year financial group uses
        // m3YearFinacial fields while the local variables spell the number out.
        target.m3YearFinacialIconImg = Utils.findRequiredViewAsType(source, R.id.enterprise3YearFinacialIconImg, "field 'm3YearFinacialIconImg'", ImageView.class);
        target.m3YearFinacialStatusImg = Utils.findRequiredViewAsType(source, R.id.enterprise3YearFinacialStatusImg, "field 'm3YearFinacialStatusImg'", ImageView.class);
        View threeYearFinacialLayout = Utils.findRequiredView(source, R.id.enterprise3YearFinacialLayout, "field 'm3YearFinacialLayout' and method 'onClick'");
        target.m3YearFinacialLayout = Utils.castView(threeYearFinacialLayout, R.id.enterprise3YearFinacialLayout, "field 'm3YearFinacialLayout'", LinearLayout.class);
        threeYearFinacialLayoutView = threeYearFinacialLayout;
        threeYearFinacialLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The health product group is wired the same way, and its row is stored in
        // healthProductLayoutView for cleanup.
        target.mHealthProductIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseHealthProductIconImg, "field 'mHealthProductIconImg'", ImageView.class);
        target.mHealthProductStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseHealthProductStatusImg, "field 'mHealthProductStatusImg'", ImageView.class);
        View healthProductLayout = Utils.findRequiredView(source, R.id.enterpriseHealthProductLayout, "field 'mHealthProductLayout' and method 'onClick'");
        target.mHealthProductLayout = Utils.castView(healthProductLayout, R.id.enterpriseHealthProductLayout, "field 'mHealthProductLayout'", LinearLayout.class);
        healthProductLayoutView = healthProductLayout;
        healthProductLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The medical D-license group is wired the same way.
        target.mMedicalDLicenseIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseMedicalDLicenseIconImg, "field 'mMedicalDLicenseIconImg'", ImageView.class);
        target.mMedicalDLicenseStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseMedicalDLicenseStatusImg, "field 'mMedicalDLicenseStatusImg'", ImageView.class);
        View medicalDLicenseLayout = Utils.findRequiredView(source, R.id.enterpriseMedicalDLicenseLayout, "field 'mMedicalDLicenseLayout' and method 'onClick'");
        target.mMedicalDLicenseLayout = Utils.castView(medicalDLicenseLayout, R.id.enterpriseMedicalDLicenseLayout, "field 'mMedicalDLicenseLayout'", LinearLayout.class);
        medicalDLicenseLayoutView = medicalDLicenseLayout;
        medicalDLicenseLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The company rule group is wired the same way.
        target.mCompanyRuleIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseCompanyRuleIconImg, "field 'mCompanyRuleIconImg'", ImageView.class);
        target.mCompanyRuleStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseCompanyRuleStatusImg, "field 'mCompanyRuleStatusImg'", ImageView.class);
        View companyRuleLayout = Utils.findRequiredView(source, R.id.enterpriseCompanyRuleLayout, "field 'mCompanyRuleLayout' and method 'onClick'");
        target.mCompanyRuleLayout = Utils.castView(companyRuleLayout, R.id.enterpriseCompanyRuleLayout, "field 'mCompanyRuleLayout'", LinearLayout.class);
        companyRuleLayoutView = companyRuleLayout;
        companyRuleLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The company group is wired the same way and has its own ids, separate from the company
        // rule group above.
        target.mCompanyIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseCompanyIconImg, "field 'mCompanyIconImg'", ImageView.class);
        target.mCompanyStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseCompanyStatusImg, "field 'mCompanyStatusImg'", ImageView.class);
        View companyLayout = Utils.findRequiredView(source, R.id.enterpriseCompanyLayout, "field 'mCompanyLayout' and method 'onClick'");
        target.mCompanyLayout = Utils.castView(companyLayout, R.id.enterpriseCompanyLayout, "field 'mCompanyLayout'", LinearLayout.class);
        companyLayoutView = companyLayout;
        companyLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The check-money report group is wired the same way.
        target.mCheckMoneyReportIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseCheckMoneyReportIconImg, "field 'mCheckMoneyReportIconImg'", ImageView.class);
        target.mCheckMoneyReportStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseCheckMoneyReportStatusImg, "field 'mCheckMoneyReportStatusImg'", ImageView.class);
        View checkMoneyReportLayout = Utils.findRequiredView(source, R.id.enterpriseCheckMoneyReportLayout, "field 'mCheckMoneyReportLayout' and method 'onClick'");
        target.mCheckMoneyReportLayout = Utils.castView(checkMoneyReportLayout, R.id.enterpriseCheckMoneyReportLayout, "field 'mCheckMoneyReportLayout'", LinearLayout.class);
        checkMoneyReportLayoutView = checkMoneyReportLayout;
        checkMoneyReportLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The other-documents group is wired the same way.
        target.mOtherIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseOtherIconImg, "field 'mOtherIconImg'", ImageView.class);
        target.mOtherStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseOtherStatusImg, "field 'mOtherStatusImg'", ImageView.class);
        View otherLayout = Utils.findRequiredView(source, R.id.enterpriseOtherLayout, "field 'mOtherLayout' and method 'onClick'");
        target.mOtherLayout = Utils.castView(otherLayout, R.id.enterpriseOtherLayout, "field 'mOtherLayout'", LinearLayout.class);
        otherLayoutView = otherLayout;
        otherLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the rows, the save control is cast to TextView. Its clicks still go to the shared
        // onClick, so its id must be handled there alongside the row ids.
        View saveBtn = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
        target.mSaveBtn = Utils.castView(saveBtn, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
        saveBtnView = saveBtn;
        saveBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The bottom tips text takes no listener, so no View field keeps it and unbind only nulls
        // the fragment's field.
        target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
        // The invoicing data group is bound after the save button. The order only decides which
        // missing id is reported first when several are absent.
        target.mInvoicingDataIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseInvoicingDataIconImg, "field 'mInvoicingDataIconImg'", ImageView.class);
        target.mInvoicingDataStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseInvoicingDataStatusImg, "field 'mInvoicingDataStatusImg'", ImageView.class);
        View invoicingDataLayout = Utils.findRequiredView(source, R.id.enterpriseInvoicingDataLayout, "field 'mInvoicingDataLayout' and method 'onClick'");
        target.mInvoicingDataLayout = Utils.castView(invoicingDataLayout, R.id.enterpriseInvoicingDataLayout, "field 'mInvoicingDataLayout'", LinearLayout.class);
        invoicingDataLayoutView = invoicingDataLayout;
        invoicingDataLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The one-year bank record group uses m1YearBankRecord fields for the same digit reason as
        // the three-year group.
        target.m1YearBankRecordIconImg = Utils.findRequiredViewAsType(source, R.id.enterprise1YearBankRecordIconImg, "field 'm1YearBankRecordIconImg'", ImageView.class);
        target.m1YearBankRecordStatusImg = Utils.findRequiredViewAsType(source, R.id.enterprise1YearBankRecordStatusImg, "field 'm1YearBankRecordStatusImg'", ImageView.class);
        View oneYearBankRecordLayout = Utils.findRequiredView(source, R.id.enterprise1YearBankRecordLayout, "field 'm1YearBankRecordLayout' and method 'onClick'");
        target.m1YearBankRecordLayout = Utils.castView(oneYearBankRecordLayout, R.id.enterprise1YearBankRecordLayout, "field 'm1YearBankRecordLayout'", LinearLayout.class);
        oneYearBankRecordLayoutView = oneYearBankRecordLayout;
        oneYearBankRecordLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The house certificate group is the last group bound. Its row is stored in
        // houseCertificateLayoutView so that unbind can detach its listener.
        target.mHouseCertificateIconImg = Utils.findRequiredViewAsType(source, R.id.enterpriseHouseCertificateIconImg, "field 'mHouseCertificateIconImg'", ImageView.class);
        target.mHouseCertificateStatusImg = Utils.findRequiredViewAsType(source, R.id.enterpriseHouseCertificateStatusImg, "field 'mHouseCertificateStatusImg'", ImageView.class);
        View houseCertificateLayout = Utils.findRequiredView(source, R.id.enterpriseHouseCertificateLayout, "field 'mHouseCertificateLayout' and method 'onClick'");
        target.mHouseCertificateLayout = Utils.castView(houseCertificateLayout, R.id.enterpriseHouseCertificateLayout, "field 'mHouseCertificateLayout'", LinearLayout.class);
        houseCertificateLayoutView = houseCertificateLayout;
        houseCertificateLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local so the checks and nulling below work on one reference
        // while this.target is cleared only at the end.
        T target = this.target;
        // After a first unbind this.target is null, so a repeated call stops here before touching
        // any field or listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field keeps the fragment from holding views of a hierarchy that is
        // being discarded. The list must match the constructor's assignments one for one, or a
        // view would stay referenced.
        target.mBLisenceIconImg = null;
        target.mBLisenceStatusImg = null;
        target.mBLisenceLayout = null;
        target.mLawAgentIDCardIconImg = null;
        target.mLawAgentIDCardStatusImg = null;
        target.mLawAgentIDCardLayout = null;
        target.mDelegatePaperIconImg = null;
        target.mDelegatePaperStatusImg = null;
        target.mDelegatePaperLayout = null;
        target.mBCertificateIconImg = null;
        target.mBCertificateStatusImg = null;
        target.mBCertificateLayout = null;
        target.mGSPIconImg = null;
        target.mGSPStatusImg = null;
        target.mGSPLayout = null;
        target.m3YearFinacialIconImg = null;
        target.m3YearFinacialStatusImg = null;
        target.m3YearFinacialLayout = null;
        target.mHealthProductIconImg = null;
        target.mHealthProductStatusImg = null;
        target.mHealthProductLayout = null;
        target.mMedicalDLicenseIconImg = null;
        target.mMedicalDLicenseStatusImg = null;
        target.mMedicalDLicenseLayout = null;
        target.mCompanyRuleIconImg = null;
        target.mCompanyRuleStatusImg = null;
        target.mCompanyRuleLayout = null;
        target.mCompanyIconImg = null;
        target.mCompanyStatusImg = null;
        target.mCompanyLayout = null;
        target.mCheckMoneyReportIconImg = null;
        target.mCheckMoneyReportStatusImg = null;
        target.mCheckMoneyReportLayout = null;
        target.mOtherIconImg = null;
        target.mOtherStatusImg = null;
        target.mOtherLayout = null;
        target.mSaveBtn = null;
        target.mBottomTipsTv = null;
        target.mInvoicingDataIconImg = null;
        target.mInvoicingDataStatusImg = null;
        target.mInvoicingDataLayout = null;
        target.m1YearBankRecordIconImg = null;
        target.m1YearBankRecordStatusImg = null;
        target.m1YearBankRecordLayout = null;
        target.mHouseCertificateIconImg = null;
        target.mHouseCertificateStatusImg = null;
        target.mHouseCertificateLayout = null;

        // Each anonymous listener captured target, so clearing it removes the path from the views
        // back to the fragment. Each View field is then nulled as well.
        bLisenceLayoutView.setOnClickListener(null);
        bLisenceLayoutView = null;
        lawAgentIDCardLayoutView.setOnClickListener(null);
        lawAgentIDCardLayoutView = null;
        delegatePaperLayoutView.setOnClickListener(null);
        delegatePaperLayoutView = null;
        bCertificateLayoutView.setOnClickListener(null);
        bCertificateLayoutView = null;
        gspLayoutView.setOnClickListener(null);
        gspLayoutView = null;
        threeYearFinacialLayoutView.setOnClickListener(null);
        threeYearFinacialLayoutView = null;
        healthProductLayoutView.setOnClickListener(null);
        healthProductLayoutView = null;
        medicalDLicenseLayoutView.setOnClickListener(null);
        medicalDLicenseLayoutView = null;
        companyRuleLayoutView.setOnClickListener(null);
        companyRuleLayoutView = null;
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;
        checkMoneyReportLayoutView.setOnClickListener(null);
        checkMoneyReportLayoutView = null;
        otherLayoutView.setOnClickListener(null);
        otherLayoutView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        invoicingDataLayoutView.setOnClickListener(null);
        invoicingDataLayoutView = null;
        oneYearBankRecordLayoutView.setOnClickListener(null);
        oneYearBankRecordLayoutView = null;
        houseCertificateLayoutView.setOnClickListener(null);
        houseCertificateLayoutView = null;

        // Clearing the field last both releases the fragment and arms the already-cleared check
        // for any later call.
        this.target = null;
    }
}
