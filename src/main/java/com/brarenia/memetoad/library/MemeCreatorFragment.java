package com.brarenia.memetoad.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.internal.hu;
import com.google.android.gms.internal.ib;
import com.google.android.gms.internal.id;
import com.google.android.gms.internal.jg;
import com.google.android.gms.internal.jj;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.moments.ItemScope;
import com.google.android.gms.plus.model.moments.Moment;
import com.google.android.gms.plus.model.people.Person;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * An extension of <code>Fragment</code> that is used to allow the user to compose a meme by adding text to
 * a loaded image. It achieves this by serving as an extended wrapper for {@link MemeSurfaceView} which is
 * the where the image/text manipulation takes place. It also hosts the <code>EditText</code> fields which
 * are used to populate the top and bottom text of the meme as well as the <code>View</code> which is
 * used to render the text and image on screen.
 * @see ShareActionProvider
 * @see MemeCreatorActivity
 * @see MemeSurfaceView
 */
public class MemeCreatorFragment extends SherlockFragment implements
    GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener,
    MemeChangeListener
{
    /**
     * Interstitial ad manager that is handed the activity whenever a new image is set and whenever
     * a meme is saved.
     */
    private InterstitialAdManager interstitialAdManager = null;
    /**
     * The top and bottom lines of text which are combined to form the text of the meme.
     */
    String firstLine = "", secondLine = "";
    /**
     * The <code>Uri</code> of the image currently loaded by the main <code>MemeSurfaceView</code>
     * which renders the image and text that make up the meme being created by the user.
     */
    Uri imageUri = null;
    /**
     * The way in which the user selects the method with which they want to share their meme. Other apps
     * have the chance to register as a target for implicit intents in the manifest so this action provider
     * serves as the vehicle through which the user selects the app they want to share the meme with.
     */
    private ShareActionProvider shareActionProvider = null;
    /**
     * The <code>View</code> used to share the meme to Google+, only visible while signed in.
     */
    private TextView gPlusShareView = null;
    /**
     * The <code>Button</code> used to share the meme to Instagram, or to open its store page when
     * Instagram is not installed.
     */
    private Button instagramShareButton = null;
    /**
     * The PlusClient object used to access Google services.
     */
    PlusClient plusClient = null;
    /**
     * The Progress Dialog used to indicate the Sign-in is in progress.
     */
    private ProgressDialog progressDialog;
    /**
     * The last failed connection result, used to resolve the failure when signing in.
     */
    private ConnectionResult connectionResult;
    /**
     * The Google sign in button from the fragment layout.
     */
    private SignInButton signInButton = null;

    /**
     * Method used to update the state of the text of the meme, takes new first and second line text and
     * uses it to update the text that is rendered by the main <code>MemeSurfaceView</code> and stores the
     * new text using a <code>ContentProvider</code>. It also updates the share action
     * provider so that the image being shared matches the text shown in the main view.
     * @param firstLine New text to use for the first line of the meme.
     * @param secondLine New text to use for the second line of the meme.
     */
    private void updateMemeText(String firstLine, String secondLine)
    {
        // Fields are set before the surface check, so the text is kept even when the surface is
        // not in the activity yet; later onResume or the share intent uses it.
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        // The surface is looked up in the activity, not in this fragment's view, so this depends
        // on the layout being attached.
        MemeSurfaceView memeSurface =
            (MemeSurfaceView)getActivity().findViewById(ViewIds.memeSurface);
        if (memeSurface != null)
        {
            memeSurface.setMemeFirstLine(this.firstLine);
            memeSurface.setMemeSecondLine(this.secondLine);
            // The text is written to the provider only when a surface exists; with no surface,
            // only the fields change.
            ContentValues values = new ContentValues(2);
            values.put("FIRST_LINE", this.firstLine);
            values.put("SECOND_LINE", this.secondLine);
            Uri uri = Uri.parse("content://"+
                MemeImageHelper.getAuthority(getActivity())+"/");
            getActivity().getContentResolver().insert(uri, values);
        }
        // The share intent copies the text into extras when it is built, so it must be rebuilt
        // after every text change or it would share the old lines.
        if (this.shareActionProvider != null)
        {
            this.shareActionProvider.setShareIntent(
                createShareIntent(this.imageUri));
        }
    }
    /**
     * Small convenience method used to control the state of the activities progress bar.
     * @param visible <code>true</code> if the progress bar should be displayed, <code>false</code>
     * otherwise.
     */
    private void setProgressVisible(boolean visible)
    {
        // getSherlockActivity is null while the fragment is detached, so image callbacks arriving
        // late do nothing here.
        SherlockFragmentActivity activity = getSherlockActivity();
        if (activity != null)
        {
            activity.setSupportProgressBarIndeterminateVisibility(visible);
        }
    }
    /**
     * Shares the current meme to Google+ with a call to action, the timestamped image as stream and a
     * thumbnail, if a <code>PlusClient</code> exists.
     * @param fragment The fragment whose meme is shared.
     */
    static void shareToGooglePlus(MemeCreatorFragment fragment)
    {
        // plusClient is only created in onActivityCreated, so nothing is shared before that.
        if (fragment.plusClient != null)
        {
            PlusShare.Builder shareBuilder =
                new PlusShare.Builder(fragment.getActivity(), fragment.plusClient);
            MemeInfo memeInfo = MemeImageHelper.parseMemeUri(fragment.imageUri, fragment.getActivity());
            // Both share and promote use the "/create/" content id, so their shared posts carry
            // the same id.
            shareBuilder.a("CREATE", Uri.parse("http://memes.example/"), "/create/");
            shareBuilder.a(Uri.parse("http://memes.example/"));
            // A null imageUri gives a null timestamped Uri, and the fallback then puts null back
            // as the stream.
            Uri streamUri = addTimestampToUri(fragment.imageUri);
            if (streamUri == null)
            {
                streamUri = fragment.imageUri;
            }
            // Add the image as a stream, collecting several streams in a list.
            Uri existingStream = shareBuilder.a.getParcelableExtra(Intent.EXTRA_STREAM);
            if (existingStream == null)
            {
                shareBuilder.b = null;
                shareBuilder.a.putExtra(Intent.EXTRA_STREAM, streamUri);
            } else
            {
                if (shareBuilder.b == null)
                {
                    shareBuilder.b = new ArrayList<>();
                }
                shareBuilder.b.add(existingStream);
                shareBuilder.b.add(streamUri);
            }
            shareBuilder.a("image/*");
            shareBuilder.a("/create/", memeInfo.title, "#MemeToad "+memeInfo.title,
                Uri.parse("http://memes.example/meme_thumbs/"+memeInfo.thumbName+".jpg"));
            Resources res = fragment.getActivity().getResources();
            // An empty string stands in when resources are unavailable, so the text becomes " "
            // plus the title rather than failing.
            String intentExtra = "";
            if (res != null)
            {
                intentExtra = res.getString(StringIds.intent_extra);
            }
            shareBuilder.a((CharSequence)(intentExtra+" "+memeInfo.title));
            // Request code 9019 is handled in onActivityResult, which records a moment after a
            // successful share. It is started on the activity, so this fragment only sees the
            // result if the activity passes it on.
            fragment.getActivity().startActivityForResult(shareBuilder.a(), 9019);
        }
    }
    /**
     * Returns a uri that has a timestamp appended to it by appending the current time as an extra
     * "directory" followed by the last path segment from the original <code>Uri</code> argument, so that
     * each version of the meme gets its own <code>Uri</code>.
     * @param uri The uri that is being timestamped.
     * @return The timestamped uri, or <code>null</code> if <code>uri</code> is <code>null</code>.
     */
    private static Uri addTimestampToUri(Uri uri)
    {
        Uri retval = null; if (uri != null)
        {
            String beginnings = uri.toString();
            beginnings += "/"+System.currentTimeMillis()+
                "/"+uri.getLastPathSegment();
            retval = Uri.parse(beginnings);
        } return retval;
    }
    /**
     * Shares the meme to Instagram if it is installed, otherwise tries to open its store page.
     * @param fragment The fragment whose meme is shared.
     */
    static void shareToInstagram(MemeCreatorFragment fragment)
    {
        // The package name must match in both branches: one checks for the installed app and sends
        // to it, the other opens its store page.
        if (MemeImageHelper.isPackageInstalled(fragment.getActivity(), "com.instagram.android"))
        {
            Intent shareIntent = fragment.createShareIntent(fragment.imageUri);
            if (shareIntent != null)
            {
                // This EXTRA_TEXT replaces the string resource that createShareIntent put in, so
                // the first line is sent as text and the second as subject.
                shareIntent.putExtra(Intent.EXTRA_TEXT, ""+fragment.firstLine);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, ""+fragment.secondLine);
                shareIntent.setPackage("com.instagram.android");
                fragment.startActivityForResult(shareIntent, 0);
            }
        } else
        {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            // A null store Uri means no intent is started at all.
            Uri marketUri = MemeImageHelper.getPlayStoreUri(fragment.getActivity(), "com.instagram.android");
            if (marketUri != null)
            {
                marketIntent.setData(marketUri);
                // With no app able to open the store Uri, the click is dropped without any
                // message.
                try
                {
                    fragment.getActivity().startActivity(marketIntent);
                }
                catch (ActivityNotFoundException e)
                {
                }
            }
        }
    }
    /**
     * Set up an intent so that the {@link ShareActionProvider} can use it, the supplied intent is
     * configured to share the meme currently loaded into the editing surface. The action is
     * ACTION_SEND with the timestamped image as stream. Two application specific extras are added,
     * FIRST_LINE and SECOND_LINE which hold the meme text, and EXTRA_TEXT holds a string resource.
     * @param imageUri The Uri of the image that represents the meme.
     * @return A configured intent to be passed to the ShareActionProvider, or <code>null</code> without
     * an activity.
     */
    final Intent createShareIntent(Uri imageUri)
    {
        // Without an activity there is no package name or resources, so null is returned and
        // callers pass null to the provider.
        Intent retval = null; Activity activity = getActivity();
        if (activity != null)
        {
            String packageName = "com.example.pictemo.free";
            if (activity != null)
            {
                packageName = activity.getPackageName();
            }

            Resources res = activity.getResources();
            String intentExtra = "";
            if (res != null)
            {
                intentExtra = res.getString(StringIds.intent_extra);
            }
            // The FIRST_LINE and SECOND_LINE extras are prefixed with the running package name,
            // e.g. com.x.FIRST_LINE, so receivers must use the same prefix.
            retval = new Intent();
            retval.setAction(Intent.ACTION_SEND);
            // Each call gets a new timestamp, so every share intent carries a distinct stream Uri
            // even for the same image.
            Uri timestampedUri = addTimestampToUri(imageUri);
            retval.putExtra(Intent.EXTRA_STREAM,
                (timestampedUri != null) ? timestampedUri : imageUri);
            retval.putExtra(packageName+".FIRST_LINE", this.firstLine);
            retval.putExtra(packageName+".SECOND_LINE", this.secondLine);
            retval.putExtra(Intent.EXTRA_TEXT, intentExtra);
            retval.setType("image/*");
        } return retval;
    }
    /**
     * Starts signing in with Google when not connected, either by showing the progress dialog or by
     * resolving the last connection failure.
     */
    final void startSignIn()
    {
        // plusClient and progressDialog are both built in onActivityCreated, so the null check on
        // plusClient also protects progressDialog.
        if (plusClient != null && !plusClient.a.e())
        {
            // With no stored failure the dialog is only shown; a stored failure from
            // onConnectionFailed is resolved instead.
            if (connectionResult == null)
            {
                progressDialog.show();
            } else
            {
                try
                {
                    // If resolving fails, the stored result is cleared, so the next call shows the
                    // dialog rather than retrying the same failure.
                    connectionResult.a(getActivity());
                }
                catch (IntentSender.SendIntentException e)
                {
                    // Try connecting again.
                    connectionResult = null;
                    plusClient.a.d();
                }
            }
        }
    }
    /**
     * A small method used to update the sign in button and avatar views on connect/disconnect events.
     */
    private void updateSignInViews()
    {
        // Both branches always set all three views, so the share view and sign-in button are never
        // visible at the same time.
        if (plusClient != null && plusClient.a.e())
        {
            if (gPlusShareView != null)
            {
                gPlusShareView.setVisibility(View.VISIBLE);
            }

            if (signInButton != null)
            {
                signInButton.setVisibility(View.GONE);
            }

            // The avatar lives in the activity hierarchy, not in this fragment's view.
            ImageView profilePhoto =
                (ImageView)getActivity().findViewById(ViewIds.user_avatar);
            if (profilePhoto != null)
            {
                profilePhoto.setVisibility(View.VISIBLE);
            }
        } else
        {
            if (gPlusShareView != null)
            {
                gPlusShareView.setVisibility(View.GONE);
            }

            if (signInButton != null)
            {
                signInButton.setVisibility(View.VISIBLE);
            }

            ImageView profilePhoto =
                (ImageView)getActivity().findViewById(ViewIds.user_avatar);
            if (profilePhoto != null)
            {
                profilePhoto.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Public method used to set the image of the meme, simply used the {@link MemeSurfaceView} object
     * that is part of the hierarchy to load up and render the provided <code>Uri</code> as the meme
     * image then update the <code>imageUri</code> member variable. It also shows the progress bar while
     * the image loads and hands the activity to the ad manager.
     * @param uri The <code>Uri</code> that will be used to load the new image.
     */
    public final void setMemeImage(Uri uri)
    {
        // imageUri is updated even without a surface, so later share intents still use the new
        // image.
        imageUri = uri;
        MemeSurfaceView memeSurface =
            (MemeSurfaceView)getActivity().findViewById(ViewIds.memeSurface);
        if (memeSurface != null)
        {
            // The progress bar is shown only when a load really starts; onMemeShown and
            // onNoPicture hide it again.
            setProgressVisible(true);
            memeSurface.setMemeImage(uri);
        }
        // The ad manager is normally built in onActivityCreated; this covers an image arriving
        // before that.
        if (interstitialAdManager == null)
        {
            interstitialAdManager = new InterstitialAdManager(getResources());
        }
        if (interstitialAdManager != null)
        {
            interstitialAdManager.loadInterstitial(getActivity());
        }
    }
    /**
     * Called when connecting to Google fails. Hides all sign in views when Google Play services are
     * missing, disabled or invalid and keeps the result for resolving it later.
     * @param result The result of the failed connection.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result)
    {
        // Codes 1, 3 and 9 are the ConnectionResult codes for Play services missing, disabled and
        // invalid. In those cases no sign-in control is offered at all, since signing in cannot
        // help.
        result.a();
        // A sign-in that showed the progress dialog has ended, so the dialog goes.
        progressDialog.dismiss();
        int errorCode = result.b();
        if (errorCode != 3 && errorCode != 9 && errorCode != 1)
        {
            updateSignInViews();
        } else
        {
            if (gPlusShareView != null)
            {
                gPlusShareView.setVisibility(View.GONE);
            }

            if (signInButton != null)
            {
                signInButton.setVisibility(View.GONE);
            }

            ImageView profilePhoto =
                (ImageView)getActivity().findViewById(ViewIds.user_avatar);
            if (profilePhoto != null)
            {
                profilePhoto.setVisibility(View.GONE);
            }
        }
        // Stored for every failure, including the three above, so startSignIn can later try to
        // resolve it.
        this.connectionResult = result;
    }
    /**
     * Public method used to set the first line of the meme, simply forwards to
     * {@link #updateMemeText(String, String)} using the current value of
     * {@link #secondLine}.
     * @param name New text to use for the first line of the meme.
     */
    public final void setFirstLine(String name)
    {
        // The other line is taken from the field, so both setters must keep the fields current.
        updateMemeText(name, this.secondLine);
    }
    /**
     * Called once connected to Google, updates the sign in views and loads the user's avatar.
     */
    @Override
    public final void a_()
    {
        progressDialog.dismiss();
        updateSignInViews();
        if (plusClient != null)
        {
            // A null person leaves the avatar as it was.
            Person person = plusClient.a.c();
            if (person != null)
            {
                Person.Image image = person.q();
                ImageView profilePhoto =
                    (ImageView)getActivity().findViewById(ViewIds.user_avatar);
                // The image is loaded only when the view exists and the image check passes;
                // otherwise the old picture stays.
                if (image != null && image.h() && profilePhoto != null)
                {
                    Picasso.with(getActivity()).load(image.g()).into(profilePhoto);
                }
            }
        }
    }
    /**
     * Called once disconnected from Google, updates the sign in views.
     */
    @Override
    public final void b()
    {
        updateSignInViews();
    }
    /**
     * Public method used to set the second line of the meme, simply forwards to
     * {@link #updateMemeText(String, String)} using the current value of
     * {@link #firstLine}.
     * @param name New text to use for the second line of the meme.
     */
    public final void setSecondLine(String name)
    {
        updateMemeText(this.firstLine, name);
    }
    /**
     * Implementation of {@link MemeChangeListener}, stores the given <code>Uri</code> as the meme
     * image and updates the share intent.
     * @param uri The <code>Uri</code> of the meme image.
     */
    @Override
    public final void onImageUriChanged(Uri uri)
    {
        // Unlike setMemeImage, this only records the Uri and does not load it into the surface.
        this.imageUri = uri;

        if (this.shareActionProvider != null)
        {
            this.shareActionProvider.setShareIntent(createShareIntent(this.imageUri));
        }
    }
    /**
     * Implementation of {@link MemeChangeListener}, hides the progress bar and updates the share
     * intent.
     */
    @Override
    public final void onMemeShown()
    {
        this.setProgressVisible(false);

        if (this.shareActionProvider != null)
        {
            this.shareActionProvider.setShareIntent(createShareIntent(this.imageUri));
        }
    }
    /**
     * Implementation of {@link MemeChangeListener}, hides the progress bar, updates the share intent
     * and shows the given message in a Toast, if there is one.
     * @param message The message to show, may be <code>null</code>.
     */
    @Override
    public final void onNoPicture(String message)
    {
        this.setProgressVisible(false);

        if (this.shareActionProvider != null)
        {
            this.shareActionProvider.setShareIntent(createShareIntent(this.imageUri));
        }

        // A null message skips the toast; the progress bar and share intent are updated either
        // way.
        if (message != null)
        {
            Toast toaster =
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            if (toaster != null)
            {
                toaster.show();
            }
        }
    }
    /**
     * The callback method from the <code>Activity</code> that attached this <code>Fragment</code> from
     * which this <code>Fragment</code> can safely access its view. Restores the meme state and builds
     * the <code>PlusClient</code>, the sign in progress dialog and the ad manager.
     * @param savedInstanceState The Bundle that holds the values that were stored in the event of an
     * onDestroyed event.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Keys must match those written in onSaveInstanceState. Missing keys give null, which
            // is turned into "" below.
            firstLine = savedInstanceState.getString("FIRST_LINE");
            secondLine = savedInstanceState.getString("SECOND_LINE");
            imageUri = savedInstanceState.getParcelable("IMAGE_URI");
        }
        if (this.firstLine == null)
        {
            this.firstLine = "";
        }
        if (this.secondLine == null)
        {
            this.secondLine = "";
        }
        // This also writes the restored text to the provider and surface before the share intent
        // is set.
        updateMemeText(this.firstLine, this.secondLine);
        if (imageUri != null)
        {
            // On first creation imageUri is null and shareActionProvider is usually not built yet,
            // so this mostly runs on recreation.
            if (this.shareActionProvider != null)
            {
                this.shareActionProvider.setShareIntent(createShareIntent(this.imageUri));
            }
        }

        FragmentActivity activity = this.getActivity();
        PlusClient.Builder clientBuilder =
            new PlusClient.Builder(activity, this, this);
        // These two schema URIs become the visible actions: clientBuilder.d is read back as
        // optionsBuiltClone below, so the array set here is what gets passed on. The
        // CreateActivity schema must stay in step with the moment type written in
        // onActivityResult.
        String [] actionSchemas = new String[2];
        actionSchemas[0] = "http://schemas.google.com/AddActivity";
        actionSchemas[1] = "http://schemas.google.com/CreateActivity";
        jj optionsBuilder = clientBuilder.d;
        optionsBuilder.c = actionSchemas;
        Context context = clientBuilder.a;
        GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks = clientBuilder.b;
        GooglePlayServicesClient.OnConnectionFailedListener onConnectionFailedListener =
            clientBuilder.c;
        jj optionsBuiltClone = clientBuilder.d;
        // When no account has been set, the "<<default account>>" string is used.
        if (optionsBuiltClone.a == null)
        {
            optionsBuiltClone.a = "<<default account>>";
        }
        // The scopes are copied into an array sized exactly to the list.
        String [] scopesArr =
            optionsBuiltClone.b.toArray(new String[optionsBuiltClone.b.size()]);
        String account = optionsBuiltClone.a;
        String[] visibleActions = optionsBuiltClone.c;
        String[] requiredFeatures = optionsBuiltClone.f;
        String packageName = optionsBuiltClone.d;
        String clientId = optionsBuiltClone.e;
        String sessionId = optionsBuiltClone.g;
        hu options =
            new hu(account, scopesArr, visibleActions, requiredFeatures,
                packageName, clientId, sessionId);
        jg client =
            new jg(context, connectionCallbacks, onConnectionFailedListener,
                options);
        plusClient = new PlusClient(client);

        // The dialog needs the activity context, so it cannot be built before the fragment is
        // attached.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Signing in...");

        Resources res = getResources();
        // This replaces any ad manager that setMemeImage may have built earlier.
        interstitialAdManager = new InterstitialAdManager(res);
    }
    /**
     * Handles the results of resolving a sign in failure, of sharing to Google+ and of the meme
     * preferences screen.
     * @param requestCode The request code that was sent to the <code>startActivityForResult()</code>
     * method.
     * @param responseCode The response code which tells whether or not the activity finished correctly.
     * @param intent The intent that has been returned to us.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent)
    {
        // Clearing the stored failure means a later startSignIn shows the dialog instead of
        // resolving a result that is already dealt with.
        if (requestCode == 9000 && responseCode == Activity.RESULT_OK)
        {
            connectionResult = null;
            if (plusClient != null)
            {
                plusClient.a.d();
            }
        } else if (requestCode == 9019 && responseCode == Activity.RESULT_OK)
        {
            if (plusClient != null)
            {
                MemeInfo memeInfo = MemeImageHelper.parseMemeUri(imageUri, getActivity());
                Person accountInfo = plusClient.a.c();
                // The account name stays empty when no person is available.
                String acctName = ""; if (accountInfo != null)
                {
                    acctName = accountInfo.n();
                }
                ItemScope target =
                    MemeImageHelper.buildShareAction(
                        getActivity(),
                        memeInfo.title,
                        memeInfo.thumbName,
                        acctName);

                Moment.Builder momentBuilder = new Moment.Builder();
                // This moment type must be one of the visible actions set in onActivityCreated.
                momentBuilder.e = "http://schemas.google.com/CreateActivity";
                momentBuilder.f.add(7);
                momentBuilder.d = (ib)target;
                momentBuilder.f.add(6);
                id moment =
                    new id(momentBuilder.f, momentBuilder.a, momentBuilder.b,
                        momentBuilder.c, momentBuilder.d, momentBuilder.e);
                // The moment is built regardless, but only written when this check passes.
                if (plusClient.a.e())
                {
                    plusClient.a.a(moment);
                }
            }
        } else if (requestCode == 10019)
        {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            Resources res = getActivity().getResources();
            MemeSurfaceView memeSurface =
                (MemeSurfaceView)getActivity().findViewById(ViewIds.memeSurface);
            if (sp != null && res != null && memeSurface != null)
            {
                // Each preference falls back to the surface's current colour, so a missing key
                // keeps what is already drawn.
                memeSurface.setColours(
                    sp.getInt(
                        res.getString(StringIds.pref_color_fill_key),
                        memeSurface.getTextColour()),
                    sp.getInt(
                        res.getString(StringIds.pref_color_stroke_key),
                        memeSurface.getStrokeColour()));
            }
        }
    }
    /**
     * The on-create lifecycle method, lets this <code>Fragment</code> add to the options menu.
     * @param savedInstanceState A <code>Bundle</code> object which holds the saved state of the
     * <code>Fragment</code>.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    /**
     * On-create method for options, prepares the options menu and sets up the {@link ShareActionProvider}
     * so that the main menu can manage it as a menu item.
     * @param menu The option menu we are populating.
     * @param inflater The <code>MenuInflater</code> that is used to inflate the menu resource.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Menu ids here must match those handled in onOptionsItemSelected and
        // onPrepareOptionsMenu.
        inflater.inflate(MenuIds.memcreator_menu, menu);

        MenuItem item = menu.findItem(ViewIds.menu_item_share_action_provider_action_bar);
        this.shareActionProvider = (ShareActionProvider)item.getActionProvider();
        // The share history is kept in its own file, so the recent targets in the provider persist
        // between runs.
        this.shareActionProvider.setShareHistoryFileName("share_history.xml");
        if (this.imageUri != null)
        {
            try
            {
                long id =
                    ContentUris.parseId(this.imageUri);
            }
            catch (NumberFormatException e)
            { // A Uri that does not end in a numeric id is ignored.
            }
        }
        // The menu can be built after onResume, so the share intent carries the current image
        // from the start; updateMemeText replaces it when the text changes.
        this.shareActionProvider.setShareIntent(createShareIntent(this.imageUri));
    }
    /**
     * Inflates the layout, fills the text fields from the text cache and hooks up the text watchers,
     * the meme surface and the sign in and share buttons.
     * @param inflater The <code>LayoutInflater</code> that is used to inflate the fragments layout.
     * @param container The <code>ViewGroup</code> that holds this fragment.
     * @param savedInstanceState The Bundle that holds the values that were stored in the event of an
     * onDestroyed event.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        // Cached text takes priority over the field values when the cache returns something.
        CachedText cachedText = TextCacheLoader.loadCachedText(getActivity());
        if (cachedText != null)
        {
            this.firstLine = cachedText.firstLine;
            this.secondLine = cachedText.secondLine;
        }
        View retval =
            inflater.inflate(LayoutIds.fragment_meme_creator, null, false);
        EditText firstLineText =
            (EditText)retval.findViewById(ViewIds.memeFirstLine);
        // The watcher is attached before setText, so it also sees the restored text being set.
        firstLineText.addTextChangedListener(new TopTextWatcher(this));
        firstLineText.setText(this.firstLine);
        EditText secondLineText =
            (EditText)retval.findViewById(ViewIds.memeSecondLine);
        if (secondLineText != null)
        {
            secondLineText.addTextChangedListener(new BottomTextWatcher(this));
            secondLineText.setText(this.secondLine);
        }
        MemeSurfaceView memeView =
            (MemeSurfaceView)retval.findViewById(ViewIds.memeSurface);

        if (memeView != null)
        {
            // Drawing on top keeps the surface from being hidden behind the window.
            memeView.setZOrderOnTop(true);
            memeView.setMemeChangeListener(this);
        }

        signInButton = (SignInButton)retval.findViewById(ViewIds.sign_in_button);
        if (signInButton != null)
        {
            signInButton.setOnClickListener(new SignInClickListener(this));
        }

        gPlusShareView = (TextView)retval.findViewById(ViewIds.g_plus_share_button);
        if (gPlusShareView != null)
        {
            gPlusShareView.setOnClickListener(new GPlusShareClickListener(this));
        }

        instagramShareButton = (Button)retval.findViewById(ViewIds.instagram_share);
        if (instagramShareButton != null)
        {
            instagramShareButton.setOnClickListener(new InstagramShareClickListener(this));
        }

        return retval;
    }
    /**
     * When an option menu button is pressed the OS uses this callback method to tell the
     * application which button was pressed.
     * @param item The menu item that was selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retval = true; int id = item.getItemId();
        // Request code 0 is started on the activity, so this fragment does not receive that result
        // itself.
        if (id == ViewIds.open_image)
        {
            Intent chooseImageIntent = new Intent();
            chooseImageIntent.setAction(Intent.ACTION_GET_CONTENT);
            chooseImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooseImageIntent.setType("image/*");
            getActivity().startActivityForResult(chooseImageIntent, 0);
        } else 
        if (id == ViewIds.save_meme)
        {
            MemeSurfaceView memeView =
                (MemeSurfaceView)getActivity().findViewById(ViewIds.memeSurface);
            if (memeView != null)
            {
                // The counter is bumped before the save starts; interstitialAdManager is built in
                // onActivityCreated, so this item must not fire before that.
                interstitialAdManager.incrementCounter(getActivity());
                Intent fileIntent =
                    new Intent(getActivity(), SaveImageService.class);
                // The service gets the image and text from the surface, not from this fragment's
                // fields, so it saves exactly what is drawn.
                fileIntent.setData(memeView.getMemeImageUri());
                fileIntent.putExtra("FIRST_LINE",
                    memeView.getMemeFirstLine());
                fileIntent.putExtra("SECOND_LINE",
                    memeView.getMemeSecondLine());
                getActivity().startService(fileIntent);
            }
        } else
        if (id == ViewIds.meme_settings)
        {
            MemeSurfaceView memeSurface =
                (MemeSurfaceView)getActivity().findViewById(ViewIds.memeSurface);

            if (memeSurface != null)
            {
                Intent intent = new Intent(getActivity(), MemePreferences.class);
                getActivity().startActivityForResult(intent, 10019);
            }
        } else 
        if (id == ViewIds.rate_memetoad)
        {
            Intent rateIntent =
                MemeImageHelper.createMarketIntent(getActivity());
            if (rateIntent != null)
            {
                try
                {
                    getActivity().startActivity(rateIntent);
                }
                catch (ActivityNotFoundException e)
                {
                }
            }
        } else
        if (id == ViewIds.gplus_toggle)
        {
            // When the check passes, the item signs out; otherwise it starts sign-in.
            if (plusClient != null && plusClient.a.e())
            {
                if (plusClient != null && plusClient.a.e())
                {
                    plusClient.a.k();
                    plusClient.a.g();
                    plusClient.a.d();
                }
            } else
            {
                startSignIn();
            }
        } else
        if (id == ViewIds.gplus_disconnect_app)
        {
            // Disconnect does nothing unless the same check passes; AccessRevokedListener is told
            // when it finishes.
            if (plusClient != null && plusClient.a.e())
            {
                if (plusClient != null && plusClient.a.e())
                {
                    plusClient.a.k();
                    AccessRevokedListener disconnectCallback =
                        new AccessRevokedListener(this);
                    plusClient.a.a(
                        new com.google.android.gms.b.b(plusClient, disconnectCallback));
                }
            }
        } else
        if (id == ViewIds.gplus_promote_this_meme)
        {
            if (plusClient != null && plusClient.a.e())
            {
                if (plusClient != null)
                {
                    Activity activity = getActivity();
                    PlusShare.Builder intentBuilder =
                        new PlusShare.Builder(activity, plusClient);
                    MemeInfo memeInfo =
                        MemeImageHelper.parseMemeUri(this.imageUri, this.getActivity());
                    // The store Uri is fetched again for the second call rather than reused.
                    Uri appStoreUri = MemeImageHelper.getAppStoreUri(getActivity());
                    intentBuilder.a("CREATE", appStoreUri, "/create/");
                    appStoreUri = MemeImageHelper.getAppStoreUri(getActivity());
                    intentBuilder.a(appStoreUri);
                    intentBuilder.a("text/plain");
                    String contentId = "/create/";
                    String name = memeInfo.title;
                    String description = "Create a meme using MemeToad a free Android app";
                    Uri thumbnailUrl = Uri.parse(
                        "http://memes.example/meme_thumbs/"+memeInfo.thumbName+".jpg");
                    intentBuilder.a(contentId, name, description, thumbnailUrl);
                    String appName = getString(StringIds.app_name);
                    intentBuilder.a((CharSequence)(
                        "Checkout: "+appName+
                        " in the Google Play app store."));
                    Intent shareIntent = intentBuilder.a();
                    // Request code 9019 routes the result to the same moment-writing branch used
                    // for shared memes.
                    activity.startActivityForResult(shareIntent, 9019);
                }
            }
        } else
        if (id == ViewIds.meme_camera)
        {
            MemeImageHelper.startCameraCapture(this.getActivity());
        }
        else
        {
            // Unhandled ids go to the superclass so other fragments or the activity can handle
            // them.
            retval = super.onOptionsItemSelected(item);
        } return retval;
    }
    /**
     * Caches the current meme text in the shared preferences for fifteen minutes.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        FragmentActivity activity = getActivity();
        // Copied now so the cached text matches the fields at the moment of pausing.
        String firstLine = this.firstLine;
        String secondLine = this.secondLine;
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(activity);
        if (sp != null)
        {
            SharedPreferences.Editor editor = sp.edit();
            // Example: pausing at 1000 ms stores an expiry of 1000 + 900000 = 901000 ms, which is
            // fifteen minutes later.
            long expiration = System.currentTimeMillis() +
                (1000 * 60 /* Minute */ * 15 /* Minutes */);
            editor.putLong("text.cache.lifespan", expiration);
            editor.putString("text.cache.first.line", firstLine);
            editor.putString("text.cache.second.line", secondLine);
            // commit writes synchronously, so the cache is on disk before the fragment can be
            // stopped.
            editor.commit();
        }
    }
    /**
     * Called when the menu is about to be displayed, sets the sign in/out title and shows the
     * disconnect and promote items only while connected to Google.
     * @param menu The menu that is about to be displayed.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Without a client the menu is left exactly as inflated.
        if (plusClient != null)
        {
            MenuItem signOut =
                menu.findItem(ViewIds.gplus_toggle);
            if (signOut != null)
            {
                if (plusClient.a.e())
                {
                    signOut.setTitle(getString(StringIds.gplus_signout));
                } else
                {
                    signOut.setTitle(getString(StringIds.gplus_signin));
                }
            }
            MenuItem disconnectItem =
                menu.findItem(ViewIds.gplus_disconnect_app);
            // Items are removed or added on every preparation so the menu follows the current
            // connection state. The findItem checks stop duplicates from being added.
            if (!plusClient.a.e())
            {
                menu.removeItem(ViewIds.gplus_disconnect_app);
            } else
            {
                if (disconnectItem == null)
                {
                    menu.add(Menu.NONE,
                        ViewIds.gplus_disconnect_app, Menu.NONE,
                        getString(StringIds.gplus_disconect));
                }
            }
            MenuItem promoteItem =
                menu.findItem(ViewIds.gplus_promote_this_meme);
            if (!plusClient.a.e())
            {
                menu.removeItem(ViewIds.gplus_promote_this_meme);
            } else
            {
                if (promoteItem == null)
                {
                    menu.add(Menu.NONE,
                        ViewIds.gplus_promote_this_meme, Menu.NONE,
                        getString(StringIds.gplus_promote_meme));
                }
            }
        }
        super.onPrepareOptionsMenu(menu);
    }
    /**
     * Restores the meme text from the text cache when resumed and refreshes the share intent.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // onResume runs after onActivityCreated, so cached text here overrides text restored from
        // the Bundle.
        CachedText cachedText = TextCacheLoader.loadCachedText(this.getActivity());
        if (cachedText != null)
        {
            this.firstLine = cachedText.firstLine;
            this.secondLine = cachedText.secondLine;
        }
        // This is called even when the cache is empty, so the surface and provider always get the
        // current text on resume.
        updateMemeText(this.firstLine, this.secondLine);
        if (this.shareActionProvider != null)
        {
            this.shareActionProvider.setShareIntent(
                createShareIntent(this.imageUri));
        }
    }
    /**
     * Callback method from the Activity which gives us a chance to store some important member
     * variables in a <code>Bundle</code>.
     * @param savedInstanceState The <code>Bundle</code> object in which we will store data.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // These keys are read back in onActivityCreated and must stay in sync.
        savedInstanceState.putString("FIRST_LINE", this.firstLine);
        savedInstanceState.putString("SECOND_LINE", this.secondLine);
        savedInstanceState.putParcelable("IMAGE_URI", this.imageUri);
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * The change in connection state is monitored by the <code>onStart</code> and <code>onStop</code>
     * methods.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        if (plusClient != null)
        {
            // Paired with the call in onStop, so each visible period gets its own connection
            // attempt.
            plusClient.a.d();
        }
    }
    /**
     * Disconnects from Google and updates the sign in views.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if (plusClient != null)
        {
            plusClient.a.g();
        }
        // The views are refreshed after the call so they do not show a signed-in state while
        // stopped.
        updateSignInViews();
    }
}
