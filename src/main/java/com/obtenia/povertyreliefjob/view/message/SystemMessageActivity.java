/*
 * Shows the system message screen: getContentView supplies its layout, and initView only sets up
 * the title bar, whose left back image closes the activity with finish(). The XRecyclerView field
 * is filled by SystemMessageActivity_ViewBinding.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.view.View;

import butterknife.BindView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SystemMessageActivity extends BaseActivity {

  @BindView(R.id.xrv_system_message_activity)
  XRecyclerView xrvSystemMessageActivity;

  @Override
  public int getContentView() {
    return R.layout.system_message_activity;
  }

  @Override
  protected void initView() {
    initTitleBar();
  }

  private void initTitleBar() {
    TitleBar bar = new TitleBar(this, R.id.title_system_message_activity);
    bar.setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    }).setTitle("系统消息").build(isSetting);
  }
}
