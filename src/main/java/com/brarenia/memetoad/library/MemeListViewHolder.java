/*
 * Caches one list row's title and thumbnail views as the row's tag.
 */
package com.brarenia.memetoad.library;

import android.widget.ImageView;
import android.widget.TextView;

final class MemeListViewHolder {
    protected TextView title;
    protected ImageView thumbnail;
}
