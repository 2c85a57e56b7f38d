/*
 * Narrows the list to titles that start with the query, ignoring case by lowercasing both. Android
 * runs performFiltering on a worker thread and publishResults on the UI thread, which stores the
 * indices in adapter.filteredPositions and refreshes the list. Example: query "Ba" with titles
 * "bad luck", "Cat", "Bacon" gives [0, 2]. A null or empty query publishes null, which shows every
 * title.
 */
package com.brarenia.memetoad.library;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;

final class MemeListFilter extends Filter {
    final MemeListAdapter adapter;

    MemeListFilter(final MemeListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @SuppressLint("DefaultLocale")
    protected final FilterResults performFiltering(final CharSequence constraint) {

        FilterResults ret = new FilterResults();
        final ArrayList<Integer> filteredPositions = new ArrayList<>();

        if (constraint != null && constraint.toString().length() > 0) {

            final String search = constraint.toString().toLowerCase();
            String title = null;
            for (int index = 0; index < adapter.titles.length; index++) {
                title = adapter.titles[index].toLowerCase();
                // The match is a prefix test, not a contains test, so "luck" does not match "bad
                // luck".
                if (title.startsWith(search)) {filteredPositions.add(index);}
            }
            ret.values = filteredPositions;
            ret.count = filteredPositions.size();
        }  else {
            ret.values = null;
            ret.count = 0;
        }
        return ret;
    }

    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredPositions = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
