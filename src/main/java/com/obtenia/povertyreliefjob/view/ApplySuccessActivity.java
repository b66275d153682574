/*
 * Shows the confirmation screen after an application is submitted. The title bar's back arrow
 * closes only this screen, while a click on the bound text view also closes the job details screen
 * when a static instance of it is held.
 */
package com.obtenia.povertyreliefjob.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.TitleBar;

public class ApplySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_post_list_apply_success_activity)
    TextView tvPostListApplySuccessActivity;

    @Override
    public int getContentView() {
        return R.layout.apply_success_activity;
    }

    @Override
    protected void init() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        new TitleBar(this, R.id.title_apply_success_activity).setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTitle("报名成功").build(isSetting);
    }

    @OnClick(R.id.tv_post_list_apply_success_activity)
    public void onViewClicked() {
        // The static instance can be null when no details screen is alive, so it is checked first;
        // finishing it before this screen means the user does not land back on the details page.
        if (JobDetailsActivity.instance != null) {
            JobDetailsActivity.instance.finish();
        }
        finish();
    }
}
