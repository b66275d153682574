package com.obtenia.povertyreliefjob.util;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

/**
 * Fills the shared title bar (layout title_bar) included in a screen under the given id: a left
 * image, a title and a progress bar. Every setter returns this bar for chaining.
 */
public class TitleBar {
    private final View root;
    private final ImageView leftImage;
    private final TextView titleText;
    private final ProgressBar progressBar;

    public TitleBar(Activity activity, @IdRes int rootId) {
        root = activity.findViewById(rootId);
        leftImage = root.findViewById(R.id.iv_title_left);
        titleText = root.findViewById(R.id.tv_title);
        progressBar = root.findViewById(R.id.pb_title);
    }

    public TitleBar setLeftImage(int resId) {
        leftImage.setImageResource(resId);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
        return this;
    }

    public TitleBar setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    /**
     * When the status bar is drawn over the content (isSetting), the bar moves its content down by
     * the status bar height (growing by as much when its height is fixed).
     */
    public TitleBar build(boolean isSetting) {
        if (isSetting) {
            int statusBarHeight = StatusBarLayout.getStatusBarHeight(root.getContext());
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + statusBarHeight,
                    root.getPaddingRight(), root.getPaddingBottom());
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
            }
        }
        return this;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
