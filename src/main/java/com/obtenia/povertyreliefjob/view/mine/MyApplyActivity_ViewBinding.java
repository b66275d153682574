/*
 * Connects MyApplyActivity's tab fields to views found in a given view tree, routes clicks on the
 * five tab rows to onViewClicked, and undoes both in unbind. The constructor looks up each label,
 * indicator and row by id, keeps the rows again in its own fields, and gives each row a debouncing
 * click listener that calls back into the activity. unbind may run only once; afterwards the
 * activity's view fields are null and the rows hold no listeners.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyApplyActivity target;

  /**
   * Row views are kept here so that unbind can remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View viewAllApply;

  private View viewApply;

  private View viewInterview;

  private View viewEnroll;

  private View viewComplete;

  @UiThread
  public MyApplyActivity_ViewBinding(final MyApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvAllApplyMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.tv_all_apply_my_apply_activity, "field 'tvAllApplyMyApplyActivity'", TextView.class);
    target.ivAllApplyMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.iv_all_apply_my_apply_activity, "field 'ivAllApplyMyApplyActivity'", ImageView.class);
    // The row is first fetched as a plain View so the same reference can both be cast into the
    // activity's field and be kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_all_apply_my_apply_activity, "field 'rlAllApplyMyApplyActivity' and method 'onViewClicked'");
    target.rlAllApplyMyApplyActivity = Utils.castView(view, R.id.rl_all_apply_my_apply_activity, "field 'rlAllApplyMyApplyActivity'", RelativeLayout.class);
    viewAllApply = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself through a
    // post to the main thread, so a rapid double tap calls onViewClicked only once. The anonymous
    // class captures target, which is why unbind removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvApplyMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.tv_apply_my_apply_activity, "field 'tvApplyMyApplyActivity'", TextView.class);
    target.ivApplyMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.iv_apply_my_apply_activity, "field 'ivApplyMyApplyActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_my_apply_activity, "field 'rlApplyMyApplyActivity' and method 'onViewClicked'");
    target.rlApplyMyApplyActivity = Utils.castView(view, R.id.rl_apply_my_apply_activity, "field 'rlApplyMyApplyActivity'", RelativeLayout.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInterviewMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.tv_interview_my_apply_activity, "field 'tvInterviewMyApplyActivity'", TextView.class);
    target.ivInterviewMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.iv_interview_my_apply_activity, "field 'ivInterviewMyApplyActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_interview_my_apply_activity, "field 'rlInterviewMyApplyActivity' and method 'onViewClicked'");
    target.rlInterviewMyApplyActivity = Utils.castView(view, R.id.rl_interview_my_apply_activity, "field 'rlInterviewMyApplyActivity'", RelativeLayout.class);
    viewInterview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEnrollMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.tv_enroll_my_apply_activity, "field 'tvEnrollMyApplyActivity'", TextView.class);
    target.ivEnrollMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.iv_enroll_my_apply_activity, "field 'ivEnrollMyApplyActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_enroll_my_apply_activity, "field 'rlEnrollMyApplyActivity' and method 'onViewClicked'");
    target.rlEnrollMyApplyActivity = Utils.castView(view, R.id.rl_enroll_my_apply_activity, "field 'rlEnrollMyApplyActivity'", RelativeLayout.class);
    viewEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompleteMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.tv_complete_my_apply_activity, "field 'tvCompleteMyApplyActivity'", TextView.class);
    target.ivCompleteMyApplyActivity = Utils.findRequiredViewAsType(source, R.id.iv_complete_my_apply_activity, "field 'ivCompleteMyApplyActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_complete_my_apply_activity, "field 'rlCompleteMyApplyActivity' and method 'onViewClicked'");
    target.rlCompleteMyApplyActivity = Utils.castView(view, R.id.rl_complete_my_apply_activity, "field 'rlCompleteMyApplyActivity'", RelativeLayout.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so from here on this binding holds no reference to the
    // activity.
    this.target = null;

    // Nulling the activity's view fields means it no longer keeps the view tree reachable, even if
    // the activity object itself lives on.
    target.tvAllApplyMyApplyActivity = null;
    target.ivAllApplyMyApplyActivity = null;
    target.rlAllApplyMyApplyActivity = null;
    target.tvApplyMyApplyActivity = null;
    target.ivApplyMyApplyActivity = null;
    target.rlApplyMyApplyActivity = null;
    target.tvInterviewMyApplyActivity = null;
    target.ivInterviewMyApplyActivity = null;
    target.rlInterviewMyApplyActivity = null;
    target.tvEnrollMyApplyActivity = null;
    target.ivEnrollMyApplyActivity = null;
    target.rlEnrollMyApplyActivity = null;
    target.tvCompleteMyApplyActivity = null;
    target.ivCompleteMyApplyActivity = null;
    target.rlCompleteMyApplyActivity = null;

    // Removing each listener drops its captured reference to the activity, and the row reference
    // is then released as well.
    viewAllApply.setOnClickListener(null);
    viewAllApply = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewInterview.setOnClickListener(null);
    viewInterview = null;
    viewEnroll.setOnClickListener(null);
    viewEnroll = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
