/*
 * Binds SettingActivity's six view fields from source by id, and sends clicks on the change-phone
 * row, clear-cache row and logout text to the activity's onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners, and it throws if called a second time.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can detach each listener.
   */
  private View viewChangePhone;

  private View viewClearCache;

  private View viewQuitLogin;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is cast into its field and also given a listener.
    View view;
    target.tvPhontSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_phont_setting_activity, "field 'tvPhontSettingActivity'", TextView.class);
    // A missing id stops binding with an error that names this field and method.
    view = Utils.findRequiredView(source, R.id.rl_change_phont_setting_activity, "field 'rlChangePhontSettingActivity' and method 'onViewClicked'");
    target.rlChangePhontSettingActivity = Utils.castView(view, R.id.rl_change_phont_setting_activity, "field 'rlChangePhontSettingActivity'", RelativeLayout.class);
    viewChangePhone = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the first, so
    // one tap opens one ChangePhoneActivity or one logout dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCatchSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_catch_setting_activity, "field 'tvCatchSettingActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_catch_setting_activity, "field 'rlClearCatchSettingActivity' and method 'onViewClicked'");
    target.rlClearCatchSettingActivity = Utils.castView(view, R.id.rl_clear_catch_setting_activity, "field 'rlClearCatchSettingActivity'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version text is bound without a listener because onViewClicked does not handle it.
    target.tvVersionsInfoSettingActivity = Utils.findRequiredViewAsType(source, R.id.tv_versions_info_setting_activity, "field 'tvVersionsInfoSettingActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quit_login_setting_activity, "field 'tvQuitLoginSettingActivity' and method 'onViewClicked'");
    target.tvQuitLoginSettingActivity = Utils.castView(view, R.id.tv_quit_login_setting_activity, "field 'tvQuitLoginSettingActivity'", TextView.class);
    viewQuitLogin = view;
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
    SettingActivity target = this.target;
    // target also acts as the bound flag: it is non-null until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhontSettingActivity = null;
    target.rlChangePhontSettingActivity = null;
    target.tvCatchSettingActivity = null;
    target.rlClearCatchSettingActivity = null;
    target.tvVersionsInfoSettingActivity = null;
    target.tvQuitLoginSettingActivity = null;

    // Removing the listeners ends their hold on the activity through target.
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewQuitLogin.setOnClickListener(null);
    viewQuitLogin = null;
  }
}
