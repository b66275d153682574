/*
 * Connects CompanyInfoActivity to its layout. The constructor looks up each bound view by id in
 * source and stores it in the activity's field. It also attaches debounced click listeners that
 * forward to onViewClicked for the two tab rows, the evaluate view and the phone view. The four
 * clickable views are kept in fields here so unbind can detach their listeners. unbind reverses
 * all of this once: it clears the target, nulls every view field on the activity and removes the
 * listeners.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private CompanyInfoActivity target;

  private View viewJob;

  private View viewDynamic;

  /**
   * The evaluate and phone views have no field on the activity, so these references are the only
   * way unbind can reach them to remove their listeners.
   */
  private View viewEvaluate;

  private View viewPhoneConsult;

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error message.
    target.ivLogoCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.iv_logo_company_info_activity, "field 'ivLogoCompanyInfoActivity'", ImageView.class);
    target.tvNameCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.tv_name_company_info_activity, "field 'tvNameCompanyInfoActivity'", TextView.class);
    target.llCompanyAuthenticationCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.ll_company_authentication_company_info_activity, "field 'llCompanyAuthenticationCompanyInfoActivity'", LinearLayout.class);
    target.llLableCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.ll_lable_company_info_activity, "field 'llLableCompanyInfoActivity'", LinearLayout.class);
    target.tvInfoCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.tv_info_company_info_activity, "field 'tvInfoCompanyInfoActivity'", TextView.class);
    target.rvCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.rv_company_info_activity, "field 'rvCompanyInfoActivity'", RecyclerView.class);
    target.tvJobCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.tv_job_company_info_activity, "field 'tvJobCompanyInfoActivity'", TextView.class);
    target.ivJobCompanyInfoActvity = Utils.findRequiredViewAsType(source, R.id.iv_job_company_info_actvity, "field 'ivJobCompanyInfoActvity'", ImageView.class);
    // This view is both stored in a field and given a click handler, so it is found once and cast
    // separately; the description string names both uses.
    view = Utils.findRequiredView(source, R.id.ll_job_company_info_activity, "field 'llJobCompanyInfoActivity' and method 'onViewClicked'");
    target.llJobCompanyInfoActivity = Utils.castView(view, R.id.ll_job_company_info_activity, "field 'llJobCompanyInfoActivity'", LinearLayout.class);
    viewJob = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDynamicCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_company_info_activity, "field 'tvDynamicCompanyInfoActivity'", TextView.class);
    target.ivDynamicCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_company_info_activity, "field 'ivDynamicCompanyInfoActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dynamic_company_info_activity, "field 'llDynamicCompanyInfoActivity' and method 'onViewClicked'");
    target.llDynamicCompanyInfoActivity = Utils.castView(view, R.id.ll_dynamic_company_info_activity, "field 'llDynamicCompanyInfoActivity'", LinearLayout.class);
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkHintCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.tv_work_hint_company_info_activity, "field 'tvWorkHintCompanyInfoActivity'", TextView.class);
    target.vpCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.vp_company_info_activity, "field 'vpCompanyInfoActivity'", ViewPager.class);
    // Bound as a plain View with no type check, because the activity's field is declared as View.
    target.viewCompanyInfoActivity = Utils.findRequiredView(source, R.id.view_company_info_activity, "field 'viewCompanyInfoActivity'");
    target.ablCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.abl_company_info_activity, "field 'ablCompanyInfoActivity'", AppBarLayout.class);
    target.coorCompanyInfoActivity = Utils.findRequiredViewAsType(source, R.id.coor_company_info_activity, "field 'coorCompanyInfoActivity'", CoordinatorLayout.class);
    // Only a click handler is needed for this id, so no field of the activity is set.
    view = Utils.findRequiredView(source, R.id.ll_evaluate_company_info_activity, "method 'onViewClicked'");
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_consult_company_info_activity, "method 'onViewClicked'");
    viewPhoneConsult = view;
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
    CompanyInfoActivity target = this.target;
    // A second call finds the target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbinding starts.
    target.ivLogoCompanyInfoActivity = null;
    target.tvNameCompanyInfoActivity = null;
    target.llCompanyAuthenticationCompanyInfoActivity = null;
    target.llLableCompanyInfoActivity = null;
    target.tvInfoCompanyInfoActivity = null;
    target.rvCompanyInfoActivity = null;
    target.tvJobCompanyInfoActivity = null;
    target.ivJobCompanyInfoActvity = null;
    target.llJobCompanyInfoActivity = null;
    target.tvDynamicCompanyInfoActivity = null;
    target.ivDynamicCompanyInfoActivity = null;
    target.llDynamicCompanyInfoActivity = null;
    target.tvWorkHintCompanyInfoActivity = null;
    target.vpCompanyInfoActivity = null;
    target.viewCompanyInfoActivity = null;
    target.ablCompanyInfoActivity = null;
    target.coorCompanyInfoActivity = null;

    // Each listener is removed before its view reference is dropped, because the listeners hold
    // the target activity.
    viewJob.setOnClickListener(null);
    viewJob = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewPhoneConsult.setOnClickListener(null);
    viewPhoneConsult = null;
  }
}
