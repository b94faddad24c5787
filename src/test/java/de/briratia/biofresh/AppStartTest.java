/*
 * Starts the app the way the launcher does and checks its first screen. The package manager
 * supplies the launch intent, and `Screens.start` builds whichever activity that intent names. The
 * test then expects the category grid to show the English categories in order, each cell with a
 * 96-pixel-wide bitmap.
 */
package de.briratia.biofresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void launcherShowsTheCategoriesOfTheEnglishData() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test never names the
        // first activity; `Screens.start` reads the class from the intent's component.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Screens.start(launch);

        GridView grid = activity.findViewById(R.id.category_grid);
        String[] names = {"Fruit", "Vegetables", "Dairy"};
        // The child count must equal the three expected names, so each category has exactly one
        // cell in the grid.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++)
        {
            View cell = grid.getChildAt(i);
            Screens.assertText(names[i], cell, R.id.txt);
            // The cast assumes the cell's image holds a `BitmapDrawable`, and the next line
            // expects it to carry an actual bitmap.
            BitmapDrawable image = (BitmapDrawable) ((ImageView) cell.findViewById(R.id.img)).getDrawable();
            assertNotNull(image.getBitmap());
            assertEquals(96, image.getBitmap().getWidth());
        }
    }
}
