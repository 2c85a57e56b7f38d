package com.brarenia.memetoad.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Handles the result of an image save.
 * If the result flag is set then a message is shown.
 */
final class MemeCreatorSaveReceiver extends BroadcastReceiver {
    /** Reference to the activity */
	final MemeCreatorActivity activity;
	/**
	 * Constructor
	 * @param a Reference to the activity
	 */
	MemeCreatorSaveReceiver(final MemeCreatorActivity a) {
		this.activity = a;
	}
	/*
	 * (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
    	
    	// Broadcasts with no extras are ignored. A missing "result" extra reads as false, so only
    	// an explicit true shows the toast.
    	final Bundle bundle = intent.getExtras();
    	if (bundle != null) {
	    	final boolean result = bundle.getBoolean("result");
	    	if (result) {
	    		
	    		// The activity, not the receiving context, supplies both the toast and its string.
	    		Toast.makeText(this.activity,
	    				this.activity.getString(StringIds.save_content_title),
		    		    Toast.LENGTH_SHORT).show();
	    	}
    	}
    }
}
