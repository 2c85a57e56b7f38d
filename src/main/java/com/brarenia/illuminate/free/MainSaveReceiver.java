/*
 * Shows a short toast with the save_content_title string when a broadcast arrives whose extras
 * hold "result" set to true. No extras, a missing key or false show nothing, since getBoolean
 * defaults to false. The held activity supplies both the context and the string.
 */
package com.brarenia.illuminate.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

final class MainSaveReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	MainSaveReceiver(MainActivity act)
	{
		activity = act;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();

		if (extras != null)
		{
			if (extras.getBoolean("result"))
			{
				Toast.makeText(activity, activity.getString(R.string.save_content_title), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
