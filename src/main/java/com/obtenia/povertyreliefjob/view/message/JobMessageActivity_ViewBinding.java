/*
 * Binds JobMessageActivity's four view fields from a source view and sends clicks on the refresh
 * text to onViewClicked. unbind clears those fields and that listener again, and may be called
 * once per binding.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JobMessageActivity_ViewBinding implements Unbinder {
    private JobMessageActivity target;

    private View refreshView;

    @UiThread
    public JobMessageActivity_ViewBinding(final JobMessageActivity target, View source) {
        this.target = target;

        View view;
        target.xrvJobMessageActivity = Utils.findRequiredViewAsType(source, R.id.xrv_job_message_activity, "field 'xrvJobMessageActivity'", XRecyclerView.class);
        target.llNoDataJobMessageActivity = Utils.findRequiredViewAsType(source, R.id.ll_no_data_job_message_activity, "field 'llNoDataJobMessageActivity'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh_job_message_activity, "field 'tvRefreshJobMessageActivity' and method 'onViewClicked'");
        target.tvRefreshJobMessageActivity = Utils.castView(view, R.id.tv_refresh_job_message_activity, "field 'tvRefreshJobMessageActivity'", TextView.class);
        // The refresh view is kept so unbind can detach its listener after the target's fields are
        // cleared.
        refreshView = view;
        // The debouncing listener keeps quick repeated taps from starting several reloads at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llNoNetJobMessageActivity = Utils.findRequiredViewAsType(source, R.id.ll_no_net_job_message_activity, "field 'llNoNetJobMessageActivity'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobMessageActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvJobMessageActivity = null;
        target.llNoDataJobMessageActivity = null;
        target.tvRefreshJobMessageActivity = null;
        target.llNoNetJobMessageActivity = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
