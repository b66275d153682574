/*
 * Fills a MessageFragment's view fields from an inflated layout and wires clicks for its three
 * message rows: job, system and comment. Each row has an icon, a name, a dot, a time and an info
 * view, plus a LinearLayout container, and all three containers send their clicks to the one
 * target.onViewClicked(View). The constructor runs on the UI thread against a root view that must
 * hold every listed id. unbind undoes this once, clearing the fragment's fields and the three
 * listeners.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind knows the bindings
   * were already released.
   */
  private MessageFragment target;

  /**
   * The row containers are kept apart from the fragment's fields so unbind can still reach them to
   * remove their listeners after the fragment's references are nulled.
   */
  private View jobMessageView;

  private View systemMessageView;

  private View commentMessageView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // from source or the view is not of the requested class, so a layout mismatch fails here
    // rather than as a later NullPointerException.
    target.stMessageFragment = Utils.findRequiredViewAsType(source, R.id.st_message_fragment, "field 'stMessageFragment'", StatusBarLayout.class);
    target.ivJobMessageFragment = Utils.findRequiredViewAsType(source, R.id.iv_job_message_fragment, "field 'ivJobMessageFragment'", ImageView.class);
    target.tvNameJobMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_name_job_message_fragment, "field 'tvNameJobMessageFragment'", TextView.class);
    target.ivDotJobMessageFragment = Utils.findRequiredViewAsType(source, R.id.iv_dot_job_message_fragment, "field 'ivDotJobMessageFragment'", ImageView.class);
    target.tvTimeJobMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_time_job_message_fragment, "field 'tvTimeJobMessageFragment'", TextView.class);
    target.tvInfoJobMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_info_job_message_fragment, "field 'tvInfoJobMessageFragment'", TextView.class);
    // Clickable rows are looked up untyped first because the same View serves both as the cast
    // LinearLayout field and as the listener owner saved in jobMessageView.
    view = Utils.findRequiredView(source, R.id.ll_job_message_fragment, "field 'llJobMessageFragment' and method 'onViewClicked'");
    target.llJobMessageFragment = Utils.castView(view, R.id.ll_job_message_fragment, "field 'llJobMessageFragment'", LinearLayout.class);
    jobMessageView = view;
    // The listener calls the final constructor parameter, not this.target, so nulling the field
    // alone would not stop clicks; that is why unbind also removes it. Debouncing drops further
    // clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared onViewClicked tell the three rows apart.
        target.onViewClicked(v);
      }
    });
    target.ivSystemMessageFragment = Utils.findRequiredViewAsType(source, R.id.iv_system_message_fragment, "field 'ivSystemMessageFragment'", ImageView.class);
    target.tvNameSystemMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_name_system_message_fragment, "field 'tvNameSystemMessageFragment'", TextView.class);
    target.ivDotSystemMessageFragment = Utils.findRequiredViewAsType(source, R.id.iv_dot_system_message_fragment, "field 'ivDotSystemMessageFragment'", ImageView.class);
    target.tvTimeSystemMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_time_system_message_fragment, "field 'tvTimeSystemMessageFragment'", TextView.class);
    target.tvInfoSystemMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_info_system_message_fragment, "field 'tvInfoSystemMessageFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_message_fragment, "field 'llSystemMessageFragment' and method 'onViewClicked'");
    target.llSystemMessageFragment = Utils.castView(view, R.id.ll_system_message_fragment, "field 'llSystemMessageFragment'", LinearLayout.class);
    systemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameCommentMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment_message_fragment, "field 'tvNameCommentMessageFragment'", TextView.class);
    target.ivDotCommentMessageFragment = Utils.findRequiredViewAsType(source, R.id.iv_dot_comment_message_fragment, "field 'ivDotCommentMessageFragment'", ImageView.class);
    target.tvTimeCommentMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_time_comment_message_fragment, "field 'tvTimeCommentMessageFragment'", TextView.class);
    target.tvInfoCommentMessageFragment = Utils.findRequiredViewAsType(source, R.id.tv_info_comment_message_fragment, "field 'tvInfoCommentMessageFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_message_fragment, "field 'llCommentMessageFragment' and method 'onViewClicked'");
    target.llCommentMessageFragment = Utils.castView(view, R.id.ll_comment_message_fragment, "field 'llCommentMessageFragment'", LinearLayout.class);
    commentMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCommentMessageFragment = Utils.findRequiredViewAsType(source, R.id.iv_comment_message_fragment, "field 'ivCommentMessageFragment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before anything else makes the check below fail on any second call.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views from the layout.
    target.stMessageFragment = null;
    target.ivJobMessageFragment = null;
    target.tvNameJobMessageFragment = null;
    target.ivDotJobMessageFragment = null;
    target.tvTimeJobMessageFragment = null;
    target.tvInfoJobMessageFragment = null;
    target.llJobMessageFragment = null;
    target.ivSystemMessageFragment = null;
    target.tvNameSystemMessageFragment = null;
    target.ivDotSystemMessageFragment = null;
    target.tvTimeSystemMessageFragment = null;
    target.tvInfoSystemMessageFragment = null;
    target.llSystemMessageFragment = null;
    target.tvNameCommentMessageFragment = null;
    target.ivDotCommentMessageFragment = null;
    target.tvTimeCommentMessageFragment = null;
    target.tvInfoCommentMessageFragment = null;
    target.llCommentMessageFragment = null;
    target.ivCommentMessageFragment = null;

    // Removing each listener cuts the path from the row view back to the fragment; the saved View
    // fields are nulled after use.
    jobMessageView.setOnClickListener(null);
    jobMessageView = null;
    systemMessageView.setOnClickListener(null);
    systemMessageView = null;
    commentMessageView.setOnClickListener(null);
    commentMessageView = null;
  }
}
