/*
 * Connects MainActivity's annotated fields to views found by id under the given root and routes
 * clicks on the four tab containers to onViewClicked. Each lookup asks for a required view of the
 * expected class, so a missing id or a wrong view type fails at bind time with a message naming
 * the field or method. The constructor must run on the UI thread; unbind undoes it by nulling
 * every field on the activity and detaching the four click listeners, and it may run only once per
 * binding.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View homeClickView;
  private View postClickView;
  private View messageClickView;
  private View mineClickView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.flMainActivity = Utils.findRequiredViewAsType(source, R.id.fl_main_activity, "field 'flMainActivity'", FrameLayout.class);
    target.ivHomeMainActivity = Utils.findRequiredViewAsType(source, R.id.iv_home_main_activity, "field 'ivHomeMainActivity'", ImageView.class);
    target.tvHomeMainActivity = Utils.findRequiredViewAsType(source, R.id.tv_home_main_activity, "field 'tvHomeMainActivity'", TextView.class);
    // Each clickable tab is first found as a plain View, then cast for the field, because the same
    // view object also receives a click listener and is saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_main_activity, "field 'llHomeMainActivity' and method 'onViewClicked'");
    target.llHomeMainActivity = Utils.castView(view, R.id.ll_home_main_activity, "field 'llHomeMainActivity'", LinearLayout.class);
    homeClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before a previously accepted
    // click has been handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the switch on getId in onViewClicked can tell the four
        // tabs apart.
        target.onViewClicked(clicked);
      }
    });
    target.ivPostMainActivity = Utils.findRequiredViewAsType(source, R.id.iv_post_main_activity, "field 'ivPostMainActivity'", ImageView.class);
    target.tvPostMainActivity = Utils.findRequiredViewAsType(source, R.id.tv_post_main_activity, "field 'tvPostMainActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_post_main_activity, "field 'llPostMainActivity' and method 'onViewClicked'");
    target.llPostMainActivity = Utils.castView(view, R.id.ll_post_main_activity, "field 'llPostMainActivity'", LinearLayout.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMessageMainActivity = Utils.findRequiredViewAsType(source, R.id.iv_message_main_activity, "field 'ivMessageMainActivity'", ImageView.class);
    target.tvMessageMainActivity = Utils.findRequiredViewAsType(source, R.id.tv_message_main_activity, "field 'tvMessageMainActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_main_activity, "field 'llMessageMainActivity' and method 'onViewClicked'");
    target.llMessageMainActivity = Utils.castView(view, R.id.ll_message_main_activity, "field 'llMessageMainActivity'", LinearLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMineMainActivity = Utils.findRequiredViewAsType(source, R.id.iv_mine_main_activity, "field 'ivMineMainActivity'", ImageView.class);
    target.tvMineMainActivity = Utils.findRequiredViewAsType(source, R.id.tv_mine_main_activity, "field 'tvMineMainActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_main_activity, "field 'llMineMainActivity' and method 'onViewClicked'");
    target.llMineMainActivity = Utils.castView(view, R.id.ll_mine_main_activity, "field 'llMineMainActivity'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently running again over views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once bindings are
    // released.
    target.flMainActivity = null;
    target.ivHomeMainActivity = null;
    target.tvHomeMainActivity = null;
    target.llHomeMainActivity = null;
    target.ivPostMainActivity = null;
    target.tvPostMainActivity = null;
    target.llPostMainActivity = null;
    target.ivMessageMainActivity = null;
    target.tvMessageMainActivity = null;
    target.llMessageMainActivity = null;
    target.ivMineMainActivity = null;
    target.tvMineMainActivity = null;
    target.llMineMainActivity = null;

    // The anonymous listeners capture target, so they are removed as well to end that last
    // reference from the views back to the activity.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
  }
}
