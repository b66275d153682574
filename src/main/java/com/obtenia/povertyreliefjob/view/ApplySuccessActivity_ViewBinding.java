/*
 * Wires ApplySuccessActivity's text view by resource id: the constructor looks up the required
 * view, stores it in the activity's field and routes its clicks to onViewClicked through a
 * debouncing listener. unbind undoes this and may run only once.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  private View clickView;

  @UiThread
  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, if the layout lacks this id, so a missing
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_post_list_apply_success_activity, "field 'tvPostListApplySuccessActivity' and method 'onViewClicked'");
    target.tvPostListApplySuccessActivity = Utils.castView(view, R.id.tv_post_list_apply_success_activity, "field 'tvPostListApplySuccessActivity'", TextView.class);
    // The view is kept so unbind can still detach its listener after the target's field is
    // cleared.
    clickView = view;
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
    ApplySuccessActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostListApplySuccessActivity = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
