/*
 * Binds a LoginActivity to its layout. The constructor finds the back control, the phone field,
 * the login button, the title bar and an image view by id and stores them in the activity's
 * fields. It gives the back and login controls debounced listeners that call onViewClicked with
 * the clicked view. unbind reverses this once, clearing the activity's fields and removing both
 * listeners.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View rlBackView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // This throws an IllegalStateException naming the field and the method if the layout lacks the
    // id; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rl_back_login_activity, "field 'rlBackLoginActivity' and method 'onViewClicked'");
    target.rlBackLoginActivity = Utils.castView(view, R.id.rl_back_login_activity, "field 'rlBackLoginActivity'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginActivity = Utils.findRequiredViewAsType(source, R.id.et_login_activity, "field 'etLoginActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_login_activity, "field 'tvLoginLoginActivity' and method 'onViewClicked'");
    target.tvLoginLoginActivity = Utils.castView(view, R.id.tv_login_login_activity, "field 'tvLoginLoginActivity'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLoginActivity = Utils.findRequiredViewAsType(source, R.id.title_login_activity, "field 'titleLoginActivity'", StatusBarLayout.class);
    target.ivWeixinLonginActivity = Utils.findRequiredViewAsType(source, R.id.iv_weixin_longin_activity, "field 'ivWeixinLonginActivity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLoginActivity = null;
    target.etLoginActivity = null;
    target.tvLoginLoginActivity = null;
    target.titleLoginActivity = null;
    target.ivWeixinLonginActivity = null;

    // Each listener captures the target, so clearing the listeners stops the views from keeping
    // the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
