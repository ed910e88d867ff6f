/*
 * Wires a MineFragment to the views of its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's matching field. Clickable views also get a debouncing
 * listener that forwards to the fragment's single onClick(View), and they are kept in private
 * fields of this object. unbind() uses those private fields to null every fragment field, detach
 * each listener and drop the target. The constructor must run before the fragment touches any
 * bound field, and unbind() may run only once per instance because a second call throws.
 */
package com.melsatra.finance.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.CustomScrollView;
import com.melsatra.finance.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. Every listener below captures it, and unbind() sets it to
   * null, which also marks the binding as already released.
   */
  protected T target;

  /**
   * Keeps the head portrait view so unbind() can remove its click listener after
   * target.mHeadPortraitImg has been nulled; each view* field below does the same for one
   * clickable view.
   */
  private View viewHeadPortraitImg;

  private View viewEditUserInfoImgBtn;

  private View viewPayBackBtn;

  private View viewPayBackLayout;

  private View viewMineLoanLayout;

  private View viewMineAmountLayout;

  private View viewSafeSettingLayout;

  private View viewMoreServiceLayout;

  private View viewNotLoginUserTv;

  private View viewDepositAccountLayout;

  private View viewAchievementsLayout;

  private View viewRecommendAwardLayout;

  private View viewMineRecharge;

  private View viewMineWithdraw;

  /**
   * Must be called on the main thread with the root of the inflated layout. If an id is missing
   * from source, or maps to a view of another class, findRequiredView or castView throws an
   * IllegalStateException that names the field through the description string. A layout edit
   * therefore fails here rather than leaving a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the typed fragment field,
    // remembered in its private view* field and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mHeadPortraitImg, "field 'mHeadPortraitImg' and method 'onClick'");
    target.mHeadPortraitImg = Utils.castView(view, R.id.mHeadPortraitImg, "field 'mHeadPortraitImg'", ImageView.class);
    viewHeadPortraitImg = view;
    // Every listener calls the same target.onClick, so MineFragment must tell sources apart by
    // v.getId(). The debouncing base class drops any click that arrives before the previous one is
    // released on the main thread, so a fast double tap runs onClick once. That flag is shared
    // across these listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not remembered
    // here, because unbind() only has to null them on the target.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.mPhoneNumTv, "field 'mPhoneNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEditUserInfoImgBtn, "field 'mEditUserInfoImgBtn' and method 'onClick'");
    target.mEditUserInfoImgBtn = Utils.castView(view, R.id.mEditUserInfoImgBtn, "field 'mEditUserInfoImgBtn'", ImageButton.class);
    viewEditUserInfoImgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayBackTipsTv = Utils.findRequiredViewAsType(source, R.id.mPayBackTipsTv, "field 'mPayBackTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPayBackBtn, "field 'mPayBackBtn' and method 'onClick'");
    target.mPayBackBtn = Utils.castView(view, R.id.mPayBackBtn, "field 'mPayBackBtn'", TextView.class);
    viewPayBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayBackCountTv = Utils.findRequiredViewAsType(source, R.id.mPayBackCountTv, "field 'mPayBackCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPayBackLayout, "field 'mPayBackLayout' and method 'onClick'");
    target.mPayBackLayout = Utils.castView(view, R.id.mPayBackLayout, "field 'mPayBackLayout'", RelativeLayout.class);
    viewPayBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMineLoanTv = Utils.findRequiredViewAsType(source, R.id.mMineLoanTv, "field 'mMineLoanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMineLoanLayout, "field 'mMineLoanLayout' and method 'onClick'");
    target.mMineLoanLayout = Utils.castView(view, R.id.mMineLoanLayout, "field 'mMineLoanLayout'", RelativeLayout.class);
    viewMineLoanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMineAmountTv = Utils.findRequiredViewAsType(source, R.id.mMineAmountTv, "field 'mMineAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMineAmountLayout, "field 'mMineAmountLayout' and method 'onClick'");
    target.mMineAmountLayout = Utils.castView(view, R.id.mMineAmountLayout, "field 'mMineAmountLayout'", RelativeLayout.class);
    viewMineAmountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSafeSettingLayout, "field 'mSafeSettingLayout' and method 'onClick'");
    target.mSafeSettingLayout = Utils.castView(view, R.id.mSafeSettingLayout, "field 'mSafeSettingLayout'", RelativeLayout.class);
    viewSafeSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMoreServiceLayout, "field 'mMoreServiceLayout' and method 'onClick'");
    target.mMoreServiceLayout = Utils.castView(view, R.id.mMoreServiceLayout, "field 'mMoreServiceLayout'", RelativeLayout.class);
    viewMoreServiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.mUserInfoLayout, "field 'mUserInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mNotLoginUserTv, "field 'mNotLoginUserTv' and method 'onClick'");
    target.mNotLoginUserTv = Utils.castView(view, R.id.mNotLoginUserTv, "field 'mNotLoginUserTv'", TextView.class);
    viewNotLoginUserTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // scrollView is cast to the commonlib CustomScrollView, so the layout must declare that class
    // or a subclass at this id, or castView throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.mRepayRemindLayout = Utils.findRequiredViewAsType(source, R.id.mRepayRemindLayout, "field 'mRepayRemindLayout'", RelativeLayout.class);
    target.mDepositAccountTv = Utils.findRequiredViewAsType(source, R.id.mDepositAccountTv, "field 'mDepositAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDepositAccountLayout, "field 'mDepositAccountLayout' and method 'onClick'");
    target.mDepositAccountLayout = Utils.castView(view, R.id.mDepositAccountLayout, "field 'mDepositAccountLayout'", RelativeLayout.class);
    viewDepositAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAchievementsLayout, "field 'mAchievementsLayout' and method 'onClick'");
    target.mAchievementsLayout = Utils.castView(view, R.id.mAchievementsLayout, "field 'mAchievementsLayout'", RelativeLayout.class);
    viewAchievementsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecommendAwardLayout, "field 'mRecommendAwardLayout' and method 'onClick'");
    target.mRecommendAwardLayout = Utils.castView(view, R.id.mRecommendAwardLayout, "field 'mRecommendAwardLayout'", RelativeLayout.class);
    viewRecommendAwardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.noticeContentTv, "field 'noticeContentTv'", TextView.class);
    target.noticeCloseImg = Utils.findRequiredViewAsType(source, R.id.noticeCloseImg, "field 'noticeCloseImg'", ImageView.class);
    target.mMessageStatusImg = Utils.findRequiredViewAsType(source, R.id.mMessageStatusImg, "field 'mMessageStatusImg'", ImageView.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.mNoticeLayout, "field 'mNoticeLayout'", RelativeLayout.class);
    // Field and id names differ here: iconImg binds R.id.topLayoutImg and mTopLayout binds
    // R.id.titleTopLayout. Renaming either id means changing these lines, not a field with the
    // id's name.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.topLayoutImg, "field 'iconImg'", ImageView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.titleTopLayout, "field 'mTopLayout'", RelativeLayout.class);
    target.mineAmountTotal = Utils.findRequiredViewAsType(source, R.id.mineAmountTotal, "field 'mineAmountTotal'", TextView.class);
    // mineRecharge and mineWithdraw are TextViews that act as buttons; both go to the same onClick
    // as the layouts above.
    view = Utils.findRequiredView(source, R.id.mineRecharge, "field 'mineRecharge' and method 'onClick'");
    target.mineRecharge = Utils.castView(view, R.id.mineRecharge, "field 'mineRecharge'", TextView.class);
    viewMineRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineWithdraw, "field 'mineWithdraw' and method 'onClick'");
    target.mineWithdraw = Utils.castView(view, R.id.mineWithdraw, "field 'mineWithdraw'", TextView.class);
    viewMineWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran. A second call throws here instead of dereferencing
    // view* fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor filled, so the fragment keeps no reference to the old view
    // tree. MineFragment code that reads these fields afterwards gets null.
    target.mHeadPortraitImg = null;
    target.mNameTv = null;
    target.mPhoneNumTv = null;
    target.mEditUserInfoImgBtn = null;
    target.mPayBackTipsTv = null;
    target.mPayBackBtn = null;
    target.mPayBackCountTv = null;
    target.mPayBackLayout = null;
    target.mMineLoanTv = null;
    target.mMineLoanLayout = null;
    target.mMineAmountTv = null;
    target.mMineAmountLayout = null;
    target.mSafeSettingLayout = null;
    target.mMoreServiceLayout = null;
    target.mUserInfoLayout = null;
    target.mNotLoginUserTv = null;
    target.scrollView = null;
    target.mRepayRemindLayout = null;
    target.mDepositAccountTv = null;
    target.mDepositAccountLayout = null;
    target.mAchievementsLayout = null;
    target.mRecommendAwardLayout = null;
    target.noticeContentTv = null;
    target.noticeCloseImg = null;
    target.mMessageStatusImg = null;
    target.mNoticeLayout = null;
    target.iconImg = null;
    target.mTopLayout = null;
    target.mineAmountTotal = null;
    target.mineRecharge = null;
    target.mineWithdraw = null;

    // Listeners are removed through the private copies because each anonymous listener captures
    // target, and left attached it would keep the fragment reachable from these views. Each view*
    // field is non-null here, since the constructor either set all of them or threw.
    viewHeadPortraitImg.setOnClickListener(null);
    viewHeadPortraitImg = null;
    viewEditUserInfoImgBtn.setOnClickListener(null);
    viewEditUserInfoImgBtn = null;
    viewPayBackBtn.setOnClickListener(null);
    viewPayBackBtn = null;
    viewPayBackLayout.setOnClickListener(null);
    viewPayBackLayout = null;
    viewMineLoanLayout.setOnClickListener(null);
    viewMineLoanLayout = null;
    viewMineAmountLayout.setOnClickListener(null);
    viewMineAmountLayout = null;
    viewSafeSettingLayout.setOnClickListener(null);
    viewSafeSettingLayout = null;
    viewMoreServiceLayout.setOnClickListener(null);
    viewMoreServiceLayout = null;
    viewNotLoginUserTv.setOnClickListener(null);
    viewNotLoginUserTv = null;
    viewDepositAccountLayout.setOnClickListener(null);
    viewDepositAccountLayout = null;
    viewAchievementsLayout.setOnClickListener(null);
    viewAchievementsLayout = null;
    viewRecommendAwardLayout.setOnClickListener(null);
    viewRecommendAwardLayout = null;
    viewMineRecharge.setOnClickListener(null);
    viewMineRecharge = null;
    viewMineWithdraw.setOnClickListener(null);
    viewMineWithdraw = null;

    // Cleared last so the null check at the top rejects any later call.
    this.target = null;
  }
}
