/*
 * Base fragment that inflates the layout id its subclass returns and binds its views with
 * ButterKnife. It then calls initData before initView, so initView can use data set up first. The
 * binding is released when the view is destroyed.
 */
package com.dravarix.game.yiju.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        initView(view);
        return view;
    }

    /**
     * 获取布局
     *
     * @return 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     *
     * @param savedInstanceState 保存的数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化页面
     *
     * @param view 初始化view
     */
    public void initView(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated call do nothing, as does a call when binding
        // never happened.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
