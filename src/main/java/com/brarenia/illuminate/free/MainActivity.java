/*
 * Hosts the start screen, where the user picks a gallery image or takes a photo, then opens
 * MemeCreatorActivity with that image's URI in the "IMAGE_URI" extra. A pick starts with request
 * code 0 and comes back through onActivityResult. For code 1011 the URI is read from
 * MemeImageHelper instead of from the result Intent. A MainSaveReceiver is registered in onResume
 * and unregistered in onPause, so save results only reach the user while this screen is in front.
 */
package com.brarenia.illuminate.free;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.e;
import com.millennialmedia.android.MMSDK;
import com.brarenia.memetoad.library.AdLoader;
import com.brarenia.memetoad.library.InterstitialAdManager;
import com.brarenia.memetoad.library.MemeCreatorActivity;
import com.brarenia.memetoad.library.MemePreferences;
import com.brarenia.memetoad.library.MemeImageHelper;

public class MainActivity extends SherlockActivity {
	private e adView = null;
	private InterstitialAdManager interstitialAdManager = null;
	/**
	 * Created once per activity and reused by every resume/pause pair, so the same instance is
	 * registered and unregistered each time.
	 */
	private BroadcastReceiver saveReceiver = new MainSaveReceiver(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, MemeCreatorActivity.class);
				intent.putExtra("IMAGE_URI", data.getData());
				startActivity(intent);
			}
		} else if (requestCode == 1011) {
			if (resultCode == RESULT_OK) {
				// A 1011 result carries no image in data; the URI comes from MemeImageHelper's
				// temp camera location, and both the scan and the editor launch depend on it.
				Uri cameraUri = MemeImageHelper.getTempCameraUri(this);
				
				// Asks the media scanner to index the new photo so it shows up in gallery apps,
				// and sends this before the editor opens the photo.
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				mediaScanIntent.setData(cameraUri);
				sendBroadcast(mediaScanIntent);

				Intent intent = new Intent(this, MemeCreatorActivity.class);
				intent.putExtra("IMAGE_URI", cameraUri);
				startActivity(intent);
			}
		}
	}

	/**
	 * Has the public void(View) shape that Android requires for a layout onClick handler; the
	 * picker's result comes back under request code 0.
	 */
	public void onBrowseClicked(View view) {
		InterstitialAdManager.enable(this);
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, 0);
	}

	public void onCamameraClicked(View view) {
		InterstitialAdManager.enable(this);
		
		MemeImageHelper.startCameraCapture(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MMSDK.initialize(this);

		setContentView(R.layout.activity_main);

		getSupportActionBar();

		// Set up the ad view.
		AdLoader.attachAd(findViewById(R.id.ad));
		
		interstitialAdManager = new InterstitialAdManager(getResources());
		if (interstitialAdManager != null) {
			interstitialAdManager.loadInterstitial(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		if (inflater != null) {
			inflater.inflate(R.menu.menu, menu);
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
		int itemId = item.getItemId();

		if (itemId == R.id.open_image) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			startActivityForResult(intent, 0);
		} else if (itemId == R.id.rate_memetoad) {
			Intent intent = MemeImageHelper.createMarketIntent(this);
			if (intent != null) {
				// If no app can handle the store Intent, the exception is caught and nothing
				// happens.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					// Ignore
				}
			}
		} else if (itemId == R.id.meme_settings) {
			Intent intent = new Intent(this, MemePreferences.class);
			// This activity's onActivityResult has no branch for 10019, so the settings result is
			// dropped here.
			startActivityForResult(intent, 10019);
		} else if (itemId == R.id.meme_camera) {
			MemeImageHelper.startCameraCapture(this);
		} else {
			ret = super.onOptionsItemSelected(item);
		}

		return ret;
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		// Must balance the registerReceiver in onResume, because unregistering a receiver that is
		// not registered throws IllegalArgumentException.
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
