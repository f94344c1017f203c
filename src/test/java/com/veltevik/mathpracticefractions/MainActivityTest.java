/*
 * Drives the category list screen under Robolectric: a record stored for one category must show on
 * that row only, tapping a row must start the play screen for result with that category's ID, and
 * a launch that is not the task root must finish at once. The launcher intent helper is reused by
 * the other screen tests.
 */
package com.veltevik.mathpracticefractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCategoriesWithRecordsAndStartsTheTappedOne() {
        // 12345 ms is expected on the row as "12.345" seconds, between the record label and the
        // seconds word.
        MiscMethods.putLongIntoSharedPrefs(RuntimeEnvironment.getApplication(), FractionsCategory.ADDITION.timeKey, 12345L);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        ListView list = activity.getListView();
        FractionsCategory[] categories = FractionsCategory.values();
        // One row per category: the loop below pairs row i with values()[i], so the adapter must
        // keep the enum's order.
        assertEquals(12, list.getAdapter().getCount());
        for (int i = 0; i < categories.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(categories[i].getCategoryName(activity), text(row, R.id.category_name));
            assertEquals(categories[i].getCategoryDescription(activity), text(row, R.id.category_description));
            View record = row.findViewById(R.id.category_record);
            if (categories[i] == FractionsCategory.ADDITION) {
                assertEquals(View.VISIBLE, record.getVisibility());
                assertEquals(activity.getString(R.string.rs_current_record) + " 12.345 "
                        + activity.getString(R.string.rgs_seconds), text(row, R.id.category_record));
            } else {
                assertEquals(View.GONE, record.getVisibility());
            }
        }

        // The enum ordinal doubles as the list position, which holds only while rows follow that
        // order.
        int position = FractionsCategory.DIVISION.ordinal();
        shadowOf(list).performItemClick(position);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(FractionsCategory.DIVISION.getCategoryID(), started.intent.getIntExtra("m2", 0));
        // The chosen ID is kept twice: as the "m2" extra and in shared preferences under that same
        // key.
        assertEquals(FractionsCategory.DIVISION.getCategoryID(), MiscMethods.getIntFromSharedPrefs(activity, "m2", -1));

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, launcherIntent());
        // Marked as not the task root, a second launch must finish itself during create.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
    }
}
