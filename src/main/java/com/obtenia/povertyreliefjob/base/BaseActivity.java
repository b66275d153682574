package com.obtenia.povertyreliefjob.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: registers it with App (so exit finishes it), sets the layout from
 * getContentView, binds the views, then runs the set-up hooks a subclass overrides.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True when the status bar is drawn over the content, so title bars and status bar spacers
     * take their own background. Left false here.
     */
    protected boolean isSetting;
    protected App app;

    public abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        app = App.getInstance();
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Subclasses override one of these under different names; all run here, in this order.
        init();
        initView();
        initViews();
        initData();
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }
}
