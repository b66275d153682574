package com.obtenia.povertyreliefjob.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obtenia.povertyreliefjob.adapter.TextListAdapter;

import java.util.List;

/**
 * Shows a list of strings in a popup under an anchor view.
 */
public class PopupWindowHelper {
    private static final PopupWindowHelper INSTANCE = new PopupWindowHelper();

    public static PopupWindowHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A tap on a row calls listener with the row's position; dismissing is left to the caller. A
     * tap outside the list also dismisses it.
     */
    public PopupWindow showPopupList(List<String> items, Context context, View anchor,
                                     AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new TextListAdapter(items, context));
        listView.setOnItemClickListener(listener);
        PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }
}
