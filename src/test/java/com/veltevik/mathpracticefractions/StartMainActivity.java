/*
 * Launches MainActivity under Robolectric and reads its screen in two passes. First it prints each
 * category row built by the list adapter, then it renders the decor view into a bitmap. The order
 * matters: setup() has to lay out the window before it has a size to draw.
 */
package com.veltevik.mathpracticefractions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches MainActivity under Robolectric, its host here, from the launcher intent as
 * a device would; prints what the screen shows and saves a picture of the window. It asserts
 * nothing. Run with: mvn -q test -Dtest=StartMainActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainActivity {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.veltevik.mathpracticefractions", MainActivity.class.getName());
        // setup() drives the activity through create, start, resume and visible. By then the list
        // adapter is filled and the window is measured and laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        System.out.println(activity.getTitle());
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row each pass. The row is never
            // attached to the list, so the adapter's data is read, not what is on screen.
            View row = list.getAdapter().getView(i, null, list);
            // The record is added in parentheses only when its view is VISIBLE, giving e.g. "-
            // name: description (record)".
            System.out.println("- " + text(row, R.id.category_name) + ": " + text(row, R.id.category_description)
                    + (row.findViewById(R.id.category_record).getVisibility() == View.VISIBLE
                    ? " (" + text(row, R.id.category_record) + ")" : ""));
        }

        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so this only works once setup()
        // has laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist yet.
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/main-activity.png");
    }

    /**
     * This throws if the row has no view with this id or if that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
