/*
 * Connects the city TextView of a hot-city row holder to its layout view and releases it again.
 * The constructor looks the view up by id and type and fails with an error naming the field if it
 * is absent. unbind clears the field once and throws if called a second time.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class XRVHotCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XRVHotCityAdapter.ViewHolder target;

  @UiThread
  public XRVHotCityAdapter$ViewHolder_ViewBinding(XRVHotCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCityXrvHotCityItem = Utils.findRequiredViewAsType(source, R.id.tv_city_xrv_hot_city_item, "field 'tvCityXrvHotCityItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XRVHotCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityXrvHotCityItem = null;
  }
}
