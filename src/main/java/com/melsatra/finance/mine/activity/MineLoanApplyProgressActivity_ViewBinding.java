/*
 * Looks up the views of a loan-progress screen in the given source view and stores them in
 * MineLoanApplyProgressActivity's fields, then nulls them all on unbind. The views form six steps,
 * each with a point image, a title, a description and a row layout. There are also loan amount,
 * period and date texts, plus outer layouts for steps two to six. Steps one to five have a line
 * image; step six has none. The constructor needs a source that already holds every id, and unbind
 * may run only once.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MineLoanApplyProgressActivity_ViewBinding<T extends MineLoanApplyProgressActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; it is null only after unbind.
   */
  protected T target;

  @UiThread
  public MineLoanApplyProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // First step: point, connecting line, title, description and the row layout that holds them.
    target.mFirstStepPointImg = Utils.findRequiredViewAsType(source, R.id.mFirstStepPointImg, "field 'mFirstStepPointImg'", ImageView.class);
    target.mFirstStepLineImg = Utils.findRequiredViewAsType(source, R.id.mFirstStepLineImg, "field 'mFirstStepLineImg'", ImageView.class);
    target.mFirstStepTitleTv = Utils.findRequiredViewAsType(source, R.id.mFirstStepTitleTv, "field 'mFirstStepTitleTv'", TextView.class);
    target.mFirstStepDesTv = Utils.findRequiredViewAsType(source, R.id.mFirstStepDesTv, "field 'mFirstStepDesTv'", TextView.class);
    target.mFirstStepLayout = Utils.findRequiredViewAsType(source, R.id.mFirstStepLayout, "field 'mFirstStepLayout'", RelativeLayout.class);
    target.mSecondStepPointImg = Utils.findRequiredViewAsType(source, R.id.mSecondStepPointImg, "field 'mSecondStepPointImg'", ImageView.class);
    target.mSecondStepLineImg = Utils.findRequiredViewAsType(source, R.id.mSecondStepLineImg, "field 'mSecondStepLineImg'", ImageView.class);
    // The field is spelled mSecondStepTitileTv while the id is mSecondStepTitleTv; the message
    // quotes the field name, so an error here reports the field's spelling.
    target.mSecondStepTitileTv = Utils.findRequiredViewAsType(source, R.id.mSecondStepTitleTv, "field 'mSecondStepTitileTv'", TextView.class);
    target.mSecondStepDesTv = Utils.findRequiredViewAsType(source, R.id.mSecondStepDesTv, "field 'mSecondStepDesTv'", TextView.class);
    target.mSecondStepLayout = Utils.findRequiredViewAsType(source, R.id.mSecondStepLayout, "field 'mSecondStepLayout'", RelativeLayout.class);
    target.mThirdStepPointImg = Utils.findRequiredViewAsType(source, R.id.mThirdStepPointImg, "field 'mThirdStepPointImg'", ImageView.class);
    target.mThirdStepLineImg = Utils.findRequiredViewAsType(source, R.id.mThirdStepLineImg, "field 'mThirdStepLineImg'", ImageView.class);
    // Steps three and four repeat the same split between field and id spelling.
    target.mThirdStepTitileTv = Utils.findRequiredViewAsType(source, R.id.mThirdStepTitleTv, "field 'mThirdStepTitileTv'", TextView.class);
    target.mThirdStepDesTv = Utils.findRequiredViewAsType(source, R.id.mThirdStepDesTv, "field 'mThirdStepDesTv'", TextView.class);
    target.mThirdStepLayout = Utils.findRequiredViewAsType(source, R.id.mThirdStepLayout, "field 'mThirdStepLayout'", RelativeLayout.class);
    target.mFourStepPointImg = Utils.findRequiredViewAsType(source, R.id.mFourStepPointImg, "field 'mFourStepPointImg'", ImageView.class);
    target.mFourStepLineImg = Utils.findRequiredViewAsType(source, R.id.mFourStepLineImg, "field 'mFourStepLineImg'", ImageView.class);
    target.mFourStepTitileTv = Utils.findRequiredViewAsType(source, R.id.mFourStepTitleTv, "field 'mFourStepTitileTv'", TextView.class);
    target.mFourStepDesTv = Utils.findRequiredViewAsType(source, R.id.mFourStepDesTv, "field 'mFourStepDesTv'", TextView.class);
    target.mFourStepLayout = Utils.findRequiredViewAsType(source, R.id.mFourStepLayout, "field 'mFourStepLayout'", RelativeLayout.class);
    // Step five's line image is bound further down, after the loan detail texts, not with the rest
    // of its step.
    target.mFifthStepPointImg = Utils.findRequiredViewAsType(source, R.id.mFifthStepPointImg, "field 'mFifthStepPointImg'", ImageView.class);
    target.mFifthStepTitleTv = Utils.findRequiredViewAsType(source, R.id.mFifthStepTitleTv, "field 'mFifthStepTitleTv'", TextView.class);
    target.mFifthStepDesTv = Utils.findRequiredViewAsType(source, R.id.mFifthStepDesTv, "field 'mFifthStepDesTv'", TextView.class);
    target.mFifthStepLayout = Utils.findRequiredViewAsType(source, R.id.mFifthStepLayout, "field 'mFifthStepLayout'", RelativeLayout.class);
    // The loan amount, period and date texts sit outside the step rows.
    target.mLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.mLoanMoneyTv, "field 'mLoanMoneyTv'", TextView.class);
    target.mLoanPeriodTv = Utils.findRequiredViewAsType(source, R.id.mLoanPeriodTv, "field 'mLoanPeriodTv'", TextView.class);
    target.mLoanDateTv = Utils.findRequiredViewAsType(source, R.id.mLoanDateTv, "field 'mLoanDateTv'", TextView.class);
    // Outer layouts exist for steps two to five here and for step six below; step one has none.
    target.mSecondLayout = Utils.findRequiredViewAsType(source, R.id.mSecondLayout, "field 'mSecondLayout'", LinearLayout.class);
    target.mThirdLayout = Utils.findRequiredViewAsType(source, R.id.mThirdLayout, "field 'mThirdLayout'", LinearLayout.class);
    target.mFourLayout = Utils.findRequiredViewAsType(source, R.id.mFourLayout, "field 'mFourLayout'", LinearLayout.class);
    target.mFifthLayout = Utils.findRequiredViewAsType(source, R.id.mFifthLayout, "field 'mFifthLayout'", LinearLayout.class);
    target.mFifthStepLineImg = Utils.findRequiredViewAsType(source, R.id.mFifthStepLineImg, "field 'mFifthStepLineImg'", ImageView.class);
    // Step six has a point, title, description and layouts but no line image.
    target.mSixthStepPointImg = Utils.findRequiredViewAsType(source, R.id.mSixthStepPointImg, "field 'mSixthStepPointImg'", ImageView.class);
    target.mSixthStepTitleTv = Utils.findRequiredViewAsType(source, R.id.mSixthStepTitleTv, "field 'mSixthStepTitleTv'", TextView.class);
    target.mSixthLayout = Utils.findRequiredViewAsType(source, R.id.mSixthLayout, "field 'mSixthLayout'", LinearLayout.class);
    target.mSixthStepDesTv = Utils.findRequiredViewAsType(source, R.id.mSixthStepDesTv, "field 'mSixthStepDesTv'", TextView.class);
    // Last of thirty-seven lookups; reaching it means every field was found.
    target.mSixthStepLayout = Utils.findRequiredViewAsType(source, R.id.mSixthStepLayout, "field 'mSixthStepLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the check and the clearing use the same reference.
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer holds its views after unbind; the set
    // matches the constructor's, including the Titile spellings.
    target.mFirstStepPointImg = null;
    target.mFirstStepLineImg = null;
    target.mFirstStepTitleTv = null;
    target.mFirstStepDesTv = null;
    target.mFirstStepLayout = null;
    target.mSecondStepPointImg = null;
    target.mSecondStepLineImg = null;
    target.mSecondStepTitileTv = null;
    target.mSecondStepDesTv = null;
    target.mSecondStepLayout = null;
    target.mThirdStepPointImg = null;
    target.mThirdStepLineImg = null;
    target.mThirdStepTitileTv = null;
    target.mThirdStepDesTv = null;
    target.mThirdStepLayout = null;
    target.mFourStepPointImg = null;
    target.mFourStepLineImg = null;
    target.mFourStepTitileTv = null;
    target.mFourStepDesTv = null;
    target.mFourStepLayout = null;
    target.mFifthStepPointImg = null;
    target.mFifthStepTitleTv = null;
    target.mFifthStepDesTv = null;
    target.mFifthStepLayout = null;
    target.mLoanMoneyTv = null;
    target.mLoanPeriodTv = null;
    target.mLoanDateTv = null;
    target.mSecondLayout = null;
    target.mThirdLayout = null;
    target.mFourLayout = null;
    target.mFifthLayout = null;
    target.mFifthStepLineImg = null;
    target.mSixthStepPointImg = null;
    target.mSixthStepTitleTv = null;
    target.mSixthLayout = null;
    target.mSixthStepDesTv = null;
    target.mSixthStepLayout = null;

    // Dropping target last makes any later unbind hit the check above.
    this.target = null;
  }
}
