/*
 * Binds VerificationActivity's annotated fields to views found under a given root view and sends
 * clicks on the back row and the resend button to onViewClicked. The constructor must run before
 * the activity touches any bound field, because every lookup is a required one that throws when
 * the id is missing or has the wrong type. unbind reverses the binding: it nulls every field and
 * detaches both click listeners. A second unbind throws IllegalStateException, because target is
 * cleared on the first call.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the "already cleared" flag.
   */
  private VerificationActivity target;

  /**
   * The resend button and back row views are kept only so that unbind can remove their listeners.
   */
  private View againView;

  private View backView;

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    // Reused for the two views that take both a field and a click listener.
    View view;
    target.titleVerificationActivity = Utils.findRequiredViewAsType(source, R.id.title_verification_activity, "field 'titleVerificationActivity'", StatusBarLayout.class);
    // The description string becomes part of the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_back_verification_activity, "field 'rlBackVerificationActivity' and method 'onViewClicked'");
    // castView checks the view's type against RelativeLayout and reports the field name when it
    // does not match.
    target.rlBackVerificationActivity = Utils.castView(view, R.id.rl_back_verification_activity, "field 'rlBackVerificationActivity'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or resend
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneHintVerificationActivity = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint_verification_activity, "field 'tvPhoneHintVerificationActivity'", TextView.class);
    target.et1VerificationActivity = Utils.findRequiredViewAsType(source, R.id.et1_verification_activity, "field 'et1VerificationActivity'", EditText.class);
    target.et2VerificationActivity = Utils.findRequiredViewAsType(source, R.id.et2_verification_activity, "field 'et2VerificationActivity'", EditText.class);
    target.et3VerificationActivity = Utils.findRequiredViewAsType(source, R.id.et3_verification_activity, "field 'et3VerificationActivity'", EditText.class);
    target.et4VerificationActivity = Utils.findRequiredViewAsType(source, R.id.et4_verification_activity, "field 'et4VerificationActivity'", EditText.class);
    target.et5VerificationActivity = Utils.findRequiredViewAsType(source, R.id.et5_verification_activity, "field 'et5VerificationActivity'", EditText.class);
    target.et6VerificationActivity = Utils.findRequiredViewAsType(source, R.id.et6_verification_activity, "field 'et6VerificationActivity'", EditText.class);
    // The resend button is bound both as a field and as a click source, the same way as the back
    // row.
    view = Utils.findRequiredView(source, R.id.btn_again_verification_activity, "field 'btnAgainVerificationActivity' and method 'onViewClicked'");
    target.btnAgainVerificationActivity = Utils.castView(view, R.id.btn_again_verification_activity, "field 'btnAgainVerificationActivity'", Button.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six indicator views are bound as plain View without a cast, since only their background
    // is changed.
    target.view1VerificationActivity = Utils.findRequiredView(source, R.id.view1_verification_activity, "field 'view1VerificationActivity'");
    target.view2VerificationActivity = Utils.findRequiredView(source, R.id.view2_verification_activity, "field 'view2VerificationActivity'");
    target.view3VerificationActivity = Utils.findRequiredView(source, R.id.view3_verification_activity, "field 'view3VerificationActivity'");
    target.view4VerificationActivity = Utils.findRequiredView(source, R.id.view4_verification_activity, "field 'view4VerificationActivity'");
    target.view5VerificationActivity = Utils.findRequiredView(source, R.id.view5_verification_activity, "field 'view5VerificationActivity'");
    target.view6VerificationActivity = Utils.findRequiredView(source, R.id.view6_verification_activity, "field 'view6VerificationActivity'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no references to the unbound views.
    target.titleVerificationActivity = null;
    target.rlBackVerificationActivity = null;
    target.tvPhoneHintVerificationActivity = null;
    target.et1VerificationActivity = null;
    target.et2VerificationActivity = null;
    target.et3VerificationActivity = null;
    target.et4VerificationActivity = null;
    target.et5VerificationActivity = null;
    target.et6VerificationActivity = null;
    target.btnAgainVerificationActivity = null;
    target.view1VerificationActivity = null;
    target.view2VerificationActivity = null;
    target.view3VerificationActivity = null;
    target.view4VerificationActivity = null;
    target.view5VerificationActivity = null;
    target.view6VerificationActivity = null;

    // The listeners capture target, so they are detached before the views are released.
    backView.setOnClickListener(null);
    backView = null;
    againView.setOnClickListener(null);
    againView = null;
  }
}
