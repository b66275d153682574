/*
 * Connects HomeFragment's layout to its fields and click handler. The constructor finds each view
 * by id in the inflated source, casts it to the field's type and assigns it on the fragment. For
 * five views it also installs a click listener that forwards to onViewClicked. It keeps its own
 * references to those five views so unbind can detach their listeners. unbind nulls every bound
 * field on the fragment and works once; a second call throws.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * The five clickable views are held here only so unbind can remove their listeners.
   */
  private View locationView;

  private View searchView;

  private View companyView;

  private View fileView;

  private View communityView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into its field, remembered and given a
    // listener before moving to the next one.
    View view;
    // Each lookup fails with an error if the id is absent from source or has another type; the
    // string names the field, and the method where there is one, for that error.
    target.stHomeFragment = Utils.findRequiredViewAsType(source, R.id.st_home_fragment, "field 'stHomeFragment'", StatusBarLayout.class);
    target.tvLocationHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_location_home_fragment, "field 'tvLocationHomeFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location_home_fragment, "field 'llLocationHomeFragment' and method 'onViewClicked'");
    target.llLocationHomeFragment = Utils.castView(view, R.id.ll_location_home_fragment, "field 'llLocationHomeFragment'", LinearLayout.class);
    locationView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_home_fragment, "field 'llSearchHomeFragment' and method 'onViewClicked'");
    target.llSearchHomeFragment = Utils.castView(view, R.id.ll_search_home_fragment, "field 'llSearchHomeFragment'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpHomeFragment = Utils.findRequiredViewAsType(source, R.id.vp_home_fragment, "field 'vpHomeFragment'", ViewPager.class);
    target.llDotHomeFragment = Utils.findRequiredViewAsType(source, R.id.ll_dot_home_fragment, "field 'llDotHomeFragment'", LinearLayout.class);
    target.xrvHomeFragment = Utils.findRequiredViewAsType(source, R.id.xrv_home_fragment, "field 'xrvHomeFragment'", XRecyclerView.class);
    target.rlNoNetHomeFragment = Utils.findRequiredViewAsType(source, R.id.rl_no_net_home_fragment, "field 'rlNoNetHomeFragment'", LinearLayout.class);
    target.rlNoDataHomeFragment = Utils.findRequiredViewAsType(source, R.id.rl_no_data_home_fragment, "field 'rlNoDataHomeFragment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_company_home_fragment, "field 'llCompanyHomeFragment' and method 'onViewClicked'");
    target.llCompanyHomeFragment = Utils.castView(view, R.id.ll_company_home_fragment, "field 'llCompanyHomeFragment'", LinearLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file_home_fragment, "field 'llFileHomeFragment' and method 'onViewClicked'");
    target.llFileHomeFragment = Utils.castView(view, R.id.ll_file_home_fragment, "field 'llFileHomeFragment'", LinearLayout.class);
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community_home_fragment, "field 'llCommunityHomeFragment' and method 'onViewClicked'");
    target.llCommunityHomeFragment = Utils.castView(view, R.id.ll_community_home_fragment, "field 'llCommunityHomeFragment'", LinearLayout.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srlHomeFragment = Utils.findRequiredViewAsType(source, R.id.srl_home_fragment, "field 'srlHomeFragment'", SwipeRefreshLayout.class);
    target.scHomeFragment = Utils.findRequiredViewAsType(source, R.id.sc_home_fragment, "field 'scHomeFragment'", NestedScrollView.class);
    target.rlHomeFragment = Utils.findRequiredViewAsType(source, R.id.rl_home_fragment, "field 'rlHomeFragment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, which the null checks in
    // HomeFragment rely on when callbacks arrive late.
    target.stHomeFragment = null;
    target.tvLocationHomeFragment = null;
    target.llLocationHomeFragment = null;
    target.llSearchHomeFragment = null;
    target.vpHomeFragment = null;
    target.llDotHomeFragment = null;
    target.xrvHomeFragment = null;
    target.rlNoNetHomeFragment = null;
    target.rlNoDataHomeFragment = null;
    target.llCompanyHomeFragment = null;
    target.llFileHomeFragment = null;
    target.llCommunityHomeFragment = null;
    target.srlHomeFragment = null;
    target.scHomeFragment = null;
    target.rlHomeFragment = null;

    // Listeners are removed so the views no longer point back at the fragment through the click
    // handlers.
    locationView.setOnClickListener(null);
    locationView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    communityView.setOnClickListener(null);
    communityView = null;
  }
}
