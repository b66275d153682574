/*
 * Binds the feedback EditText and commit Button and routes debounced commit clicks to the
 * no-argument onViewClicked; a missing or mistyped view throws IllegalStateException. unbind
 * clears both fields and the listener once, and throws if called again.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View commitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedbackActivity = Utils.findRequiredViewAsType(source, R.id.et_feedback_activity, "field 'etFeedbackActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_feedback_activity, "field 'btnCommitFeedbackActivity' and method 'onViewClicked'");
    target.btnCommitFeedbackActivity = Utils.castView(view, R.id.btn_commit_feedback_activity, "field 'btnCommitFeedbackActivity'", Button.class);
    // Saved so unbind can detach the listener, which holds the activity through the final
    // constructor parameter.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackActivity = null;
    target.btnCommitFeedbackActivity = null;

    // Without this, the button's listener would still reach the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
