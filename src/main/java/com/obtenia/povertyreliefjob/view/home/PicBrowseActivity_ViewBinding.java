/*
 * Connects a PicBrowseActivity to its layout through Butter Knife. The constructor looks up the
 * pager, the page-number text and the relative layout by id and stores them in the activity's
 * fields. It also routes a debounced tap on the back icon to onViewClicked(). unbind() reverses
 * this exactly once, clearing the activity fields and detaching the listener.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class PicBrowseActivity_ViewBinding implements Unbinder {
	private PicBrowseActivity target;

	private View llPicBrowseView;

	private View ivBackPicBrowseView;

	@UiThread
	public PicBrowseActivity_ViewBinding(PicBrowseActivity target, View view) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the inflated layout or the view
		// has another class, and the quoted text names the field in that error.
		target.vpPicBrowseActivity = Utils.findRequiredViewAsType(view, R.id.vp_pic_browse_activity, "field 'vpPicBrowseActivity'", ViewPager.class);
		target.tvNumberPicBrowseActivity = Utils.findRequiredViewAsType(view, R.id.tv_number_pic_browse_activity, "field 'tvNumberPicBrowseActivity'", TextView.class);
		llPicBrowseView = Utils.findRequiredView(view, R.id.ll_pic_browse_activity, "field 'llPicBrowseActivity'");
		target.llPicBrowseActivity = Utils.castView(llPicBrowseView, R.id.ll_pic_browse_activity, "field 'llPicBrowseActivity'", RelativeLayout.class);
		// The back icon's view is kept in its own field so unbind() can still remove its listener.
		ivBackPicBrowseView = Utils.findRequiredView(view, R.id.iv_back_pic_browse_activity, "method 'onViewClicked'");
		ivBackPicBrowseView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PicBrowseActivity target = this.target;
		// A second unbind() finds target already null and fails here, so each binding can be
		// released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vpPicBrowseActivity = null;
		target.tvNumberPicBrowseActivity = null;
		target.llPicBrowseActivity = null;

		llPicBrowseView = null;
		ivBackPicBrowseView.setOnClickListener(null);
		ivBackPicBrowseView = null;
	}
}
