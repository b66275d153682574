/*
 * Connects a JobDetailsActivity to its layout. The constructor looks up each required view under
 * the given source view, casts it to the declared type and writes it into the activity's fields.
 * It also attaches debounced click listeners, and every one of them calls the activity's
 * onViewClicked. Views that carry a listener are kept in this object's own fields as well, because
 * unbind must still reach them to detach the listeners after the activity's fields are cleared.
 * The constructor runs on the UI thread before the activity uses its bound views, and unbind may
 * be called only once.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private JobDetailsActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; the activity's own copies
   * are nulled separately.
   */
  private View tvRightApplyView;

  private View rlAddressView;

  private View rlCompanyInfoView;

  private View llShowMoreView;

  /**
   * The phone-apply button is bound for clicks only, so this field is the only reference to it.
   */
  private View phoneApplyView;

  @UiThread
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent under source or the view has another type, so a layout change that drops or
    // retypes a view fails here rather than later with a null.
    target.tvJobNameJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_job_name_job_details_activity, "field 'tvJobNameJobDetailsActivity'", TextView.class);
    target.tvMoneyJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_money_job_details_activity, "field 'tvMoneyJobDetailsActivity'", TextView.class);
    target.tvUnitJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_unit_job_details_activity, "field 'tvUnitJobDetailsActivity'", TextView.class);
    // For clickable views the lookup and the cast are split, so the uncast View can be stored for
    // unbind and also receive the listener; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right_apply_job_details_activity, "field 'tvRightApplyJobDetailsActivity' and method 'onViewClicked'");
    target.tvRightApplyJobDetailsActivity = Utils.castView(view, R.id.tv_right_apply_job_details_activity, "field 'tvRightApplyJobDetailsActivity'", TextView.class);
    tvRightApplyView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a rapid double tap calls onViewClicked once.
    // The clicked view is passed through, so the shared handler can tell which of the five views
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLableJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_lable_job_details_activity, "field 'tvLableJobDetailsActivity'", TextView.class);
    target.tvAddressJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_address_job_details_activity, "field 'tvAddressJobDetailsActivity'", TextView.class);
    target.tvDistanceJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_distance_job_details_activity, "field 'tvDistanceJobDetailsActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_job_details_activity, "field 'rlAddressJobDetailsActivity' and method 'onViewClicked'");
    target.rlAddressJobDetailsActivity = Utils.castView(view, R.id.rl_address_job_details_activity, "field 'rlAddressJobDetailsActivity'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyNameJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_company_name_job_details_activity, "field 'tvCompanyNameJobDetailsActivity'", TextView.class);
    target.ivCompanyAuthenticationJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.iv_company_authentication_job_details_activity, "field 'ivCompanyAuthenticationJobDetailsActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_info_job_details_activity, "field 'rlCompanyInfoJobDetailsActivity' and method 'onViewClicked'");
    target.rlCompanyInfoJobDetailsActivity = Utils.castView(view, R.id.rl_company_info_job_details_activity, "field 'rlCompanyInfoJobDetailsActivity'", RelativeLayout.class);
    rlCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJobTypeJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_job_type_job_details_activity, "field 'tvJobTypeJobDetailsActivity'", TextView.class);
    target.tvSexJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_sex_job_details_activity, "field 'tvSexJobDetailsActivity'", TextView.class);
    target.tvAgeJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_age_job_details_activity, "field 'tvAgeJobDetailsActivity'", TextView.class);
    target.llJobRequireJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.ll_job_require_job_details_activity, "field 'llJobRequireJobDetailsActivity'", LinearLayout.class);
    target.llJobNumberJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.ll_job_number_job_details_activity, "field 'llJobNumberJobDetailsActivity'", LinearLayout.class);
    target.tvJobDayNumberDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_job_number_job_details_activity, "field 'tvJobDayNumberDetailsActivity'", TextView.class);
    target.tvJobContentJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_job_content_job_details_activity, "field 'tvJobContentJobDetailsActivity'", TextView.class);
    target.ivShowMoreJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.iv_show_more_job_details_activity, "field 'ivShowMoreJobDetailsActivity'", ImageView.class);
    target.tvShowMoreJobDetailsActivity = Utils.findRequiredViewAsType(source, R.id.tv_show_more_job_details_activity, "field 'tvShowMoreJobDetailsActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_more_job_details_activity, "field 'llShowMoreJobDetailsActivity' and method 'onViewClicked'");
    target.llShowMoreJobDetailsActivity = Utils.castView(view, R.id.ll_show_more_job_details_activity, "field 'llShowMoreJobDetailsActivity'", LinearLayout.class);
    llShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svJobDetailActivity = Utils.findRequiredViewAsType(source, R.id.sv_job_detail_activity, "field 'svJobDetailActivity'", ScrollView.class);
    // Only a method is bound to this id, so the error text names no field and no cast is done.
    view = Utils.findRequiredView(source, R.id.tv_phone_apply_job_details_activity, "method 'onViewClicked'");
    phoneApplyView = view;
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
    // The target is copied into a local and the field is nulled before any view is cleared, so a
    // repeated unbind call hits the null check and throws instead of touching released views.
    JobDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any activity code
    // that reads them after unbind sees null.
    target.tvJobNameJobDetailsActivity = null;
    target.tvMoneyJobDetailsActivity = null;
    target.tvUnitJobDetailsActivity = null;
    target.tvRightApplyJobDetailsActivity = null;
    target.tvLableJobDetailsActivity = null;
    target.tvAddressJobDetailsActivity = null;
    target.tvDistanceJobDetailsActivity = null;
    target.rlAddressJobDetailsActivity = null;
    target.tvCompanyNameJobDetailsActivity = null;
    target.ivCompanyAuthenticationJobDetailsActivity = null;
    target.rlCompanyInfoJobDetailsActivity = null;
    target.tvJobTypeJobDetailsActivity = null;
    target.tvSexJobDetailsActivity = null;
    target.tvAgeJobDetailsActivity = null;
    target.llJobRequireJobDetailsActivity = null;
    target.llJobNumberJobDetailsActivity = null;
    target.tvJobDayNumberDetailsActivity = null;
    target.tvJobContentJobDetailsActivity = null;
    target.ivShowMoreJobDetailsActivity = null;
    target.tvShowMoreJobDetailsActivity = null;
    target.llShowMoreJobDetailsActivity = null;
    target.svJobDetailActivity = null;

    // Each anonymous listener captures the target activity, so leaving the listeners on the views
    // would keep the activity reachable through them.
    tvRightApplyView.setOnClickListener(null);
    tvRightApplyView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlCompanyInfoView.setOnClickListener(null);
    rlCompanyInfoView = null;
    llShowMoreView.setOnClickListener(null);
    llShowMoreView = null;
    phoneApplyView.setOnClickListener(null);
    phoneApplyView = null;
  }
}
