/*
 * Connects CommentMessageActivity's annotated fields to views in its layout and sends taps on the
 * two tab containers to onViewClicked. The constructor looks up each view by id in the given
 * source view and stores it on the target. unbind undoes this by nulling those fields and
 * detaching both click listeners. The two tab containers are also kept here, so unbind can still
 * reach them after the target's fields are cleared.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class CommentMessageActivity_ViewBinding implements Unbinder {
  private CommentMessageActivity target;

  private View replyToMeView;

  private View myReplyView;

  @UiThread
  public CommentMessageActivity_ViewBinding(final CommentMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type. The layout and the fields must therefore change
    // together.
    target.tvReplyToMeCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.tv_reply_to_me_comment_message_activity, "field 'tvReplyToMeCommentMessageActivity'", TextView.class);
    target.ivReplyToMeCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.iv_reply_to_me_comment_message_activity, "field 'ivReplyToMeCommentMessageActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reply_to_me_comment_message_activity, "field 'llReplyToMeCommentMessageActivity' and method 'onViewClicked'");
    target.llReplyToMeCommentMessageActivity = Utils.castView(view, R.id.ll_reply_to_me_comment_message_activity, "field 'llReplyToMeCommentMessageActivity'", RelativeLayout.class);
    // Kept so unbind can remove this listener after the activity's field has been nulled.
    replyToMeView = view;
    // The debouncing listener ignores taps that follow in quick succession, so a fast double tap
    // on a tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyReplyCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.tv_my_reply_comment_message_activity, "field 'tvMyReplyCommentMessageActivity'", TextView.class);
    target.ivMyReplyCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.iv_my_reply_comment_message_activity, "field 'ivMyReplyCommentMessageActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_reply_comment_message_activity, "field 'llMyReplyCommentMessageActivity' and method 'onViewClicked'");
    target.llMyReplyCommentMessageActivity = Utils.castView(view, R.id.ll_my_reply_comment_message_activity, "field 'llMyReplyCommentMessageActivity'", RelativeLayout.class);
    myReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpCommentMessageActivity = Utils.findRequiredViewAsType(source, R.id.vp_comment_message_activity, "field 'vpCommentMessageActivity'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyToMeCommentMessageActivity = null;
    target.ivReplyToMeCommentMessageActivity = null;
    target.llReplyToMeCommentMessageActivity = null;
    target.tvMyReplyCommentMessageActivity = null;
    target.ivMyReplyCommentMessageActivity = null;
    target.llMyReplyCommentMessageActivity = null;
    target.vpCommentMessageActivity = null;

    // Removing the listeners ends their hold on the activity through the captured target.
    replyToMeView.setOnClickListener(null);
    replyToMeView = null;
    myReplyView.setOnClickListener(null);
    myReplyView = null;
  }
}
