/*
 * Crash screen for the CustomActivityOnCrash library: it reads the error details carried by the
 * launching intent into a text view and offers restart or close. init looks up the views before
 * displayCrashInfo fills the text and bindButtons attaches handlers, and both of those use the
 * fields init sets. Each way out, whether a button or the back key, passes the event listener
 * taken from the same intent back to the library.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;

public class CustomActivityOnCrashActivity extends BaseActivity {
    /**
     * Holds the details text; displayCrashInfo appends to it each time it runs and never clears
     * it.
     */
    private StringBuffer crashInfo = new StringBuffer();
    private TextView crashInfoView;
    private Button resetButton, closeButton;
    private ScrollView scrollView;

    @Override
    public int getContentView() {
        return R.layout.custom_activity_on_crash_activity;
    }

    @Override
    public void init() {
        crashInfoView = findViewById(R.id.crash_info);
        resetButton = findViewById(R.id.reset);
        closeButton = findViewById(R.id.close);
        scrollView = findViewById(R.id.sv_crash_activity);
        displayCrashInfo();
    }

    public void displayCrashInfo() {
        crashInfo.append(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));

        scrollView.setVisibility(View.GONE);

        crashInfoView.setText(crashInfo.toString());
        bindButtons();
    }

    public void bindButtons() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restart target is the class stored in the crash intent, not a class fixed
                // here.
                Class<?> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());

                Intent intent = new Intent(CustomActivityOnCrashActivity.this, restartActivityClass);
                CustomActivityOnCrash.restartApplicationWithIntent(CustomActivityOnCrashActivity.this, intent,
                        CustomActivityOnCrash.getEventListenerFromIntent(getIntent()));
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivityOnCrash.closeApplication(CustomActivityOnCrashActivity.this,
                        CustomActivityOnCrash.getEventListenerFromIntent(getIntent()));
            }
        });
    }

    /**
     * Back is routed to the same close call as the close button and skips super, so it never just
     * pops this screen.
     */
    @Override
    public void onBackPressed() {
        CustomActivityOnCrash.closeApplication(CustomActivityOnCrashActivity.this,
                CustomActivityOnCrash.getEventListenerFromIntent(getIntent()));
    }
}
