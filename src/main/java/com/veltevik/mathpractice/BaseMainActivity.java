/*
 * Shows a list of practice categories supplied by a subclass and launches the subclass's play
 * screen for the tapped one. One category list backs both the adapter and the click listener, so a
 * row position indexes both. The tapped ID is sent as an intent extra and also written to shared
 * preferences under the same key. When the play screen returns RESULT_OK, that stored ID is read
 * back to start another round. The options menu opens screens whose classes the subclass supplies,
 * and every redraw rebuilds each row, including its saved record.
 */
package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpractice.utils.FloatToString;
import com.veltevik.mathpractice.utils.MiscMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses bind the abstract hooks to concrete activities, categories and menu targets; onCreate
 * calls populateCategories once, before the list is built.
 */
public abstract class BaseMainActivity extends ListActivity {

	/**
	 * Assigned in onCreate only after the launcher check passes; onResume relies on it being set.
	 */
	private ArrayAdapter<Category> categoryAdapter;
    /**
     * Request code for the play screen; onActivityResult reacts only to results carrying it.
     */
    private static final int REPLAY_REQUEST_FROM_PLAY_ACTIVITY = 1;
    /**
     * Used both as the intent extra key and as the shared preferences key for the chosen category
     * ID.
     */
    public static final String SELECTED_CATEGORY_ID = "m2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // a launcher start while the task already exists just closes this extra instance
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                // Returning skips the layout and adapter setup; after a finish() from onCreate the
                // platform goes straight to destroy, so onResume never reaches the unset adapter.
                return;
            }
        }

        setContentView(R.layout.m_activity_main);

        // Final so the click listener can read it; the adapter holds this same list, which keeps
        // row positions and list indexes in step.
        final List<Category> categories = new ArrayList<Category>();
        populateCategories(categories);

        ListView listview = getListView();

        categoryAdapter =
                new CategoryArrayAdapter(this, R.layout.m_category_row, categories);

        listview.setAdapter(categoryAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                Intent intent = getIntentFromConcreteMainActivityToConcretePlayActivity();
                Category selectedCategory = categories.get(position);
                int selectedCategoryID = selectedCategory.getCategoryID();
                intent.putExtra(SELECTED_CATEGORY_ID, selectedCategoryID);
                // Requesting a result lets onActivityResult start the next round; the ID is saved
                // right after, so that relaunch reads this category.
                startActivityForResult(intent, REPLAY_REQUEST_FROM_PLAY_ACTIVITY);
                MiscMethods.putIntIntoSharedPrefs(BaseMainActivity.this,
                        SELECTED_CATEGORY_ID, selectedCategoryID);
            }
        });

        // Restores the list to the last chosen category. If no category matches, or the list is
        // empty, position stays 0; for example, a stored ID that is absent from the list leaves
        // the top row selected.
        int categoryID = MiscMethods.getLastSelectedCategoryIDFromSharedPrefs(this);
        int position = 0;
        for (int i = 0; i < categories.size(); i++) {
        	if (categories.get(i).getCategoryID() == categoryID) {
        		position = i;
        		break;
        	}
        }
        listview.setSelection(position);
    }


    public void onStart() {
        super.onStart();
    	// Start and stop are reported to Google Analytics, so the tracked session follows this
    	// screen's visibility.
    	GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
    
    public void onStop() {
        super.onStop();
    	GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each row rereads its category's record in getView, so redrawing on return shows a record
        // just set during play.
        categoryAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REPLAY_REQUEST_FROM_PLAY_ACTIVITY && resultCode == RESULT_OK) {
            Intent intent = getIntentFromConcreteMainActivityToConcretePlayActivity();
            // Reads the ID saved on the last tap; if none was ever saved,
            // NO_CATEGORY_SELECTED_SO_FAR is passed on as the extra.
            int selectedCategoryID = MiscMethods.getIntFromSharedPrefs(this,
                    SELECTED_CATEGORY_ID, GameStatsFragment.NO_CATEGORY_SELECTED_SO_FAR);
            intent.putExtra(SELECTED_CATEGORY_ID, selectedCategoryID);
            startActivityForResult(intent, REPLAY_REQUEST_FROM_PLAY_ACTIVITY);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getConcreteMainActivity().getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // Each handled item starts its target and returns true; any other id goes to the
        // superclass.
        Context thisContext = getConcreteMainActivity();

        if (itemId == R.id.mi_google_play_games) {
            Intent gpgIntent = new Intent(thisContext, getConcreteGooglePlayGamesActivityClass());
            startActivity(gpgIntent);
        } else if (itemId == R.id.mi_settings) {
            Intent settingsIntent = new Intent(thisContext, SettingsActivity.class);
            startActivity(settingsIntent);
        } else if (itemId == R.id.mi_upgrade) {
            Intent upgradeIntent = new Intent(thisContext, getConcreteUpgradeActivityClass());
            startActivity(upgradeIntent);
        } else if (itemId == R.id.mi_more_apps) {
            // allApps is true, so the string resource is parsed as the whole URI with no prefix
            // added.
            goToPlayStore(getResources().getString(R.string.harringey_mobile_package_name), true);
        } else if (itemId == R.id.mi_credits) {
            Intent aboutIntent = new Intent(thisContext, getConcreteAboutActivityClass());
            startActivity(aboutIntent);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }


    /**
     * @param allApps       if true, appPackage is used as the whole URI; if false,
     *                      it is appended to the Play Store URL prefix
     */
    private void goToPlayStore(String appPackage, boolean allApps) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        String url_part_1 = allApps ? "" :
                getResources().getString(R.string.play_store_url_part_1);
        intent.setData(Uri.parse(url_part_1 + appPackage));

        // A failed start, such as no app able to handle the URI, falls through to the web address.
        if (!myStartActivity(intent)) {
            // if opening failed, fall back to the Play Store web page
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?[Id]"));
            if (!myStartActivity(intent)) {
                // if web page opening also failed, then can't do anything.
            }
        }
    }


    /**
     * Starts the given intent
     *
     * @return false if couldn't open an Activity
     */
    private boolean myStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    protected abstract Activity getConcreteMainActivity();


    protected abstract String getAppsPackageName();


    /**
     * Called once in onCreate with an empty list; the order in which categories are added here is
     * the row order.
     */
    protected abstract void populateCategories(List<Category> categories);


    protected abstract Class<?> getConcreteUpgradeActivityClass();


    protected abstract Class<?> getConcreteAboutActivityClass();


    protected abstract Class<?> getConcreteGooglePlayGamesActivityClass();


    /**
     * Called on every tap and on every replay; the caller adds the category extra and starts the
     * result.
     */
    protected abstract Intent getIntentFromConcreteMainActivityToConcretePlayActivity();


    /**
     * Caches a row's three text views so that recycled rows skip findViewById.
     */
    private static class CategoryViewHolder {
        TextView nameTextView;
        TextView descriptionTextView;
        TextView recordTextView;
    }


    protected class CategoryArrayAdapter extends ArrayAdapter<Category> {

        private Activity context;
        private int layoutResourceId;
        /**
         * The same list passed to the superclass; getView reads categories from it by position.
         */
        private final List<Category> categories;


        public CategoryArrayAdapter(Context context, int textViewResourceId,
                             List<Category> objects) {
            super(context, textViewResourceId, objects);

            // The cast means the adapter must be given an Activity, or construction throws
            // ClassCastException; the layout inflater comes from it.
            this.context = (Activity) context;
            layoutResourceId = textViewResourceId;
            categories = objects;
        }


        public View getView(int position, View convertView, ViewGroup parent) {

            View rowView = convertView;
            CategoryViewHolder holder;

            if (rowView == null) {
                LayoutInflater inflater = context.getLayoutInflater();
                rowView = inflater.inflate(layoutResourceId, parent, false);
                // cache view fields into the holder
                holder = new CategoryViewHolder();
                holder.nameTextView = (TextView) rowView.findViewById(R.id.category_name);
                holder.descriptionTextView =
                        (TextView) rowView.findViewById(R.id.category_description);
                holder.recordTextView = (TextView) rowView.findViewById(R.id.category_record);
                // store the holder with the view.
                rowView.setTag(holder);
            }

            // Read back in both branches: a new row has just stored its holder, and a recycled row
            // carries the holder set when it was first built.
            holder = (CategoryViewHolder) rowView.getTag();

            Category category = categories.get(position);

            holder.nameTextView.setText(category.getCategoryName(getConcreteMainActivity()));
            // Clears any compound drawable, then places the category icon to the right of the
            // name, since the third argument is the right side.
            holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds
                    (0, 0, category.getIcon(), 0);

            String categoryDescription =
                    category.getCategoryDescription(getConcreteMainActivity());
            holder.descriptionTextView.setText(categoryDescription);

            long currentRecord = category.getOldRecordForCategory(context);
            // A record of 0 counts as no record and hides the line. Each branch sets visibility,
            // because a recycled row would otherwise keep the previous category's state.
            if (currentRecord != 0) {
                String categoryRecord = getResources().getString(R.string.rs_current_record)
                        + " " + FloatToString.displayExactlyThreeDecimalPlacesGivenMillis
                        (currentRecord) + " " +
                        getResources().getString(R.string.rgs_seconds);
                holder.recordTextView.setText(categoryRecord);
                holder.recordTextView.setVisibility(TextView.VISIBLE);
            } else {
                holder.recordTextView.setVisibility(TextView.GONE);
            }

            return rowView;
        }
    }

}
