package com.brarenia.memetoad.library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * Lists the fonts for FontListPreference and draws each row's name in its own typeface, loaded
 * from assets. entries and entryValues are parallel arrays. entryValues must be at least as long
 * as entries, and each value must be an asset path.
 */
public final class FontListAdapter extends BaseAdapter {
	/** Reference to the preference */
	final FontListPreference preference;
	/** List of fonts */
	CharSequence[] entries = null;
	/** Values for each font. In this case, the path to the font in the assets */
	CharSequence[] entryValues = null;
	/** Context */
	Context context = null;
	/**
	 * Constructor
	 * @param p Reference to the font list preference
	 * @param e List of font names
	 * @param v Paths for each font
	 * @param c A context
	 */
	public FontListAdapter(final FontListPreference p,
			final CharSequence[] e,
			final CharSequence[] v,
			final Context c) {
		this.preference = p;
		this.entries = e;
		this.entryValues = v;
		this.context = c;
	}

    /* 
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // The row count comes from entries alone, so a null entries array throws here.
        return this.entries.length;
    }

    /* 
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(final int position) {
        return this.entries[position];
    }

    /* 
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(final int position) {
        // The row position doubles as the item id.
        return position;
    }
    
	/* 
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position,
			final View convertView,
			final ViewGroup parent) {
		// A given convertView is reused; otherwise the platform single-choice row is inflated,
		// whose text view is android.R.id.text1. The inflater uses the preference's context, while
		// fonts load through the context passed in. If that context is null, the row is returned
		// with no text or font set.
		View view = convertView;
		
		//Check to see if this is a new view
		if (view == null) {
			//We need to load the layout from scratch
			
			//Get the system service used to get layouts
			final LayoutInflater inflater = (LayoutInflater) this.preference.
					getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			//We're going to inflate the view.
			//Get the layout anchored to a root layout
			view = inflater.inflate(android.R.layout.select_dialog_singlechoice, parent, false);
		}
		
		//Make sure the layout is loaded
		if (view != null) {
			//Make sure the context is valid
			if (this.context != null) {
			    //Get the view holding the text that we need to set
				final CheckedTextView textView = (CheckedTextView) view.
						findViewById(android.R.id.text1);
				//Get the font typeface
				final Typeface font = Typeface.
						createFromAsset(this.context.getAssets(), (String) entryValues[position]);
				//Set the font
				textView.setTypeface(font);
				//Set the text
				textView.setText(this.entries[position]);
			}
		}
		
		return view;
	}
}
