/*
 * Pairs the ArrayAdapter's rows with a section index. refresh() sorts the rows by getPinyin, then
 * records each distinct letter and the position of its first row in two parallel lists, which the
 * SectionIndexer methods read. Those lists are rebuilt only in refresh(), so call it after the
 * data changes.
 */
package com.obtenia.povertyreliefjob.widget.slistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the lettered city list. Rows are inflated from resourceId and filled by bindView;
 * refresh sorts the rows by their index letter (keeping the order within a letter) and offers the
 * letters as sections for fast scrolling.
 */
public abstract class SlistViewBaseAdapter extends ArrayAdapter<CityListItem> implements SectionIndexer {
    private final int resourceId;
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public SlistViewBaseAdapter(Context context, int resourceId, ArrayList<CityListItem> data) {
        super(context, resourceId, data);
        this.resourceId = resourceId;
    }

    public abstract void bindView(View view, CityListItem item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the list offers one. Inflating with the parent but without
        // attaching gives the row the parent's layout params.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        bindView(view, getItem(position), position);
        return view;
    }

    public void refresh() {
        sort((a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        sections.clear();
        sectionStarts.clear();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getPinyin();
            // After the sort, equal letters sit together, so a letter's first occurrence is its
            // section start. Example: letters B, B, C, H give sections B, C, H starting at 0, 2,
            // 3.
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        // An out-of-range index is clamped to the first or last section instead of throwing.
        return sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Scans for the last section starting at or before position. With the example above,
        // position 2 gives section 1; with no sections, the result is 0.
        while (section + 1 < sectionStarts.size() && sectionStarts.get(section + 1) <= position) {
            section++;
        }
        return section;
    }
}
