/*
 * Plain fragment base whose initview runs three setup steps in a fixed order: find views, attach
 * listeners, then load data.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 描述：View 基类
 */
public abstract class BaseZhongFragment extends Fragment implements View.OnClickListener{

    public void initview() {
        findviewWithId();
        initListener();
        initdata();
    }

    public abstract void initListener();

    public abstract void findviewWithId();

    public abstract void initdata();
}
