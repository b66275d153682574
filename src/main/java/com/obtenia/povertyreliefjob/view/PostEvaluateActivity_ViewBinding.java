/*
 * Binds PostEvaluateActivity's rating bar, text field and star row by id and sends clicks on the
 * submit view to the no-argument onViewClicked. The submit view has no field on the activity, so
 * this class holds the only reference needed to detach its listener in unbind, which may run once.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PostEvaluateActivity_ViewBinding implements Unbinder {
  private PostEvaluateActivity target;

  /**
   * Saved because the activity keeps no field for the submit view, yet unbind must clear its
   * listener.
   */
  private View commitView;

  @UiThread
  public PostEvaluateActivity_ViewBinding(final PostEvaluateActivity target, View source) {
    this.target = target;

    target.ratingbarPostEvaluateActivity = Utils.findRequiredViewAsType(source, R.id.ratingbar_post_evaluate_activity, "field 'ratingbarPostEvaluateActivity'", SimpleRatingBar.class);
    target.etPostEvaluateActivity = Utils.findRequiredViewAsType(source, R.id.et_post_evaluate_activity, "field 'etPostEvaluateActivity'", EditText.class);
    target.llStartPostEvaluateActivity = Utils.findRequiredViewAsType(source, R.id.ll_start_post_evaluate_activity, "field 'llStartPostEvaluateActivity'", LinearLayout.class);
    View view;
    // Still looked up as required, so the layout must contain this id even though no field takes
    // it.
    view = Utils.findRequiredView(source, R.id.tv_commit_evaluate_post_evaluate_activity, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the handler takes no argument and serves a single
        // button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostEvaluateActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbarPostEvaluateActivity = null;
    target.etPostEvaluateActivity = null;
    target.llStartPostEvaluateActivity = null;

    // The listener captures target, so it is removed to end the view's reference back to the
    // activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
