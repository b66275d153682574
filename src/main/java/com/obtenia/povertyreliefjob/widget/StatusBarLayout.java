package com.obtenia.povertyreliefjob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stands in for the status bar area: pads its top by the status bar height, so on its own it is
 * a spacer of that height and any children sit below the status bar.
 */
public class StatusBarLayout extends LinearLayout {

    public StatusBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(getPaddingLeft(), getPaddingTop() + getStatusBarHeight(context),
                getPaddingRight(), getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
