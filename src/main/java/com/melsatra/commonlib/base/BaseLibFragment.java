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
 * Fragment 基类：视图在 a(Bundle) 中创建一次，之后重复使用；EventBus 注册
 */
public class BaseLibFragment extends Fragment implements View.OnClickListener {

    protected Activity activity;

    protected LayoutInflater layoutInflater;

    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        o();
    }

    @Override
    public void onPause() {
        super.onPause();
        p();
    }

    @Override
    public void onStop() {
        super.onStop();
        f_();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        q();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        e();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        b(hidden);
    }

    /**
     * 创建视图：子类在这里给 rootView 赋值
     */
    public void a(Bundle savedInstanceState) {
    }

    /**
     * onResume
     */
    public void o() {
    }

    /**
     * onPause
     */
    public void p() {
    }

    /**
     * onStop
     */
    public void f_() {
    }

    /**
     * onDestroyView
     */
    public void q() {
    }

    /**
     * onDestroy
     */
    public void e() {
    }

    /**
     * onHiddenChanged
     */
    public void b(boolean hidden) {
    }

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
