/*
 * Binds CompanyPostActivity's annotated view fields by id when constructed, and clears them again
 * in unbind. Each clickable view gets a DebouncingOnClickListener that passes the click to the
 * activity's onViewClicked. That method then switches on the view id. The five clickable views are
 * also kept here, so unbind can detach their listeners. Views that are looked up but not clickable
 * are only assigned to the target.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class CompanyPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CompanyPostActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View backView;

  private View chooseView;

  private View searchView;

  private View recommendView;

  private View nearbyView;

  @UiThread
  public CompanyPostActivity_ViewBinding(final CompanyPostActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from source or the view has the wrong type, and
    // the message names the field involved.
    target.titleCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.title_company_post_activity, "field 'titleCompanyPostActivity'", StatusBarLayout.class);
    // Clickable views are first looked up as plain View, then cast for the field. The uncast view
    // is kept, and the click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.tv_back_company_post_activity, "field 'tvBackCompanyPostActivity' and method 'onViewClicked'");
    target.tvBackCompanyPostActivity = Utils.castView(view, R.id.tv_back_company_post_activity, "field 'tvBackCompanyPostActivity'", TextView.class);
    backView = view;
    // The debouncing wrapper stops rapid repeat taps from reaching onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_company_post_activity, "field 'tvChooseCompanyPostActivity' and method 'onViewClicked'");
    target.tvChooseCompanyPostActivity = Utils.castView(view, R.id.tv_choose_company_post_activity, "field 'tvChooseCompanyPostActivity'", TextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrow icon next to the choose label is bound but not clickable, so only a tap on the
    // label itself opens the industry popup.
    target.ivChooseCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.iv_choose_company_post_activity, "field 'ivChooseCompanyPostActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_company_post_activity, "field 'ivSearchCompanyPostActivity' and method 'onViewClicked'");
    target.ivSearchCompanyPostActivity = Utils.castView(view, R.id.iv_search_company_post_activity, "field 'ivSearchCompanyPostActivity'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRecommendCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.tv_recommend_company_post_activity, "field 'tvRecommendCompanyPostActivity'", TextView.class);
    target.ivRecommendCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.iv_recommend_company_post_activity, "field 'ivRecommendCompanyPostActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend_company_post_activity, "field 'llRecommendCompanyPostActivity' and method 'onViewClicked'");
    target.llRecommendCompanyPostActivity = Utils.castView(view, R.id.ll_recommend_company_post_activity, "field 'llRecommendCompanyPostActivity'", RelativeLayout.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNearbyCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.tv_nearby_company_post_activity, "field 'tvNearbyCompanyPostActivity'", TextView.class);
    target.ivNearbyCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.iv_nearby_company_post_activity, "field 'ivNearbyCompanyPostActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nearby_company_post_activity, "field 'llNearbyCompanyPostActivity' and method 'onViewClicked'");
    target.llNearbyCompanyPostActivity = Utils.castView(view, R.id.ll_nearby_company_post_activity, "field 'llNearbyCompanyPostActivity'", RelativeLayout.class);
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout is the anchor that showIndustryPopup hangs the popup below.
    target.rlCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.rl_company_post_activity, "field 'rlCompanyPostActivity'", RelativeLayout.class);
    target.vpCompanyPostActivity = Utils.findRequiredViewAsType(source, R.id.vp_company_post_activity, "field 'vpCompanyPostActivity'", ViewPager.class);
  }

  /**
   * Subclasses that override this must call it, as marked by CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyPostActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so later calls see the binding as already cleared.
    this.target = null;

    // Nulls every bound field, so the activity no longer holds these views after unbinding.
    target.titleCompanyPostActivity = null;
    target.tvBackCompanyPostActivity = null;
    target.tvChooseCompanyPostActivity = null;
    target.ivChooseCompanyPostActivity = null;
    target.ivSearchCompanyPostActivity = null;
    target.tvRecommendCompanyPostActivity = null;
    target.ivRecommendCompanyPostActivity = null;
    target.llRecommendCompanyPostActivity = null;
    target.tvNearbyCompanyPostActivity = null;
    target.ivNearbyCompanyPostActivity = null;
    target.llNearbyCompanyPostActivity = null;
    target.rlCompanyPostActivity = null;
    target.vpCompanyPostActivity = null;

    // Detaching each listener breaks the link from the view back to the target through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    nearbyView.setOnClickListener(null);
    nearbyView = null;
  }
}
