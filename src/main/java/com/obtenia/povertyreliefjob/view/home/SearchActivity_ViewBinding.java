/*
 * Connects a SearchActivity to its layout through Butter Knife: each bound id is looked up in the
 * given root view and stored in the matching activity field. Five clickable views get debounced
 * listeners that all call the same onViewClicked(v). The activity therefore tells them apart by
 * the view it receives. unbind() must run once after the activity is done with the views: it nulls
 * every field and detaches every listener.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.FlowLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
	private SearchActivity target;

	/**
	 * Views that carry a listener are also kept here, because unbind() still needs them after the
	 * activity's fields are cleared.
	 */
	private View tvCancelView;
	private View tvClearView;
	private View llPrecedenceView;
	private View llFilterView;
	private View tvRefreshView;

	/**
	 * Must run on the UI thread with a root view that already contains every id below; a missing
	 * id or wrong type throws instead of leaving a field null.
	 */
	@UiThread
	public SearchActivity_ViewBinding(SearchActivity target, View view) {
		this.target = target;

		target.etSearchActivity = Utils.findRequiredViewAsType(view, R.id.et_search_activity, "field 'etSearchActivity'", EditText.class);
		target.llSearchActivity = Utils.findRequiredViewAsType(view, R.id.ll_search_activity, "field 'llSearchActivity'", LinearLayout.class);
		// The description names both the field and the method because this view serves both, and
		// it appears in the exception if the lookup fails.
		tvCancelView = Utils.findRequiredView(view, R.id.tv_cancel_search_activity, "field 'tvCancelSearchActivity' and method 'onViewClicked'");
		target.tvCancelSearchActivity = Utils.castView(tvCancelView, R.id.tv_cancel_search_activity, "field 'tvCancelSearchActivity'", TextView.class);
		// DebouncingOnClickListener drops a click that comes too soon after another, so a double
		// tap on cancel triggers onViewClicked only once.
		tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		tvClearView = Utils.findRequiredView(view, R.id.tv_clear_search_activity, "field 'tvClearSearchActivity' and method 'onViewClicked'");
		target.tvClearSearchActivity = Utils.castView(tvClearView, R.id.tv_clear_search_activity, "field 'tvClearSearchActivity'", TextView.class);
		tvClearView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.flHistorySearchActivity = Utils.findRequiredViewAsType(view, R.id.fl_history_search_activity, "field 'flHistorySearchActivity'", FlowLayout.class);
		target.llHistorySearchActivity = Utils.findRequiredViewAsType(view, R.id.ll_history_search_activity, "field 'llHistorySearchActivity'", LinearLayout.class);
		target.flHotSearchActivity = Utils.findRequiredViewAsType(view, R.id.fl_hot_search_activity, "field 'flHotSearchActivity'", FlowLayout.class);
		target.llNoSearchActivity = Utils.findRequiredViewAsType(view, R.id.ll_no_search_activity, "field 'llNoSearchActivity'", LinearLayout.class);
		target.tvPrecedenceSearchActivity = Utils.findRequiredViewAsType(view, R.id.tv_precedence_search_activity, "field 'tvPrecedenceSearchActivity'", TextView.class);
		target.ivPrecedenceSearchActivity = Utils.findRequiredViewAsType(view, R.id.iv_precedence_search_activity, "field 'ivPrecedenceSearchActivity'", ImageView.class);
		llPrecedenceView = Utils.findRequiredView(view, R.id.ll_precedence_search_activity, "field 'llPrecedenceSearchActivity' and method 'onViewClicked'");
		target.llPrecedenceSearchActivity = Utils.castView(llPrecedenceView, R.id.ll_precedence_search_activity, "field 'llPrecedenceSearchActivity'", LinearLayout.class);
		llPrecedenceView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvFilterSearchActivity = Utils.findRequiredViewAsType(view, R.id.tv_filter_search_activity, "field 'tvFilterSearchActivity'", TextView.class);
		target.ivFilterSearchActivity = Utils.findRequiredViewAsType(view, R.id.iv_filter_search_activity, "field 'ivFilterSearchActivity'", ImageView.class);
		llFilterView = Utils.findRequiredView(view, R.id.ll_filter_search_activity, "field 'llFilterSearchActivity' and method 'onViewClicked'");
		target.llFilterSearchActivity = Utils.castView(llFilterView, R.id.ll_filter_search_activity, "field 'llFilterSearchActivity'", LinearLayout.class);
		llFilterView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.xrvResultSearchActivity = Utils.findRequiredViewAsType(view, R.id.xrv_result_search_activity, "field 'xrvResultSearchActivity'", XRecyclerView.class);
		target.llNoDataSearchActivity = Utils.findRequiredViewAsType(view, R.id.ll_no_data_search_activity, "field 'llNoDataSearchActivity'", LinearLayout.class);
		target.llNoNetSearchActivity = Utils.findRequiredViewAsType(view, R.id.ll_no_net_search_activity, "field 'llNoNetSearchActivity'", LinearLayout.class);
		target.llHaveDataSearchActivity = Utils.findRequiredViewAsType(view, R.id.ll_have_data_search_activity, "field 'llHaveDataSearchActivity'", LinearLayout.class);
		// viewSearchActivity is stored as a plain View, so no cast or type check is made.
		target.viewSearchActivity = Utils.findRequiredView(view, R.id.view_search_activity, "field 'viewSearchActivity'");
		// The refresh text is bound like the other clickable views: found once, cast for the field
		// and given the shared click handler.
		tvRefreshView = Utils.findRequiredView(view, R.id.tv_refresh_search_activity, "field 'tvRefreshSearchActivity' and method 'onViewClicked'");
		target.tvRefreshSearchActivity = Utils.castView(tvRefreshView, R.id.tv_refresh_search_activity, "field 'tvRefreshSearchActivity'", TextView.class);
		tvRefreshView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchActivity target = this.target;
		// Guards against a repeated unbind: the first call nulls target, so any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first keeps this binding from holding the activity even if a later step
		// fails.
		this.target = null;

		target.etSearchActivity = null;
		target.llSearchActivity = null;
		target.tvCancelSearchActivity = null;
		target.tvClearSearchActivity = null;
		target.flHistorySearchActivity = null;
		target.llHistorySearchActivity = null;
		target.flHotSearchActivity = null;
		target.llNoSearchActivity = null;
		target.tvPrecedenceSearchActivity = null;
		target.ivPrecedenceSearchActivity = null;
		target.llPrecedenceSearchActivity = null;
		target.tvFilterSearchActivity = null;
		target.ivFilterSearchActivity = null;
		target.llFilterSearchActivity = null;
		target.xrvResultSearchActivity = null;
		target.llNoDataSearchActivity = null;
		target.llNoNetSearchActivity = null;
		target.llHaveDataSearchActivity = null;
		target.viewSearchActivity = null;
		target.tvRefreshSearchActivity = null;

		// Listeners are removed before the view references are dropped, so the views stop calling
		// into the released activity.
		tvCancelView.setOnClickListener(null);
		tvCancelView = null;
		tvClearView.setOnClickListener(null);
		tvClearView = null;
		llPrecedenceView.setOnClickListener(null);
		llPrecedenceView = null;
		llFilterView.setOnClickListener(null);
		llFilterView = null;
		tvRefreshView.setOnClickListener(null);
		tvRefreshView = null;
	}
}
