/*
 * Binds GuideActivity's pager and entry text view by id and sends entry clicks to onViewClicked
 * through a debouncing listener. unbind clears both fields and the listener, and fails if it is
 * called twice.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View clickView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, throwing with the field description
    // if the id is missing or the view is of another type.
    target.vpGuideActivity = Utils.findRequiredViewAsType(source, R.id.vp_guide_activity, "field 'vpGuideActivity'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_activity, "field 'tvGuideActivity' and method 'onViewClicked'");
    target.tvGuideActivity = Utils.castView(view, R.id.tv_guide_activity, "field 'tvGuideActivity'", TextView.class);
    clickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap starts MainActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuideActivity = null;
    target.tvGuideActivity = null;

    // clickView keeps the view reachable after the target's field is nulled, so its listener can
    // still be removed here.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
