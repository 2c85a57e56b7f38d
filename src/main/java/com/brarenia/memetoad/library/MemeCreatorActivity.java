/*
 * Runs the meme editor screen: onCreate works out which image to edit and passes its URI to the
 * MemeCreatorFragment in the layout. Results for codes 9000 and 9019 (only when OK) and 10019 (any
 * result) are forwarded to that fragment. Codes 0 and 1011 instead open a new editor for a freshly
 * picked or captured image. The save receiver is registered in onResume and removed in onPause.
 */
package com.brarenia.memetoad.library;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.e;

public class MemeCreatorActivity extends SherlockFragmentActivity {
	private e adView = null;
	private BroadcastReceiver saveReceiver = new MemeCreatorSaveReceiver(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 9000) {
			if (resultCode == RESULT_OK) {
				MemeCreatorFragment creator = (MemeCreatorFragment) getSupportFragmentManager().findFragmentById(ViewIds.meme_creator_frag);
				if (creator != null) {
					creator.onActivityResult(requestCode, resultCode, data);
				}
			}
		} else if (requestCode == 9019) {
			if (resultCode == RESULT_OK) {
				MemeCreatorFragment creator = (MemeCreatorFragment) getSupportFragmentManager().findFragmentById(ViewIds.meme_creator_frag);
				if (creator != null) {
					creator.onActivityResult(requestCode, resultCode, data);
				}
			}
		} else if (requestCode == 10019) {
			// Unlike 9000 and 9019, this result is forwarded whatever the result code, so a
			// cancelled settings screen still reaches the fragment.
			MemeCreatorFragment creator = (MemeCreatorFragment) getSupportFragmentManager().findFragmentById(ViewIds.meme_creator_frag);
			if (creator != null) {
				creator.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, MemeCreatorActivity.class);
				intent.putExtra("IMAGE_URI", data.getData());
				startActivity(intent);
			}
		} else if (requestCode == 1011) {
			if (resultCode == RESULT_OK) {
				Uri cameraUri = MemeImageHelper.getTempCameraUri(this);
				
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				mediaScanIntent.setData(cameraUri);
				sendBroadcast(mediaScanIntent);
				
				Intent intent = new Intent(this, MemeCreatorActivity.class);
				intent.putExtra("IMAGE_URI", cameraUri);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content, or Android throws;
		// the progress spinner is then hidden until something turns it on.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		setSupportProgressBarIndeterminateVisibility(false);
		setContentView(LayoutIds.activity_meme_creator);

		// Set up the ad view.
		AdLoader.attachAd(findViewById(ViewIds.ad));

		Uri uri = null;
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if (type.startsWith("image/")) {
				uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
			}
		} else if (getIntent().getExtras() != null) {
			uri = intent.getParcelableExtra("IMAGE_URI");

			if (uri == null) {
				Bundle b = getIntent().getExtras();
				int pos = b.getInt("POSITION");
				uri = MemeImageHelper.getMemeUri(this, pos);
			}
		}

		final MemeCreatorFragment fragment = (MemeCreatorFragment) getSupportFragmentManager().findFragmentById(ViewIds.meme_creator_frag);

		// If no branch matched, uri is still null here and is passed on as null.
		if (fragment != null) {
			fragment.setMemeImage(uri);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		if (inflater != null) {
			inflater.inflate(MenuIds.rate_meme_menu, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			// Handles the up arrow enabled in onCreate by returning to the parent activity
			// declared for this one.
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		unregisterReceiver(saveReceiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
		registerReceiver(saveReceiver, new IntentFilter("com.brarenia.memetoad.library.SaveImageService.receiver"));
	}
}
