/*
 * Binds CityListItem entries to the rows of an SlistView list by writing each item's display info
 * into one text view, which sits inside a row container. The constructor passes everything
 * straight to SlistViewBaseAdapter.
 */
package com.obtenia.povertyreliefjob.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.slistview.CityListItem;
import com.obtenia.povertyreliefjob.widget.slistview.SlistViewBaseAdapter;

import java.util.ArrayList;

public class InfoListAdapter extends SlistViewBaseAdapter {

	public InfoListAdapter(Context context, int resourceId,
			ArrayList<CityListItem> data) {
		super(context, resourceId, data);
	}


	@Override
	public void bindView(View view, CityListItem ent, int position) {
		View rlRow = view.findViewById(R.id.rl_slistview_info_row_container);
		// If the row layout lacks either id, findViewById returns null and the next call throws a
		// NullPointerException.
		TextView tv = rlRow.findViewById(R.id.tv_slistview_item_textview);
		tv.setText(ent.getDisplayInfo()); // default using displayInfo to show
	}
}
