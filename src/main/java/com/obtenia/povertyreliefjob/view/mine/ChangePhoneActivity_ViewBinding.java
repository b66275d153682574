/*
 * Binds ChangePhoneActivity's two EditTexts and two TextViews from the root view and routes clicks
 * on both TextViews to the activity's onViewClicked(View), which switches on the view id. A
 * missing id or wrong view type throws IllegalStateException naming the field. unbind may run
 * once; it nulls the four fields and detaches both listeners.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View getVerificationView;

  private View sureView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPhoneChangePhoneActivity = Utils.findRequiredViewAsType(source, R.id.et_new_phone_change_phone_activity, "field 'etNewPhoneChangePhoneActivity'", EditText.class);
    target.etVerificationChangePhoneActivity = Utils.findRequiredViewAsType(source, R.id.et_verification_change_phone_activity, "field 'etVerificationChangePhoneActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_change_phone_activity, "field 'tvGetVerificationChangePhoneActivity' and method 'onViewClicked'");
    target.tvGetVerificationChangePhoneActivity = Utils.castView(view, R.id.tv_get_verification_change_phone_activity, "field 'tvGetVerificationChangePhoneActivity'", TextView.class);
    // Kept so unbind can remove this listener after the activity's field has been nulled.
    getVerificationView = view;
    // The listener captures the final constructor parameter, so it would keep calling the activity
    // unless unbind removes it; debouncing drops extra clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_change_phone_activity, "field 'tvSureChangePhoneActivity' and method 'onViewClicked'");
    target.tvSureChangePhoneActivity = Utils.castView(view, R.id.tv_sure_change_phone_activity, "field 'tvSureChangePhoneActivity'", TextView.class);
    sureView = view;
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
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhoneChangePhoneActivity = null;
    target.etVerificationChangePhoneActivity = null;
    target.tvGetVerificationChangePhoneActivity = null;
    target.tvSureChangePhoneActivity = null;

    // Listeners are detached after the fields are cleared, through the saved views rather than the
    // activity's now-null fields.
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
