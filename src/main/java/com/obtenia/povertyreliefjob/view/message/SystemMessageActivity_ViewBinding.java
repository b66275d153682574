/*
 * Assigns the activity's single XRecyclerView from the root view, throwing IllegalStateException
 * if the id is missing or the view has another type, and clears it on unbind.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    target.xrvSystemMessageActivity = Utils.findRequiredViewAsType(source, R.id.xrv_system_message_activity, "field 'xrvSystemMessageActivity'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call nulled it
    // before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSystemMessageActivity = null;
  }
}
