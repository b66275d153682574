/*
 * Binds WebActivity's WebView field from the given root view with a required, type-checked lookup,
 * and clears it again on unbind.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.wvWebActivity = Utils.findRequiredViewAsType(source, R.id.wv_web_activity, "field 'wvWebActivity'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebActivity = null;
  }
}
