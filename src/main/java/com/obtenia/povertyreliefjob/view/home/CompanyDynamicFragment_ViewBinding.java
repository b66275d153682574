/*
 * Binds CompanyDynamicFragment's list, no-data and no-network views from the given source view,
 * and nulls those fields on unbind.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyDynamicFragment_ViewBinding implements Unbinder {
  private CompanyDynamicFragment target;

  @UiThread
  public CompanyDynamicFragment_ViewBinding(CompanyDynamicFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so a layout
    // mismatch fails while binding.
    target.xrvCompanyDynamicFragment = Utils.findRequiredViewAsType(source, R.id.xrv_company_dynamic_fragment, "field 'xrvCompanyDynamicFragment'", XRecyclerView.class);
    target.rlNoDataCompanyDynamicFragment = Utils.findRequiredViewAsType(source, R.id.rl_no_data_company_dynamic_fragment, "field 'rlNoDataCompanyDynamicFragment'", RelativeLayout.class);
    target.rlNoNetCompanyDynamicFragment = Utils.findRequiredViewAsType(source, R.id.rl_no_net_company_dynamic_fragment, "field 'rlNoNetCompanyDynamicFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDynamicFragment target = this.target;
    // Calling unbind twice throws. Clearing target before the field resets means only the first
    // call reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why hideLoading checks the list for
    // null.
    target.xrvCompanyDynamicFragment = null;
    target.rlNoDataCompanyDynamicFragment = null;
    target.rlNoNetCompanyDynamicFragment = null;
  }
}
