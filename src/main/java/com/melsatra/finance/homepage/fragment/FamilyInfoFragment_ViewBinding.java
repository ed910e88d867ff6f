/*
 * Binds the views of a family-information layout to the fields of a FamilyInfoFragment and sends
 * clicks on six of those views to the fragment's single onClick(View) handler. The constructor
 * looks up each view under the given source view and casts it to the field's type. For the
 * clickable views it also keeps the view in a private field and attaches a debouncing click
 * listener. unbind() reverses this: it nulls every bound field on the target, detaches and drops
 * the six listener views, then clears target, so a binding can be unbound only once.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

/**
 * 家庭信息
 */
public class FamilyInfoFragment_ViewBinding<T extends FamilyInfoFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared as the last step of unbind(); null here means the
     * bindings were already released.
     */
    protected T target;

    /**
     * The clickable views are kept separately from the target's fields, so unbind() can still
     * reach them to remove listeners after it has nulled the target's references.
     */
    private View childCountView;
    private View relativePhoneNumImgView;
    private View relationship01View;
    private View eContactPhoneNumImgView;
    private View relationship02View;
    private View saveView;

    /**
     * Annotated for the UI thread because it attaches listeners to views. Each required lookup
     * throws IllegalStateException, naming the field in its message, when the id is absent under
     * source. A layout missing any of these ids therefore fails here instead of leaving a null
     * field.
     */
    @UiThread
    public FamilyInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the target field,
        // remembered for unbind(), and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mChildCountTv, "field 'mChildCountTv' and method 'onClick'");
        target.mChildCountTv = Utils.castView(view, R.id.mChildCountTv, "field 'mChildCountTv'", TextView.class);
        childCountView = view;
        // Debounces rapid repeat taps and forwards the tapped view to target.onClick, which tells
        // the six sources apart by view id. The anonymous listener captures target, which is why
        // unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling need only a typed lookup and no saved reference.
        target.mRelativeNameEdit = Utils.findRequiredViewAsType(source, R.id.mRelativeNameEdit, "field 'mRelativeNameEdit'", InputEditText.class);
        target.mRelativePhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.mRelativePhoneNumEdit, "field 'mRelativePhoneNumEdit'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.mRelativePhoneNumImg, "field 'mRelativePhoneNumImg' and method 'onClick'");
        target.mRelativePhoneNumImg = Utils.castView(view, R.id.mRelativePhoneNumImg, "field 'mRelativePhoneNumImg'", ImageView.class);
        relativePhoneNumImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelationship01Tv, "field 'mRelationship01Tv' and method 'onClick'");
        target.mRelationship01Tv = Utils.castView(view, R.id.mRelationship01Tv, "field 'mRelationship01Tv'", TextView.class);
        relationship01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEContactNameEdit = Utils.findRequiredViewAsType(source, R.id.mEContactNameEdit, "field 'mEContactNameEdit'", InputEditText.class);
        target.mEContactPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.mEContactPhoneNumEdit, "field 'mEContactPhoneNumEdit'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.mEContactPhoneNumImg, "field 'mEContactPhoneNumImg' and method 'onClick'");
        target.mEContactPhoneNumImg = Utils.castView(view, R.id.mEContactPhoneNumImg, "field 'mEContactPhoneNumImg'", ImageView.class);
        eContactPhoneNumImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelationship02Tv, "field 'mRelationship02Tv' and method 'onClick'");
        target.mRelationship02Tv = Utils.castView(view, R.id.mRelationship02Tv, "field 'mRelationship02Tv'", TextView.class);
        relationship02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
        target.mSaveBtn = Utils.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are for display or input only and get no listener, so unbind() only
        // has to null them on the target.
        target.mFamilyInfoLayout = Utils.findRequiredViewAsType(source, R.id.mFamilyInfoLayout, "field 'mFamilyInfoLayout'", LinearLayout.class);
        target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
        target.mBottomTips01Tv = Utils.findRequiredViewAsType(source, R.id.mBottomTips01Tv, "field 'mBottomTips01Tv'", TextView.class);
        target.mDirectRelativeTipsTv = Utils.findRequiredViewAsType(source, R.id.mDirectRelativeTipsTv, "field 'mDirectRelativeTipsTv'", TextView.class);
        target.mContactKnowRB = Utils.findRequiredViewAsType(source, R.id.mContactKnowRB, "field 'mContactKnowRB'", RadioButton.class);
        target.mContactNotKnowRB = Utils.findRequiredViewAsType(source, R.id.mContactNotKnowRB, "field 'mContactNotKnowRB'", RadioButton.class);
        target.mContactRG = Utils.findRequiredViewAsType(source, R.id.mContactRG, "field 'mContactRG'", RadioGroup.class);
        target.mRelativePhoneNumTitleTv = Utils.findRequiredViewAsType(source, R.id.mRelativePhoneNumTitleTv, "field 'mRelativePhoneNumTitleTv'", TextView.class);
        target.mRelativeNameTitleTv = Utils.findRequiredViewAsType(source, R.id.mRelativeNameTitleTv, "field 'mRelativeNameTitleTv'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null. The target's view
     * fields are nulled so the fragment stops referencing the old view tree. Each listener is then
     * removed, since each one holds the target it was created with.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy allows the null check and the field clearing, while this.target itself is
        // cleared only at the end.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mChildCountTv = null;
        target.mRelativeNameEdit = null;
        target.mRelativePhoneNumEdit = null;
        target.mRelativePhoneNumImg = null;
        target.mRelationship01Tv = null;
        target.mEContactNameEdit = null;
        target.mEContactPhoneNumEdit = null;
        target.mEContactPhoneNumImg = null;
        target.mRelationship02Tv = null;
        target.mSaveBtn = null;
        target.mFamilyInfoLayout = null;
        target.mBottomTipsTv = null;
        target.mBottomTips01Tv = null;
        target.mDirectRelativeTipsTv = null;
        target.mContactKnowRB = null;
        target.mContactNotKnowRB = null;
        target.mContactRG = null;
        target.mRelativePhoneNumTitleTv = null;
        target.mRelativeNameTitleTv = null;

        // Listeners are detached after the target fields are nulled. The two groups touch separate
        // references, so their relative order does not matter.
        childCountView.setOnClickListener(null);
        childCountView = null;
        relativePhoneNumImgView.setOnClickListener(null);
        relativePhoneNumImgView = null;
        relationship01View.setOnClickListener(null);
        relationship01View = null;
        eContactPhoneNumImgView.setOnClickListener(null);
        eContactPhoneNumImgView = null;
        relationship02View.setOnClickListener(null);
        relationship02View = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // Clearing target last marks this binding as spent for the check at the top of unbind().
        this.target = null;
    }
}
