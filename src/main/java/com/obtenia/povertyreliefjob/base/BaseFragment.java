package com.obtenia.povertyreliefjob.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutId, binds the views, then runs the set-up hooks.
 * Fragments that override onCreateView call their hook themselves.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is there even for fragments that bypass the base onCreateView.
     */
    protected Context context;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initViews();
        initData();
        return view;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }
}
