package com.obtenia.povertyreliefjob.widget.slistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the lettered city list.
 */
public class SListViewBaseView extends ListView {

    public SListViewBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter set on this list, or null before one is set.
     */
    public SlistViewBaseAdapter getListViewBaseAdapter() {
        return getAdapter() instanceof SlistViewBaseAdapter ? (SlistViewBaseAdapter) getAdapter() : null;
    }
}
