/*
 * Supplies meme titles and thumbnails to a list view, and can be narrowed by MemeListFilter, which
 * replaces filteredPositions with indices into titles. getView turns each visible row into a
 * full-list index with getFilteredPosition, reuses row views through MemeListViewHolder tags, and
 * then shows either a cached thumbnail or an empty image. On a cache miss it queues a LoadRequest
 * on the ThumbnailLoader and makes sure its thread is running. filteredPositions is written by the
 * filter and read by getCount and getView, while the loader's cache and pendingRequests are shared
 * with the loader's thread.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class MemeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    String[] titles;
    /**
     * null means no filter is active and every title shows in order; otherwise each entry is an
     * index into titles.
     */
    ArrayList<Integer> filteredPositions;
    private ThumbnailLoader thumbLoader;
    private Filter filter;

    MemeListAdapter(final Context context) {

        inflater = null;
        titles = null;
        filteredPositions = null;
        thumbLoader = null;
        filter = null;

        inflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        if (res != null) {
            titles = res.getStringArray(ArrayResources.meme_titles);
            filteredPositions = null;
        }

        // A single loader, with its cache and request queue, serves every row.
        thumbLoader = new ThumbnailLoader(new SoftDrawableCache(), context);
    }

    public final int getCount() {
        // An empty filter result gives 0 rows, while a null result shows all titles.
        return filteredPositions == null ? titles.length : filteredPositions.size();
    }

    public final Object getItem(int position) {
        // Returns null for every row; the title index comes from getFilteredPosition instead.
        return null;
    }

    public final long getItemId(int position) {
        // The id is the visible row, not the index into titles.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup viewGroup) {

        View ret = null;
        MemeListViewHolder viewHolder = null;
        int filteredPosition = position;

        if (position >= 0) {

            if (convertView == null) {

                if (inflater != null) {

                    ret = inflater.inflate(LayoutIds.fragment_meme_list_item, viewGroup, false);
                    viewHolder = new MemeListViewHolder();

                    viewHolder.title = (TextView) ret.findViewById(ViewIds.meme_title);
                    viewHolder.thumbnail = (ImageView) ret.findViewById(ViewIds.meme_thumbnail);

                    // The holder is kept as the tag, so recycled rows skip findViewById.
                    ret.setTag(viewHolder);
                }
            } else {ret = convertView;}

            if (ret != null) {

                viewHolder = (MemeListViewHolder) ret.getTag();
                if (viewHolder != null) {
                    filteredPosition = getFilteredPosition(position);
                    if (viewHolder.thumbnail != null) {

                        final DrawableViewTarget target = new DrawableViewTarget(viewHolder.thumbnail, filteredPosition);
                        // The image view is tagged with the title index while a load may be
                        // pending; the tag is cleared below once a cached drawable is shown.
                        viewHolder.thumbnail.setTag(filteredPosition);

                        // Use the cached thumbnail if present, otherwise queue a request for the loader thread
                        final ThumbnailLoader loader = thumbLoader;
                        final Integer key = filteredPosition;
                        Drawable drawable;
                        // Because of short-circuiting, get runs only when contains is true. A key
                        // that is present but holds null counts as a miss. drawable is assigned on
                        // both paths before it is read.
                        if (!loader.cache.contains(key) || (drawable = loader.cache.get(key)) == null) {
                            final LoadRequest request = new LoadRequest(loader);
                            request.drawableId = key;
                            request.callback = target;
                            loader.pendingRequests.add(request);
                            // A Thread can only be started once. A NEW thread is started; a
                            // TERMINATED one is replaced by a new thread running the same
                            // loaderTask. In any other state the request is only queued.
                            if (loader.thread.getState() == Thread.State.NEW) {
                                loader.thread.start();
                            } else if (loader.thread.getState() == Thread.State.TERMINATED) {
                                loader.thread = new Thread(loader.loaderTask);
                                loader.thread.start();
                            }
                            // The row shows no image until the loader delivers the drawable to the
                            // target.
                            drawable = null;
                        }
                        if (drawable != null) {
                            viewHolder.thumbnail.setImageDrawable(drawable);
                            viewHolder.thumbnail.setTag(null);
                        } else {viewHolder.thumbnail.setImageDrawable(null);}
                    }
                    // The title and thumbnail both use filteredPosition, so they always match.
                    viewHolder.title.setText(titles[filteredPosition]);
                }
            }
        }
        return ret;
    }

    // Maps a visible row to its position in the full title list
    public final int getFilteredPosition(final int availablePosition) {
        // Example: with filteredPositions [3, 7], row 1 maps to 7, and an out-of-range row 5 is
        // returned as 5.
        return filteredPositions != null && availablePosition >= 0 && availablePosition < filteredPositions.size() ? filteredPositions.get(availablePosition) : availablePosition;
    }

    public final Filter getFilter() {
        // Created on first use and reused afterward, so every caller filters through the same
        // instance.
        if (filter == null) {filter = new MemeListFilter(this);}
        return filter;
    }

    public static final void noOp() {
    }
}
