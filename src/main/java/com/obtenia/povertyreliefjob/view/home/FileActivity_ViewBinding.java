/*
 * Binds FileActivity to its layout by finding each required view in the source view and assigning
 * it to the matching activity field. The four clickable views (three tabs and the retry text) all
 * route clicks to onViewClicked through debouncing listeners, and each is also kept in a local
 * field. unbind reverses this: it clears the activity's fields and removes those four click
 * listeners, and it can run only once.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind call throw.
   */
  private FileActivity target;

  /**
   * These references exist only so unbind can detach the click listeners it installed.
   */
  private View allTabView;
  private View fileTabView;
  private View informTabView;
  private View refreshView;

  @UiThread
  public FileActivity_ViewBinding(FileActivity target, View source) {
    this.target = target;

    // The description string is used in the exception raised when the id is not in the layout or
    // the view has the wrong type.
    target.tvAllFileActivity = Utils.findRequiredViewAsType(source, R.id.tv_all_file_activity, "field 'tvAllFileActivity'", TextView.class);
    target.viewAllFileActivity = Utils.findRequiredView(source, R.id.view_all_file_activity, "field 'viewAllFileActivity'");
    View view;
    // A single lookup serves both as the field value and as the click source, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_all_file_activity, "field 'rlAllFileActivity' and method 'onViewClicked'");
    target.rlAllFileActivity = Utils.castView(view, R.id.rl_all_file_activity, "field 'rlAllFileActivity'", RelativeLayout.class);
    allTabView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFileFileActivity = Utils.findRequiredViewAsType(source, R.id.tv_file_file_activity, "field 'tvFileFileActivity'", TextView.class);
    target.viewFileFileActivity = Utils.findRequiredView(source, R.id.view_file_file_activity, "field 'viewFileFileActivity'");
    view = Utils.findRequiredView(source, R.id.rl_file_file_activity, "field 'rlFileFileActivity' and method 'onViewClicked'");
    target.rlFileFileActivity = Utils.castView(view, R.id.rl_file_file_activity, "field 'rlFileFileActivity'", RelativeLayout.class);
    fileTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInformFileActivity = Utils.findRequiredViewAsType(source, R.id.tv_inform_file_activity, "field 'tvInformFileActivity'", TextView.class);
    target.viewInformFileActivity = Utils.findRequiredView(source, R.id.view_inform_file_activity, "field 'viewInformFileActivity'");
    view = Utils.findRequiredView(source, R.id.rl_inform_file_activity, "field 'rlInformFileActivity' and method 'onViewClicked'");
    target.rlInformFileActivity = Utils.castView(view, R.id.rl_inform_file_activity, "field 'rlInformFileActivity'", RelativeLayout.class);
    informTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list and the empty-state view have no click handler; they are only assigned.
    target.xrvFileActivity = Utils.findRequiredViewAsType(source, R.id.xrv_file_activity, "field 'xrvFileActivity'", XRecyclerView.class);
    target.rlNoDataFileActivity = Utils.findRequiredViewAsType(source, R.id.rl_no_data_file_activity, "field 'rlNoDataFileActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_file_activity, "field 'tvRefreshFileActivity' and method 'onViewClicked'");
    target.tvRefreshFileActivity = Utils.castView(view, R.id.tv_refresh_file_activity, "field 'tvRefreshFileActivity'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoNetFileActivity = Utils.findRequiredViewAsType(source, R.id.ll_no_net_file_activity, "field 'llNoNetFileActivity'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    FileActivity target = this.target;
    // Runs before anything is cleared, so a repeated call fails without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why hideLoading checks xrvFileActivity for null.
    target.tvAllFileActivity = null;
    target.viewAllFileActivity = null;
    target.rlAllFileActivity = null;
    target.tvFileFileActivity = null;
    target.viewFileFileActivity = null;
    target.rlFileFileActivity = null;
    target.tvInformFileActivity = null;
    target.viewInformFileActivity = null;
    target.rlInformFileActivity = null;
    target.xrvFileActivity = null;
    target.rlNoDataFileActivity = null;
    target.tvRefreshFileActivity = null;
    target.llNoNetFileActivity = null;

    // The listeners are removed after the fields are nulled; this stops the views from calling
    // onViewClicked on an unbound activity.
    allTabView.setOnClickListener(null);
    allTabView = null;
    fileTabView.setOnClickListener(null);
    fileTabView = null;
    informTabView.setOnClickListener(null);
    informTabView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
