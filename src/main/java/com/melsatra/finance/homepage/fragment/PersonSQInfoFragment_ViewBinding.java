/*
 * Looks up a fixed set of child views by resource id inside a given root view, stores each one
 * into a field of a PersonSQInfoFragment, and wires taps on eighteen of them to that fragment's
 * single onClick method. Seventeen rows each contribute an icon image, a status image and a
 * clickable LinearLayout; the eighteenth clickable view is a TextView save button, and a few more
 * text views and layouts are bound with no listener. The constructor and unbind share the target
 * reference and eighteen private copies of the clickable views. The expected order is construct
 * once, then unbind exactly once, after which every bound fragment field is null again.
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
 * Implements Butter Knife's Unbinder so the fragment can hold this object and release all bindings
 * with one unbind call; T lets the same binding serve subclasses of PersonSQInfoFragment.
 */
public class PersonSQInfoFragment_ViewBinding<T extends PersonSQInfoFragment> implements Unbinder {
	/**
	 * Set in the constructor and cleared last in unbind, so a null value here is what marks the
	 * bindings as already released.
	 */
	protected T target;

	/**
	 * Each private View field below keeps one clickable view only so unbind can remove its
	 * listener; the fragment's own fields are nulled first and cannot be relied on for that.
	 */
	private View qIdCardLayout;

	private View marriageLayout;

	private View passportLayout;

	private View bankRecordLayout;

	private View propertyLayout;

	private View otherLayout;

	private View bLisenceLayout;

	private View financialLayout;

	private View delegatePaperLayout;

	private View bCertificateLayout;

	private View gspLayout;

	private View healthProductLayout;

	private View medicalDLicenseLayout;

	private View checkMoneyReportLayout;

	private View saveBtn;

	private View invoicingDataLayout;

	private View houseCertificateLayout;

	private View addressLayout;

	@UiThread
	public PersonSQInfoFragment_ViewBinding(final T target, View source) {
		// The target is stored before any lookup, but if a lookup below throws, the object is
		// never returned and unbind cannot be reached.
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException when the id is absent from source or
		// the view is not an ImageView; the quoted text is only used to name the field in that
		// error message.
		target.mQIDCardIconImg = Utils.findRequiredViewAsType(source, R.id.personQIDCardIconImg, "field 'mQIDCardIconImg'", ImageView.class);
		target.mQIDCardStatusImg = Utils.findRequiredViewAsType(source, R.id.personQIDCardStatusImg, "field 'mQIDCardStatusImg'", ImageView.class);
		// One local per clickable view (view, view1 … view17) holds the plain View long enough to
		// cast it for the fragment field and also keep it for unbind.
		View view;
		// The lookup and the cast are split so the same View instance can be kept uncast in the
		// private field and given a listener; a missing id fails here, and a view that is not a
		// LinearLayout fails in castView.
		view = Utils.findRequiredView(source, R.id.personQIDCardLayout, "field 'mQIDCardLayout' and method 'onClick'");
		target.mQIDCardLayout = Utils.castView(view, R.id.personQIDCardLayout, "field 'mQIDCardLayout'", LinearLayout.class);
		qIdCardLayout = view;
		// DebouncingOnClickListener shares one enabled flag across all its instances and
		// re-enables it on the next main-thread post, so two taps arriving in the same frame, even
		// on different rows, deliver only the first.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every clickable view forwards to the same onClick, so the fragment has to tell
				// rows apart by v.getId(); the anonymous listener captures target, which is why
				// unbind must detach it.
				target.onClick(v);
			}
		});

		// Same three-step pattern as above: icon and status images bound first, then the row
		// layout is found, cast, remembered and given the shared click forwarding.
		target.mMarriageIconImg = Utils.findRequiredViewAsType(source, R.id.personMarriageIconImg, "field 'mMarriageIconImg'", ImageView.class);
		target.mMarriageStatusImg = Utils.findRequiredViewAsType(source, R.id.personMarriageStatusImg, "field 'mMarriageStatusImg'", ImageView.class);
		View view1;
		view1 = Utils.findRequiredView(source, R.id.personMarriageLayout, "field 'mMarriageLayout' and method 'onClick'");
		target.mMarriageLayout = Utils.castView(view1, R.id.personMarriageLayout, "field 'mMarriageLayout'", LinearLayout.class);
		marriageLayout = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mPassportIconImg = Utils.findRequiredViewAsType(source, R.id.personPassportIconImg, "field 'mPassportIconImg'", ImageView.class);
		target.mPassportStatusImg = Utils.findRequiredViewAsType(source, R.id.personPassportStatusImg, "field 'mPassportStatusImg'", ImageView.class);
		View view2;
		view2 = Utils.findRequiredView(source, R.id.personPassportLayout, "field 'mPassportLayout' and method 'onClick'");
		target.mPassportLayout = Utils.castView(view2, R.id.personPassportLayout, "field 'mPassportLayout'", LinearLayout.class);
		passportLayout = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// Field names starting with a digit after the m prefix are kept exactly as declared in the
		// fragment; the id and the field name must match what the fragment and layout declare.
		target.m1YearBankRecordIconImg = Utils.findRequiredViewAsType(source, R.id.person1YearBankRecordIconImg, "field 'm1YearBankRecordIconImg'", ImageView.class);
		target.m1YearBankRecordStatusImg = Utils.findRequiredViewAsType(source, R.id.person1YearBankRecordStatusImg, "field 'm1YearBankRecordStatusImg'", ImageView.class);
		View view3;
		view3 = Utils.findRequiredView(source, R.id.person1YearBankRecordLayout, "field 'm1YearBankRecordLayout' and method 'onClick'");
		target.m1YearBankRecordLayout = Utils.castView(view3, R.id.person1YearBankRecordLayout, "field 'm1YearBankRecordLayout'", LinearLayout.class);
		bankRecordLayout = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mPropertyIconImg = Utils.findRequiredViewAsType(source, R.id.personPropertyIconImg, "field 'mPropertyIconImg'", ImageView.class);
		target.mPropertyStatusImg = Utils.findRequiredViewAsType(source, R.id.personPropertyStatusImg, "field 'mPropertyStatusImg'", ImageView.class);
		View view4;
		view4 = Utils.findRequiredView(source, R.id.personPropertyLayout, "field 'mPropertyLayout' and method 'onClick'");
		target.mPropertyLayout = Utils.castView(view4, R.id.personPropertyLayout, "field 'mPropertyLayout'", LinearLayout.class);
		propertyLayout = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mOtherIconImg = Utils.findRequiredViewAsType(source, R.id.personOtherIconImg, "field 'mOtherIconImg'", ImageView.class);
		target.mOtherStatusImg = Utils.findRequiredViewAsType(source, R.id.personOtherStatusImg, "field 'mOtherStatusImg'", ImageView.class);
		View view5;
		view5 = Utils.findRequiredView(source, R.id.personOtherLayout, "field 'mOtherLayout' and method 'onClick'");
		target.mOtherLayout = Utils.castView(view5, R.id.personOtherLayout, "field 'mOtherLayout'", LinearLayout.class);
		otherLayout = view5;
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mBLisenceIconImg = Utils.findRequiredViewAsType(source, R.id.personBLisenceIconImg, "field 'mBLisenceIconImg'", ImageView.class);
		target.mBLisenceStatusImg = Utils.findRequiredViewAsType(source, R.id.personBLisenceStatusImg, "field 'mBLisenceStatusImg'", ImageView.class);
		View view6;
		view6 = Utils.findRequiredView(source, R.id.personBLisenceLayout, "field 'mBLisenceLayout' and method 'onClick'");
		target.mBLisenceLayout = Utils.castView(view6, R.id.personBLisenceLayout, "field 'mBLisenceLayout'", LinearLayout.class);
		bLisenceLayout = view6;
		view6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// The spelling in both the id and the field name must match what the fragment and layout
		// declare, or the lookup fails at bind time.
		target.m3YearFinacialIconImg = Utils.findRequiredViewAsType(source, R.id.person3YearFinacialIconImg, "field 'm3YearFinacialIconImg'", ImageView.class);
		target.m3YearFinacialStatusImg = Utils.findRequiredViewAsType(source, R.id.person3YearFinacialStatusImg, "field 'm3YearFinacialStatusImg'", ImageView.class);
		View view7;
		view7 = Utils.findRequiredView(source, R.id.person3YearFinacialLayout, "field 'm3YearFinacialLayout' and method 'onClick'");
		target.m3YearFinacialLayout = Utils.castView(view7, R.id.person3YearFinacialLayout, "field 'm3YearFinacialLayout'", LinearLayout.class);
		financialLayout = view7;
		view7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mDelegatePaperIconImg = Utils.findRequiredViewAsType(source, R.id.personDelegatePaperIconImg, "field 'mDelegatePaperIconImg'", ImageView.class);
		target.mDelegatePaperStatusImg = Utils.findRequiredViewAsType(source, R.id.personDelegatePaperStatusImg, "field 'mDelegatePaperStatusImg'", ImageView.class);
		View view8;
		view8 = Utils.findRequiredView(source, R.id.personDelegatePaperLayout, "field 'mDelegatePaperLayout' and method 'onClick'");
		target.mDelegatePaperLayout = Utils.castView(view8, R.id.personDelegatePaperLayout, "field 'mDelegatePaperLayout'", LinearLayout.class);
		delegatePaperLayout = view8;
		view8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mBCertificateIconImg = Utils.findRequiredViewAsType(source, R.id.personBCertificateIconImg, "field 'mBCertificateIconImg'", ImageView.class);
		target.mBCertificateStatusImg = Utils.findRequiredViewAsType(source, R.id.personBCertificateStatusImg, "field 'mBCertificateStatusImg'", ImageView.class);
		View view9;
		view9 = Utils.findRequiredView(source, R.id.personBCertificateLayout, "field 'mBCertificateLayout' and method 'onClick'");
		target.mBCertificateLayout = Utils.castView(view9, R.id.personBCertificateLayout, "field 'mBCertificateLayout'", LinearLayout.class);
		bCertificateLayout = view9;
		view9.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mGSPIconImg = Utils.findRequiredViewAsType(source, R.id.personGSPIconImg, "field 'mGSPIconImg'", ImageView.class);
		target.mGSPStatusImg = Utils.findRequiredViewAsType(source, R.id.personGSPStatusImg, "field 'mGSPStatusImg'", ImageView.class);
		View view10;
		view10 = Utils.findRequiredView(source, R.id.personGSPLayout, "field 'mGSPLayout' and method 'onClick'");
		target.mGSPLayout = Utils.castView(view10, R.id.personGSPLayout, "field 'mGSPLayout'", LinearLayout.class);
		gspLayout = view10;
		view10.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mHealthProductIconImg = Utils.findRequiredViewAsType(source, R.id.personHealthProductIconImg, "field 'mHealthProductIconImg'", ImageView.class);
		target.mHealthProductStatusImg = Utils.findRequiredViewAsType(source, R.id.personHealthProductStatusImg, "field 'mHealthProductStatusImg'", ImageView.class);
		View view11;
		view11 = Utils.findRequiredView(source, R.id.personHealthProductLayout, "field 'mHealthProductLayout' and method 'onClick'");
		target.mHealthProductLayout = Utils.castView(view11, R.id.personHealthProductLayout, "field 'mHealthProductLayout'", LinearLayout.class);
		healthProductLayout = view11;
		view11.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mMedicalDLicenseIconImg = Utils.findRequiredViewAsType(source, R.id.personMedicalDLicenseIconImg, "field 'mMedicalDLicenseIconImg'", ImageView.class);
		target.mMedicalDLicenseStatusImg = Utils.findRequiredViewAsType(source, R.id.personMedicalDLicenseStatusImg, "field 'mMedicalDLicenseStatusImg'", ImageView.class);
		View view12;
		view12 = Utils.findRequiredView(source, R.id.personMedicalDLicenseLayout, "field 'mMedicalDLicenseLayout' and method 'onClick'");
		target.mMedicalDLicenseLayout = Utils.castView(view12, R.id.personMedicalDLicenseLayout, "field 'mMedicalDLicenseLayout'", LinearLayout.class);
		medicalDLicenseLayout = view12;
		view12.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mCheckMoneyReportIconImg = Utils.findRequiredViewAsType(source, R.id.personCheckMoneyReportIconImg, "field 'mCheckMoneyReportIconImg'", ImageView.class);
		target.mCheckMoneyReportStatusImg = Utils.findRequiredViewAsType(source, R.id.personCheckMoneyReportStatusImg, "field 'mCheckMoneyReportStatusImg'", ImageView.class);
		View view13;
		view13 = Utils.findRequiredView(source, R.id.personCheckMoneyReportLayout, "field 'mCheckMoneyReportLayout' and method 'onClick'");
		target.mCheckMoneyReportLayout = Utils.castView(view13, R.id.personCheckMoneyReportLayout, "field 'mCheckMoneyReportLayout'", LinearLayout.class);
		checkMoneyReportLayout = view13;
		view13.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// The save button is the only clickable view without icon and status images, and it is
		// cast to TextView rather than LinearLayout.
		View view14;
		view14 = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
		target.mSaveBtn = Utils.castView(view14, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
		saveBtn = view14;
		// Taps on the save button reach the same onClick as the document rows, so the fragment's
		// id switch must include R.id.mSaveBtn.
		view14.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// These three views are bound with no listener, so they get no entry in the private fields
		// and unbind only nulls the fragment fields for them.
		target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
		target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
		target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.mPersonLayout, "field 'mPersonLayout'", LinearLayout.class);
		// The invoicing row is found after mPersonLayout; the order of lookups does not matter for
		// correctness since each one searches the whole source tree.
		target.mInvoicingDataIconImg = Utils.findRequiredViewAsType(source, R.id.personInvoicingDataIconImg, "field 'mInvoicingDataIconImg'", ImageView.class);
		target.mInvoicingDataStatusImg = Utils.findRequiredViewAsType(source, R.id.personInvoicingDataStatusImg, "field 'mInvoicingDataStatusImg'", ImageView.class);
		View view15;
		view15 = Utils.findRequiredView(source, R.id.personInvoicingDataLayout, "field 'mInvoicingDataLayout' and method 'onClick'");
		target.mInvoicingDataLayout = Utils.castView(view15, R.id.personInvoicingDataLayout, "field 'mInvoicingDataLayout'", LinearLayout.class);
		invoicingDataLayout = view15;
		view15.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mHouseCertificateIconImg = Utils.findRequiredViewAsType(source, R.id.personHouseCertificateIconImg, "field 'mHouseCertificateIconImg'", ImageView.class);
		target.mHouseCertificateStatusImg = Utils.findRequiredViewAsType(source, R.id.personHouseCertificateStatusImg, "field 'mHouseCertificateStatusImg'", ImageView.class);
		View view16;
		view16 = Utils.findRequiredView(source, R.id.personHouseCertificateLayout, "field 'mHouseCertificateLayout' and method 'onClick'");
		target.mHouseCertificateLayout = Utils.castView(view16, R.id.personHouseCertificateLayout, "field 'mHouseCertificateLayout'", LinearLayout.class);
		houseCertificateLayout = view16;
		view16.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// mPersonLayout01 and mPersonLayout02 are plain containers with no listener; like every
		// other lookup here, they are required and throw if missing.
		target.mPersonLayout01 = Utils.findRequiredViewAsType(source, R.id.mPersonLayout01, "field 'mPersonLayout01'", LinearLayout.class);
		target.mAddressIconImg = Utils.findRequiredViewAsType(source, R.id.personAddressIconImg, "field 'mAddressIconImg'", ImageView.class);
		target.mAddressStatusImg = Utils.findRequiredViewAsType(source, R.id.personAddressStatusImg, "field 'mAddressStatusImg'", ImageView.class);
		View view17;
		view17 = Utils.findRequiredView(source, R.id.personAddressLayout, "field 'mAddressLayout' and method 'onClick'");
		target.mAddressLayout = Utils.castView(view17, R.id.personAddressLayout, "field 'mAddressLayout'", LinearLayout.class);
		addressLayout = view17;
		view17.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.mPersonLayout02 = Utils.findRequiredViewAsType(source, R.id.mPersonLayout02, "field 'mPersonLayout02'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// Reads the field into a local so the null check and all the clearing below work on one
		// reference while this.target stays set until the very end.
		T target = this.target;
		// A second call finds this.target already null and throws, so callers must unbind exactly
		// once per binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the fragment's view fields lets the destroyed view hierarchy be collected even
		// while the fragment instance lives on, and makes any later use of these fields fail with
		// a null reference instead of touching stale views.
		target.mQIDCardIconImg = null;
		target.mQIDCardStatusImg = null;
		target.mQIDCardLayout = null;
		target.mMarriageIconImg = null;
		target.mMarriageStatusImg = null;
		target.mMarriageLayout = null;
		target.mPassportIconImg = null;
		target.mPassportStatusImg = null;
		target.mPassportLayout = null;
		target.m1YearBankRecordIconImg = null;
		target.m1YearBankRecordStatusImg = null;
		target.m1YearBankRecordLayout = null;
		target.mPropertyIconImg = null;
		target.mPropertyStatusImg = null;
		target.mPropertyLayout = null;
		target.mOtherIconImg = null;
		target.mOtherStatusImg = null;
		target.mOtherLayout = null;
		target.mBLisenceIconImg = null;
		target.mBLisenceStatusImg = null;
		target.mBLisenceLayout = null;
		target.m3YearFinacialIconImg = null;
		target.m3YearFinacialStatusImg = null;
		target.m3YearFinacialLayout = null;
		target.mDelegatePaperIconImg = null;
		target.mDelegatePaperStatusImg = null;
		target.mDelegatePaperLayout = null;
		target.mBCertificateIconImg = null;
		target.mBCertificateStatusImg = null;
		target.mBCertificateLayout = null;
		target.mGSPIconImg = null;
		target.mGSPStatusImg = null;
		target.mGSPLayout = null;
		target.mHealthProductIconImg = null;
		target.mHealthProductStatusImg = null;
		target.mHealthProductLayout = null;
		target.mMedicalDLicenseIconImg = null;
		target.mMedicalDLicenseStatusImg = null;
		target.mMedicalDLicenseLayout = null;
		target.mCheckMoneyReportIconImg = null;
		target.mCheckMoneyReportStatusImg = null;
		target.mCheckMoneyReportLayout = null;
		// The save button field is cleared alongside the rows even though its type is TextView;
		// the clearing order mirrors the binding order and has no effect on the result.
		target.mSaveBtn = null;
		target.textView4 = null;
		target.mBottomTipsTv = null;
		target.mPersonLayout = null;
		target.mInvoicingDataIconImg = null;
		target.mInvoicingDataStatusImg = null;
		target.mInvoicingDataLayout = null;
		target.mHouseCertificateIconImg = null;
		target.mHouseCertificateStatusImg = null;
		target.mHouseCertificateLayout = null;
		target.mPersonLayout01 = null;
		target.mAddressIconImg = null;
		target.mAddressStatusImg = null;
		target.mAddressLayout = null;
		target.mPersonLayout02 = null;

		// Removing each listener breaks the link from the view back to the fragment held by the
		// anonymous listener; these calls assume the constructor finished, so every private field
		// is non-null here.
		qIdCardLayout.setOnClickListener(null);
		qIdCardLayout = null;
		marriageLayout.setOnClickListener(null);
		marriageLayout = null;
		passportLayout.setOnClickListener(null);
		passportLayout = null;
		bankRecordLayout.setOnClickListener(null);
		bankRecordLayout = null;
		propertyLayout.setOnClickListener(null);
		propertyLayout = null;
		otherLayout.setOnClickListener(null);
		otherLayout = null;
		bLisenceLayout.setOnClickListener(null);
		bLisenceLayout = null;
		financialLayout.setOnClickListener(null);
		financialLayout = null;
		delegatePaperLayout.setOnClickListener(null);
		delegatePaperLayout = null;
		bCertificateLayout.setOnClickListener(null);
		bCertificateLayout = null;
		gspLayout.setOnClickListener(null);
		gspLayout = null;
		healthProductLayout.setOnClickListener(null);
		healthProductLayout = null;
		medicalDLicenseLayout.setOnClickListener(null);
		medicalDLicenseLayout = null;
		checkMoneyReportLayout.setOnClickListener(null);
		checkMoneyReportLayout = null;
		// The save button's listener is removed the same way as the rows, since it captures the
		// same target.
		saveBtn.setOnClickListener(null);
		saveBtn = null;
		invoicingDataLayout.setOnClickListener(null);
		invoicingDataLayout = null;
		houseCertificateLayout.setOnClickListener(null);
		houseCertificateLayout = null;
		addressLayout.setOnClickListener(null);
		addressLayout = null;

		// Cleared last so that the check at the top of unbind only reports bindings as cleared
		// after every field and listener has actually been released.
		this.target = null;
	}
}
