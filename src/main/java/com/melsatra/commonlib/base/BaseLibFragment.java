/*
 * Fragment base that builds its view once in onCreateRootView, called from onCreate, and returns
 * that same rootView from every onCreateView, first detaching it from any old parent. It registers
 * with the default EventBus from onCreate to onDestroy. Each lifecycle callback is forwarded to a
 * matching onFragment hook for subclasses to override.
 */
package com.melsatra.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：视图在 onCreateRootView(Bundle) 中创建一次，之后重复使用；EventBus 注册
 */
public class BaseLibFragment extends Fragment implements View.OnClickListener {

    protected Activity activity;

    protected LayoutInflater layoutInflater;

    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity and layoutInflater are ready from onAttach onward, which comes before onCreate,
        // so onCreateRootView can use them.
        activity = getActivity();
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus needs a @Subscribe method to register; the onEvent below supplies one.
        EventBus.getDefault().register(this);
        // Subclasses must assign rootView here; if they do not, onCreateView returns null and the
        // fragment shows no UI.
        onCreateRootView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After onDestroyView the kept rootView can still sit in its old container; a view may
        // have only one parent, so it is removed before being returned again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFragmentDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        onFragmentDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onFragmentHiddenChanged(hidden);
    }

    /**
     * 创建视图：子类在这里给 rootView 赋值
     */
    public void onCreateRootView(Bundle savedInstanceState) {
    }

    /**
     * onResume
     */
    public void onFragmentResume() {
    }

    /**
     * onPause
     */
    public void onFragmentPause() {
    }

    /**
     * onStop
     */
    public void onFragmentStop() {
    }

    /**
     * onDestroyView
     */
    public void onFragmentDestroyView() {
    }

    /**
     * onDestroy
     */
    public void onFragmentDestroy() {
    }

    /**
     * onHiddenChanged
     */
    public void onFragmentHiddenChanged(boolean hidden) {
    }

    /**
     * Searches rootView, so it throws NullPointerException if called before onCreateRootView has
     * assigned it.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }
}
