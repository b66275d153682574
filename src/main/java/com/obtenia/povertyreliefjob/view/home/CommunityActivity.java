/*
 * Screen that shows the community layout with a title bar, whose back image closes the screen.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.view.View;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.TitleBar;

public class CommunityActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.community_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    private void initTitleBar(){
        TitleBar titleBar = new TitleBar(this, R.id.title_community_activity);
        titleBar.setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle("社区")
                .build(isSetting);
    }

}
