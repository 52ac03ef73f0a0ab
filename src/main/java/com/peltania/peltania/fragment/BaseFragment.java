package com.peltania.peltania.fragment;

import android.support.v4.app.Fragment;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * Fragment基类
 */
@EFragment
public class BaseFragment extends Fragment {

    @AfterInject
    public void afterInject() {
    }

    @AfterViews
    public void afterViews() {
        // The views are set up before loadData, so its replies find the adapters already made.
        initViews();
        setupViews();
        loadData();
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    /**
     * 在initViews和setupViews之后运行，一般用于请求网络
     */
    public void loadData() {
    }
}
