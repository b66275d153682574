/*
 * Shows a list of strings as single text rows in a ListView, reusing rows through a holder stored
 * in each view's tag.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;

import java.util.List;

public class TextListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    public TextListAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Scratch reference for the row being built. Each getView call sets it before writing the
     * text.
     */
    private TextHolder currentHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated and its text view looked up only for a new view. A recycled view
        // brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item, null);
            currentHolder = new TextHolder();
            currentHolder.textView = convertView.findViewById(R.id.tv_lv_item);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (TextHolder) convertView.getTag();
        }

        String name = items.get(position);
        currentHolder.textView.setText(name);

        return convertView;
    }

    class TextHolder {
        TextView textView;
    }
}
