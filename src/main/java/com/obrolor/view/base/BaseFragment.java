/*
 * Template for the app's screens: onCreateView returns whatever initView builds, ignoring inflater
 * and container, and onViewCreated then runs initData, so subclasses fill views that already
 * exist.
 */
package com.obrolor.view.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * description:所有视图的基类, initView() 创建视图, 视图创建后调用 initData()
 */
public abstract class BaseFragment extends Fragment {
    //宿主 Activity
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only in onCreate, so mContext is null if it is used before that callback.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 创建视图
     */
    public abstract View initView();

    /**
     * 视图创建后给控件赋值
     */
    public void initData() {
    }
}
