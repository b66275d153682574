/*
 * Connects a SearchPostActivity to its layout through Butter Knife. It fills the activity's input,
 * cancel, result list and empty-state fields and wires cancel and refresh taps to
 * onViewClicked(v). unbind() must be called once to clear those fields and listeners.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchPostActivity_ViewBinding implements Unbinder {
	private SearchPostActivity target;

	private View tvCancelView;
	/**
	 * The refresh view has no activity field; it is kept here only so unbind() can remove its
	 * listener.
	 */
	private View tvRefreshView;

	@UiThread
	public SearchPostActivity_ViewBinding(SearchPostActivity target, View view) {
		this.target = target;

		target.etSearchPostActivity = Utils.findRequiredViewAsType(view, R.id.et_search_post_activity, "field 'etSearchPostActivity'", EditText.class);
		tvCancelView = Utils.findRequiredView(view, R.id.tv_cancel_search_post_activity, "field 'tvCancelSearchPostActivity' and method 'onViewClicked'");
		target.tvCancelSearchPostActivity = Utils.castView(tvCancelView, R.id.tv_cancel_search_post_activity, "field 'tvCancelSearchPostActivity'", TextView.class);
		tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.xrvResultSearchPostActivity = Utils.findRequiredViewAsType(view, R.id.xrv_result_search_post_activity, "field 'xrvResultSearchPostActivity'", XRecyclerView.class);
		target.llNoDataSearchPostActivity = Utils.findRequiredViewAsType(view, R.id.ll_no_data_search_post_activity, "field 'llNoDataSearchPostActivity'", LinearLayout.class);
		target.llNoNetSearchPostActivity = Utils.findRequiredViewAsType(view, R.id.ll_no_net_search_post_activity, "field 'llNoNetSearchPostActivity'", LinearLayout.class);
		// The refresh text is looked up only to attach the click handler, so no cast to a concrete
		// type is made.
		tvRefreshView = Utils.findRequiredView(view, R.id.tv_refresh_search_post_activity, "method 'onViewClicked'");
		tvRefreshView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Both listeners pass the tapped view on, and onViewClicked switches on its id to
				// choose between finishing and reloading.
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchPostActivity target = this.target;
		// The first unbind() nulls target, so calling it again throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etSearchPostActivity = null;
		target.tvCancelSearchPostActivity = null;
		target.xrvResultSearchPostActivity = null;
		target.llNoDataSearchPostActivity = null;
		target.llNoNetSearchPostActivity = null;

		// Detaching the listeners stops taps from reaching the activity once its bindings are
		// released.
		tvCancelView.setOnClickListener(null);
		tvCancelView = null;
		tvRefreshView.setOnClickListener(null);
		tvRefreshView = null;
	}
}
