/*
 * Fills a ListView with plain text rows from a list of strings and colors the row at the selected
 * index according to a fixed display mode. The owner changes the selection through
 * setSelectedIndex and then has the list redraw, because the adapter only reads the index while
 * building each row. Rows are recycled through a holder kept in each view's tag, so getView
 * inflates the layout only when no old view is offered.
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

/***
 * 城市选择ListView适配器
 *
 */
public class AddressListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Read only in mode 2. In that mode, false leaves every row with the colors its layout gives
     * it.
     */
    private final boolean highlightSelected;
    /**
     * Fixed at construction. The values 1, 2 and 3 are the ones getView checks, and any other
     * value only sets the text.
     */
    private final int mode;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Starts at 0, so the first row is drawn as selected until the owner sets another index.
     */
    private int selectedIndex = 0;

    public AddressListAdapter(Context context, List<String> items, int mode, boolean highlightSelected) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.highlightSelected = highlightSelected;
    }

    @Override
    public int getCount() {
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
     * Holds only the holder of the row being built, and each getView call replaces it before use.
     */
    private AddressHolder currentHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
            currentHolder = new AddressHolder();
            currentHolder.textView = convertView.findViewById(R.id.tv_address_item);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (AddressHolder) convertView.getTag();
        }

        currentHolder.textView.setText(items.get(position));
        // Mode 1 marks the selected row blue on light gray and resets every other row to black on
        // white, so a recycled row never keeps an old highlight.
        if (mode == 1) {
            if (getSelectedIndex() == position) {
                currentHolder.textView.setTextColor(context.getResources().getColor(R.color.color_blue_4575F6));
                currentHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_gray_EDEFF2));
            } else {
                currentHolder.textView.setTextColor(context.getResources().getColor(R.color.color_black_121D35));
                currentHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_white_ffffff));
            }
        } else if (mode == 2) {
            // In mode 2 the selected row gets a darker gray than the others, and the rows are
            // recolored only when highlighting was requested at construction.
            if (highlightSelected) {
                if (getSelectedIndex() == position) {
                    currentHolder.textView.setTextColor(context.getResources().getColor(R.color.color_blue_4575F6));
                    currentHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_gray_E3E6EB));
                } else {
                    currentHolder.textView.setTextColor(context.getResources().getColor(R.color.color_black_121D35));
                    currentHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_gray_EDEFF2));
                }
            }
        } else if (mode == 3) {

        }

        return convertView;
    }

    class AddressHolder {
        TextView textView;
    }
}
