/*
 * Connects the fragment's annotated fields to views in an inflated layout and routes clicks on
 * seven of them to onViewClicked. The constructor looks up each view by id, failing with an
 * exception if one is absent or of the wrong type, and keeps the seven clickable views in its own
 * fields. unbind reverses this: it nulls the fragment's fields, detaches the listeners and forgets
 * the views, and may run only once per instance.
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
 * T lets the binding fill the fields of any subclass of the fragment while keeping target typed as
 * that subclass.
 */
public class MedicalCareSQInfoFragment_ViewBinding<T extends MedicalCareSQInfoFragment> implements Unbinder
{
		/**
		 * Must run on the UI thread because it attaches click listeners; target is stored first so
		 * unbind can later find it.
		 */
		@UiThread
		public MedicalCareSQInfoFragment_ViewBinding( T target,  View source )
		{
				this.target = target;

				// findRequiredViewAsType finds and casts in one step, used for views that need no
				// listener.
				target.mIDcardIconImg = Utils.findRequiredViewAsType( source, R.id.mIDcardIconImg, "field 'mIDcardIconImg'", ImageView.class );
				target.mIDcardStatusImg = Utils.findRequiredViewAsType( source, R.id.mIDcardStatusImg, "field 'mIDcardStatusImg'", ImageView.class );
				// One local reused for each clickable view across lookup, cast and listener setup.
				View view;
				// Lookup and cast are split so the uncast view can get a listener and be kept; the
				// description names both the field and the method for the error text.
				view = Utils.findRequiredView( source, R.id.mIDCardLayout, "field 'mIDCardLayout' and method 'onViewClicked'" );
				target.mIDCardLayout = Utils.castView( view, R.id.mIDCardLayout, "field 'mIDCardLayout'", LinearLayout.class );
				// Kept so unbind can remove this listener.
				this.mIDCardLayoutView = view;

				// The debouncing listener drops further clicks until the main thread re-enables
				// them after the current one, then forwards the clicked view to onViewClicked,
				// whose id picks the branch there.
				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				// The year bank record row repeats the ID card pattern: two plain image fields,
				// then a clickable layout.
				target.mYearBankRecordIconImg = Utils.findRequiredViewAsType( source, R.id.mYearBankRecordIconImg, "field 'mYearBankRecordIconImg'", ImageView.class );
				target.mYearBankRecordStatusImg = Utils.findRequiredViewAsType( source, R.id.mYearBankRecordStatusImg, "field 'mYearBankRecordStatusImg'", ImageView.class );
				view = Utils.findRequiredView( source, R.id.mYearBankRecordLayout, "field 'mYearBankRecordLayout' and method 'onViewClicked'" );
				target.mYearBankRecordLayout = Utils.castView( view, R.id.mYearBankRecordLayout, "field 'mYearBankRecordLayout'", LinearLayout.class );
				this.mYearBankRecordLayoutView = view;

				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				target.mSocialSecurityIconImg = Utils.findRequiredViewAsType( source, R.id.mSocialSecurityIconImg, "field 'mSocialSecurityIconImg'", ImageView.class );
				target.mSocialSecurityStatusImg = Utils.findRequiredViewAsType( source, R.id.mSocialSecurityStatusImg, "field 'mSocialSecurityStatusImg'", ImageView.class );
				view = Utils.findRequiredView( source, R.id.mSocialSecurityLayout, "field 'mSocialSecurityLayout' and method 'onViewClicked'" );
				target.mSocialSecurityLayout = Utils.castView( view, R.id.mSocialSecurityLayout, "field 'mSocialSecurityLayout'", LinearLayout.class );
				this.mSocialSecurityLayoutView = view;

				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				target.mWorkCardIconImg = Utils.findRequiredViewAsType( source, R.id.mWorkCardIconImg, "field 'mWorkCardIconImg'", ImageView.class );
				target.mWorkCardStatusImg = Utils.findRequiredViewAsType( source, R.id.mWorkCardStatusImg, "field 'mWorkCardStatusImg'", ImageView.class );
				view = Utils.findRequiredView( source, R.id.mWorkCardLayout, "field 'mWorkCardLayout' and method 'onViewClicked'" );
				target.mWorkCardLayout = Utils.castView( view, R.id.mWorkCardLayout, "field 'mWorkCardLayout'", LinearLayout.class );
				this.mWorkCardLayoutView = view;

				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				target.mAddressIconImg = Utils.findRequiredViewAsType( source, R.id.mAddressIconImg, "field 'mAddressIconImg'", ImageView.class );
				target.mAddresStatusImg = Utils.findRequiredViewAsType( source, R.id.mAddresStatusImg, "field 'mAddresStatusImg'", ImageView.class );
				view = Utils.findRequiredView( source, R.id.mAddressLayout, "field 'mAddressLayout' and method 'onViewClicked'" );
				target.mAddressLayout = Utils.castView( view, R.id.mAddressLayout, "field 'mAddressLayout'", LinearLayout.class );
				this.mAddressLayoutView = view;

				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				target.mDelegatePaperIconImg = Utils.findRequiredViewAsType( source, R.id.mDelegatePaperIconImg, "field 'mDelegatePaperIconImg'", ImageView.class );
				target.mDelegatePaperStatusImg = Utils.findRequiredViewAsType( source, R.id.mDelegatePaperStatusImg, "field 'mDelegatePaperStatusImg'", ImageView.class );
				view = Utils.findRequiredView( source, R.id.mDelegatePaperLayout, "field 'mDelegatePaperLayout' and method 'onViewClicked'" );
				target.mDelegatePaperLayout = Utils.castView( view, R.id.mDelegatePaperLayout, "field 'mDelegatePaperLayout'", LinearLayout.class );
				this.mDelegatePaperLayoutView = view;

				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				// The save button has no icon or status images, only the clickable view.
				view = Utils.findRequiredView( source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onViewClicked'" );
				target.mSaveBtn = Utils.castView( view, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class );
				this.mSaveBtnView = view;

				view.setOnClickListener( new DebouncingOnClickListener()
				{
						@Override
						public void doClick(View clickedView)
						{
								target.onViewClicked( clickedView );
						}
				} );

				// The tip text view takes no clicks, so it is looked up without being kept here.
				target.mBottomTipsTv = Utils.findRequiredViewAsType( source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class );

		}

		@Override
		@CallSuper
		public void unbind()
		{
				T objView = this.target;
				// A second call finds target null and throws rather than touching cleared fields.
				if ( objView == null )
						throw new IllegalStateException( "Bindings already cleared." );
				// Cleared before the rest of the work so the check above catches any later call.
				this.target = null;

				// Nulling the fragment's fields drops its hold on views from the layout being torn
				// down.
				objView.mIDcardIconImg = null;
				objView.mIDcardStatusImg = null;
				objView.mIDCardLayout = null;
				objView.mYearBankRecordIconImg = null;
				objView.mYearBankRecordStatusImg = null;
				objView.mYearBankRecordLayout = null;
				objView.mSocialSecurityIconImg = null;
				objView.mSocialSecurityStatusImg = null;
				objView.mSocialSecurityLayout = null;
				objView.mWorkCardIconImg = null;
				objView.mWorkCardStatusImg = null;
				objView.mWorkCardLayout = null;
				objView.mAddressIconImg = null;
				objView.mAddresStatusImg = null;
				objView.mAddressLayout = null;
				objView.mDelegatePaperIconImg = null;
				objView.mDelegatePaperStatusImg = null;
				objView.mDelegatePaperLayout = null;
				objView.mSaveBtn = null;
				objView.mBottomTipsTv = null;

				// Each listener captures the fragment, so detaching it breaks the link from the
				// view back to the fragment before the saved view is forgotten.
				this.mIDCardLayoutView.setOnClickListener( null );
				this.mIDCardLayoutView = null;
				this.mYearBankRecordLayoutView.setOnClickListener( null );
				this.mYearBankRecordLayoutView = null;
				this.mSocialSecurityLayoutView.setOnClickListener( null );
				this.mSocialSecurityLayoutView = null;
				this.mWorkCardLayoutView.setOnClickListener( null );
				this.mWorkCardLayoutView = null;
				this.mAddressLayoutView.setOnClickListener( null );
				this.mAddressLayoutView = null;
				this.mDelegatePaperLayoutView.setOnClickListener( null );
				this.mDelegatePaperLayoutView = null;
				this.mSaveBtnView.setOnClickListener( null );
				this.mSaveBtnView = null;
		}

		/**
		 * Null after unbind; non-null means the bindings are live.
		 */
		protected T target;

		/**
		 * Clickable views held only so their listeners can be removed in unbind.
		 */
		private View mIDCardLayoutView;
		private View mYearBankRecordLayoutView;
		private View mSocialSecurityLayoutView;
		private View mWorkCardLayoutView;
		private View mAddressLayoutView;
		private View mDelegatePaperLayoutView;
		private View mSaveBtnView;
}
