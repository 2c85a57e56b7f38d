package com.brarenia.memetoad.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

/**
 * An extension of the <code>ListFragment</code> class which lists the images the user can create a
 * meme on. Simply configures <code>SherlockListFragment</code> with a <code>MemeListAdapter</code>.
 * @see MemeListAdapter
 */
public class MemeListFragment extends SherlockListFragment
{
    /**
     * Whether the meme creator is shown beside the list.
     */
    boolean dualPane = false;
    /**
     * In dual-pane mode the list view highlights the selected item, so track the last one
     * selected so we can restore the position when the fragment is recreated
     * i.e when screen is rotated.
     */
    int selectedPosition = 0;
    /**
     * A listener that our client can pass through to us so that item selections are
     * forwarded in a way that the list fragment is not aware of.
     */
    OnPositionSelectedListener selectionListener = null;
    /**
     * The adapter that we connect to the list view.
     */
    MemeListAdapter memeAdapter = null;
    /**
     * Accessor method used by clients to pass in a listener that is told about the positions
     * selected in the list.
     * @param listener The listener that will be told about selected positions.
     */
    public final void setSelectionListener(OnPositionSelectedListener listener)
    {
        // The listener should be set before onActivityCreated, or the restored selection in
        // dual-pane mode is not reported.
        selectionListener = listener;
    }
    /**
     * Called once the activity has been created. Detects the dual-pane layout, restores the
     * selected position and, in dual-pane mode, checks that item and reports it to the listener.
     * @param savedInstanceState A <code>Bundle</code> object that holds the saved state data.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Check to see if we have frame in which to embed the details
        // fragment directly in the containing UI.
        View detailsFrame = getActivity().findViewById(ViewIds.meme_creator_frag);
        // Dual-pane mode needs the creator frame both present and visible; a hidden frame counts
        // as single pane.
        dualPane = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;

        // With no saved state the first row, position 0, is selected.
        if (savedInstanceState != null)
        {
            // Restore last state for checked position.
            selectedPosition = savedInstanceState.getInt("POSITION", 0);
        }

        if (this.dualPane)
        {
            // In dual-pane mode, the list view highlights the selected item.
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Make sure our UI is in the correct state.
            getListView().setItemChecked(selectedPosition, true);
            // The listener gets the adapter's filtered position, not the raw list row, so searches
            // do not change which meme is opened.
            if (selectionListener != null)
            {
                selectionListener.onPositionSelected(
                    memeAdapter.getFilteredPosition(selectedPosition));
            }
        }
    }
    /**
     * Called when the image selected by the <code>GET_CONTENT</code> intent returns, at which the
     * <code>MemeCreatorActivity</code> is started with the chosen image.
     * @param requestCode The request code that was sent to the <code>startActivityForResult()</code>
     * method.
     * @param resultCode The response code which tells whether or not the activity finished correctly.
     * @param response The intent that has been returned to us.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent response)
    {
        // Request code 0 matches the open_image item; a cancelled pick launches nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK)
        {
            Intent launchIntent =
                new Intent(getActivity(), MemeCreatorActivity.class);
            Uri imageUri = response.getData();
            // The key "IMAGE_URI" must match what MemeCreatorActivity reads.
            launchIntent.putExtra("IMAGE_URI", imageUri);
            startActivity(launchIntent);
        }
    }
    /**
     * Called when the menu is being created, inflates the menu and sets up the search view.
     * @param menu The menu we are being created.
     * @param inflater The menu inflater that belongs to our creating activity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(MenuIds.memelist_menu, menu);
        SearchView searchView =
            (SearchView)menu.findItem(ViewIds.menu_search).getActionView();
        if (searchView != null)
        {
            // Not iconified, so the search field shows as a text box straight away when the item
            // expands.
            searchView.setIconifiedByDefault(false);
        } // searchView != null
        searchView.setOnQueryTextListener(new MemeListSearchListener(this));
        menu.findItem(ViewIds.menu_search).setOnActionExpandListener(new MemeListMenuExpandListener(this));
    }
    /**
     * On-create convenience method which sets up the list adapter and inflates the layout.
     * @param inflater The <code>LayoutInflater</code> that is used to create the layout that is
     * displayed to the user.
     * @param container The <code>ViewGroup</code> parent of our layout that is inflated by the
     * <code>LayoutInflater</code>.
     * @param savedInstanceState Last saved state object.
     * @return The newly instantiated view tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);

        // Attach adapter.
        memeAdapter = new MemeListAdapter(getActivity());
        // The adapter is set before the layout is inflated so it is ready when the list view
        // attaches.
        setListAdapter(memeAdapter);

        View view =
            inflater.inflate(LayoutIds.fragment_meme_list, container, false);
        return view;
    }
    /**
     * The callback method that the <code>OS</code> fires whenever a <code>ListView</code> item
     * is selected.
     * @param list The <code>ListView</code> whose item has been clicked on.
     * @param view The <code>View</code> that underpins the item that was clicked on.
     * @param position The position of the item within the <code>ListView</code>.
     * @param id The id of the item at the clicked position.
     */
    @Override
    public void onListItemClick(ListView list, View view, int position, long id)
    {
        // The checked position is only kept in dual-pane mode; in single-pane mode
        // selectedPosition keeps its last value.
        if (this.dualPane)
        {
            // In dual-pane mode the list view highlights selected item.
            getListView().setItemChecked(position, true);
            selectedPosition = memeAdapter.getFilteredPosition(position);
        }

        // The listener is told in both modes, so the client decides whether to show a pane or
        // start an activity.
        if (selectionListener != null)
        {
            selectionListener.onPositionSelected(
                memeAdapter.getFilteredPosition(position));
        }
    }
    /**
     * When an options menu button is pressed the OS uses this callback method to tell the
     * application which button was pressed.
     * @param item The menu item that was selected.
     * @return True if the menu item press was handled by this callback, false if it was not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retval = true;
        int id = item.getItemId();
        if (id == ViewIds.open_image)
        { // Start gallery selection activity.
            Intent chooseImageIntent = new Intent();
            chooseImageIntent.setAction(Intent.ACTION_GET_CONTENT);
            chooseImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooseImageIntent.setType("image/*");
            getActivity().startActivityForResult(chooseImageIntent, 0);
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
        if (id == ViewIds.meme_settings)
        {
            // Started on the activity with 10019, the same code the creator fragment handles to
            // reload colours.
            Intent intent = new Intent(getActivity(), MemePreferences.class);
            getActivity().startActivityForResult(intent, 10019);
        } else
        if (id == ViewIds.meme_camera)
        {
            MemeImageHelper.startCameraCapture(getActivity());
        } else
        {
            retval = super.onOptionsItemSelected(item);
        }
        return retval;
    }
    /**
     * Called when the Fragment is paused, notifies the adapter class.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (memeAdapter != null)
        {
            memeAdapter.noOp();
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
        super.onSaveInstanceState(savedInstanceState);
        // The key "POSITION" is read back in onActivityCreated, which defaults to 0 when it is
        // absent.
        savedInstanceState.putInt("POSITION", selectedPosition);
    }
}
