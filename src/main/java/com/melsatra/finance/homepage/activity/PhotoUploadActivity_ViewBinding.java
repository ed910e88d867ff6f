/*
 * Connects PhotoUploadActivity to the views found under a source view. The constructor looks up
 * each required view, assigns it to the target's field, and wires the three clickable views to the
 * target's onClick. unbind clears those fields and listeners and can run only once.
 */
package com.melsatra.finance.homepage.activity;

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

public class PhotoUploadActivity_ViewBinding<T extends PhotoUploadActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View cameraBtnView;

  private View submitTvView;

  private View editPicTvView;

  @UiThread
  public PhotoUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'mCameraBtn' and method 'onClick'");
    target.mCameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'mCameraBtn'", ImageView.class);
    cameraBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'mDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editPicTv, "field 'mEditPicTv' and method 'onClick'");
    target.mEditPicTv = Utils.castView(view, R.id.editPicTv, "field 'mEditPicTv'", TextView.class);
    editPicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChoosePhotoLayout = Utils.findRequiredViewAsType(source, R.id.mChoosePhotoLayout, "field 'mChoosePhotoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    submitTvView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mCameraBtn = null;
    target.mDescribeTv = null;
    target.mEditPicTv = null;
    target.mChoosePhotoLayout = null;
    target.submitTv = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold a link
    // to the target.
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    editPicTvView.setOnClickListener(null);
    editPicTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;

    this.target = null;
  }
}
