/*
 * Runs the main screen, which shows the list fragment and handles picks from it in
 * onPositionSelected. If the layout also holds the creator fragment, a pick updates that fragment
 * in place; otherwise it starts MemeCreatorActivity. onActivityResult either forwards results to
 * the creator fragment or opens MemeCreatorActivity with an image URI. The save receiver is
 * registered in onResume and unregistered in onPause, so save results are shown only while the
 * screen is resumed. listState carries the list's scroll state from onSaveInstanceState through
 * onRestoreInstanceState to onResume.
 */
package com.brarenia.memetoad.library;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

public class MemeMainActivity extends SherlockFragmentActivity implements OnPositionSelectedListener {

    /**
     * Set by onSaveInstanceState and onRestoreInstanceState, then consumed by onResume, which
     * resets it to null.
     */
    private Parcelable listState = null;

    private com.google.android.gms.ads.e adView = null;

    /**
     * Whether meme_creator_frag is found in the current layout decides between opening a separate
     * screen and updating the fragment in place.
     */
    @Override
    public final void onPositionSelected(int pos) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        MemeCreatorFragment fragment = (MemeCreatorFragment) fragmentManager
                .findFragmentById(ViewIds.meme_creator_frag);
        if (fragment == null) {
    		Intent intent = new Intent(this, MemeCreatorActivity.class);
    		// Passes the list position under the "POSITION" extra.
    		intent.putExtra("POSITION", pos);
    		this.startActivity(intent);
        } else {
            // Shows the action bar spinner that onCreate hid, then gives the fragment the URI that
            // MemeImageHelper returns for this position.
            setSupportProgressBarIndeterminateVisibility(true);
            fragment.setMemeImage(MemeImageHelper.getMemeUri(this, pos));
        }
    }

    /**
     * Request codes 9000 and 9019 are forwarded only on RESULT_OK, and 10019 is forwarded for any
     * result code. For all three, nothing happens when the creator fragment is absent. Codes 0 and
     * 1011 are handled here and lead to MemeCreatorActivity, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fragmentManager;
        MemeCreatorFragment fragment;
        // Results handled by the creator fragment
        if (requestCode == 9000 && resultCode == RESULT_OK) {
            fragmentManager = this.getSupportFragmentManager();
            fragment = (MemeCreatorFragment) fragmentManager.findFragmentById(ViewIds.meme_creator_frag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 9019 && resultCode == RESULT_OK) {
            fragmentManager = this.getSupportFragmentManager();
            fragment = (MemeCreatorFragment) fragmentManager.findFragmentById(ViewIds.meme_creator_frag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 10019) {
            fragmentManager = this.getSupportFragmentManager();
            fragment = (MemeCreatorFragment) fragmentManager.findFragmentById(ViewIds.meme_creator_frag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 0) {
            // Image chosen by the user
            if (resultCode == RESULT_OK) {
        		Intent intent = new Intent(this, MemeCreatorActivity.class);
        		Uri memeUri = data.getData();
        		// The chosen image's URI is passed as the "IMAGE_URI" extra instead of a list
        		// position.
        		intent.putExtra("IMAGE_URI", memeUri);
        		this.startActivity(intent);
            }
        } else if (requestCode == 1011) {
            // Photo taken with the camera
            if (resultCode == RESULT_OK) {
                // The image URI comes from MemeImageHelper.getTempCameraUri, not from the result
                // Intent.
                Uri imageUri = MemeImageHelper.getTempCameraUri(this);
                // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the image URI asks the media
                // scanner to index the new file before the creator screen opens.
                Intent mediaScanIntent =
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(imageUri);
                this.sendBroadcast(mediaScanIntent);
                Intent intent = new Intent(this, MemeCreatorActivity.class);
                intent.putExtra("IMAGE_URI", imageUri);
                this.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Indeterminate progress window feature
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // The feature request above has to come before setContentView, because Android rejects
        // window features once content is set. The spinner starts hidden, and onPositionSelected
        // shows it in the two-pane case.
        getSupportActionBar();
        setSupportProgressBarIndeterminateVisibility(false);

        // Setup activity and views
        setContentView(LayoutIds.main);

        AdLoader.attachAd(findViewById(ViewIds.ad));

        FragmentManager fragmentManager;
        MemeListFragment fragment;

        // Set listener for the list fragment
        fragmentManager = this.getSupportFragmentManager();
        fragment = (MemeListFragment) fragmentManager.findFragmentById(ViewIds.meme_list_frag);
        if (fragment != null) {
            // Hands this activity to the list fragment as its selection listener. If the fragment
            // is not found, no listener is set.
            fragment.setSelectionListener(this);
        }
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		if (inflater != null) {
			inflater.inflate(MenuIds.rate_meme_menu, menu);
		}
		// The menu is inflated first, then super decides the return value, which controls whether
		// the menu is shown.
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
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        // This must pair with the registerReceiver call in onResume. Unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(saveReceiver);
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getParcelable returns null when no "listState" was saved, for example when the list
        // fragment was missing at save time. onResume then skips the restore.
        listState = savedInstanceState.getParcelable("listState");
    }

    @Override
    public void onResume() {
        // The registration below is undone in onPause. The filter admits only broadcasts with the
        // SaveImageService receiver action, which SaveResultReceiver handles.
        super.onResume();

        if (adView != null) {
            adView.c();
        }

        // Get receiver for saving files
        registerReceiver(saveReceiver, new IntentFilter("com.brarenia.memetoad.library.SaveImageService.receiver"));

        // Get fragments and update
        FragmentManager fragmentManager;
        MemeListFragment fragment;
        fragmentManager = this.getSupportFragmentManager();
        fragment = (MemeListFragment) fragmentManager.findFragmentById(ViewIds.meme_list_frag);
        if (fragment != null) {
            ListView list = fragment.getListView();
            if (list != null) {
                if (listState != null) {
                    list.onRestoreInstanceState(listState);
                }
            }
        }
        // Clearing the field means a saved state is applied at most once per save. A later resume
        // with no new save leaves the list where it is.
        listState = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Get current position in list
        FragmentManager fragmentManager;
        MemeListFragment fragment;
        fragmentManager = this.getSupportFragmentManager();
        fragment = (MemeListFragment) fragmentManager.findFragmentById(ViewIds.meme_list_frag);
        if (fragment != null) {
            ListView list = fragment.getListView();
            if (list != null) {
                // The state is kept in the field as well as in outState. If the activity resumes
                // without being recreated, onResume applies this same state.
                listState = list.onSaveInstanceState();
                outState.putParcelable("listState", listState);
            }
        }
    }

    // Handle information returned from the meme save service
    private BroadcastReceiver saveReceiver = new SaveResultReceiver(this);
}
