/*
 * Connects CommentMessageFragment's annotated fields to views in its layout and sends taps on the
 * refresh text to the fragment's no-argument onViewClicked. The constructor finds each view by id
 * in the source view and stores it on the fragment. unbind nulls those fields and removes the
 * click listener, and it can run only once per binding.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentMessageFragment_ViewBinding implements Unbinder {
  private CommentMessageFragment target;

  private View refreshView;

  @UiThread
  public CommentMessageFragment_ViewBinding(final CommentMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.xrvCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.xrv_comment_message_activity, "field 'xrvCommentMessageActivity'", XRecyclerView.class);
    target.llNoDataCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.ll_no_data_comment_message_activity, "field 'llNoDataCommentMessageActivity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_comment_message_activity, "field 'tvRefreshCommentMessageActivity' and method 'onViewClicked'");
    target.tvRefreshCommentMessageActivity = Utils.castView(view, R.id.tv_refresh_comment_message_activity, "field 'tvRefreshCommentMessageActivity'", TextView.class);
    // Held here so unbind can clear its listener after the fragment's field is nulled.
    refreshView = view;
    // Debounced, so a quick double tap on refresh starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNoNetCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.ll_no_net_comment_message_activity, "field 'llNoNetCommentMessageActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvCommentMessageActivity = null;
    target.llNoDataCommentMessageActivity = null;
    target.tvRefreshCommentMessageActivity = null;
    target.llNoNetCommentMessageActivity = null;

    // Detaching the listener ends its hold on the fragment through the captured target.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
