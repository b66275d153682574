/*
 * Binds ChooseCityActivity's three @BindView fields to views found in the given source view, and
 * nulls them again on unbind.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.slistview.SListViewBaseView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that breaks binding fails at construction.
    target.slvChooseCityActivity = Utils.findRequiredViewAsType(source, R.id.slv_choose_city_activity, "field 'slvChooseCityActivity'", SListViewBaseView.class);
    target.tvLoactionChooseCityActivity = Utils.findRequiredViewAsType(source, R.id.tv_loaction_choose_city_activity, "field 'tvLoactionChooseCityActivity'", TextView.class);
    target.xrvHotCityChooseCityActivity = Utils.findRequiredViewAsType(source, R.id.xrv_hot_city_choose_city_activity, "field 'xrvHotCityChooseCityActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means only the first unbind call reaches the field clearing below.
    this.target = null;

    // After this the activity's view fields are null, so later code touching them must check for
    // null first.
    target.slvChooseCityActivity = null;
    target.tvLoactionChooseCityActivity = null;
    target.xrvHotCityChooseCityActivity = null;
  }
}
