/*
 * Checks the options menu shared by the screens, the BioFresh info button and the info screen's
 * list of apps. `choose` passes one menu item to a screen's `onOptionsItemSelected` and reads the
 * intent that Robolectric recorded. A null result means the item for the screen already showing
 * started nothing. A single `RoboMenu`, filled once by the grid, is reused on every screen. The
 * app-list test installs a disabled package and expects taps to launch this app, open a store
 * page, or fall back to the store's web page when no store activity resolves.
 */
package de.briratia.biofresh;

import static de.briratia.biofresh.Screens.screen;
import static de.briratia.biofresh.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuAndInfoTest
{
    /** Chooses the menu item and returns the screen that it started, or null. */
    private static Intent choose(BaseActivity activity, Menu menu, int item)
    {
        // Every item must be reported as handled, including the one for the screen already
        // showing, which starts nothing.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(item)));
        // Returns null when nothing was started since the last read, and consumes the intent it
        // returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensEachScreenButTheOneShowing() throws Exception
    {
        CategoryGridActivity grid = start(screen(CategoryGridActivity.class));
        // The menu starts empty and is filled by the grid's `onCreateOptionsMenu`; the test
        // expects four items.
        Menu menu = new RoboMenu(grid);
        assertTrue(grid.onCreateOptionsMenu(menu));
        assertEquals(4, menu.size());

        assertEquals(FoodListActivity.class.getName(), choose(grid, menu, R.id.menu_az).getComponent().getClassName());
        assertNull(choose(grid, menu, R.id.menu_categories));
        assertEquals(BiofreshInfoActivity.class.getName(), choose(grid, menu, R.id.menu_biofresh).getComponent().getClassName());
        assertEquals(InfoActivity.class.getName(), choose(grid, menu, R.id.menu_info).getComponent().getClassName());

        FoodListActivity list = start(screen(FoodListActivity.class));
        assertNull(choose(list, menu, R.id.menu_az));
        Intent categories = choose(list, menu, R.id.menu_categories);
        assertEquals(CategoryGridActivity.class.getName(), categories.getComponent().getClassName());
        // Equality demands `FLAG_ACTIVITY_CLEAR_TOP` and no other flag on the intent back to the
        // category grid.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, categories.getFlags());
        // The cast fixes `start`'s type argument, so the started info screen is handed to `choose`
        // as a `BaseActivity`.
        assertNull(choose((BaseActivity) start(screen(BiofreshInfoActivity.class)), menu, R.id.menu_biofresh));
        InfoActivity info = start(screen(InfoActivity.class));
        assertNull(choose(info, menu, R.id.menu_info));

        // Choosing the Up item finishes the info screen.
        assertTrue(info.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(info.isFinishing());
    }

    @Test
    public void biofreshButtonOpensInfoPageInBlueCustomTab() throws Exception
    {
        BiofreshInfoActivity activity = start(screen(BiofreshInfoActivity.class));
        activity.findViewById(R.id.biofresh_info_button).performClick();

        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.biofresh_info_url)), tab.getData());
        // The toolbar color extra must equal the blue color resource; 0 is returned only when the
        // extra is missing.
        assertEquals(activity.getResources().getColor(R.color.blue), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void infoScreenListsAppsAndLaunchesOrOffersThem() throws Exception
    {
        // The package is installed but disabled. The test then expects tapping it to open its
        // store page, not launch it.
        PackageInfo disabled = new PackageInfo();
        disabled.packageName = "de.briratia.smoothiesice";
        disabled.applicationInfo = new ApplicationInfo();
        disabled.applicationInfo.packageName = disabled.packageName;
        disabled.applicationInfo.enabled = false;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(disabled);

        InfoActivity info = start(screen(InfoActivity.class));
        RecyclerView apps = info.findViewById(R.id.app_list);
        String[] names = {"Briratia Smoothies & Ice", "Briratia BioFresh", "Briratia SmartDevice"};
        // Icons are compared by the resource id that each drawable was created from.
        int[] icons = {R.drawable.icecrusher_icon_web, R.drawable.biofresh_icon_web, R.drawable.sdb_icon_web};
        assertEquals(names.length, apps.getChildCount());
        for (int i = 0; i < names.length; i++)
        {
            View cell = apps.getChildAt(i);
            Screens.assertText(names[i], cell, R.id.app_title);
            assertEquals(icons[i], shadowOf(((ImageView) cell.findViewById(R.id.app_image)).getDrawable()).getCreatedFromResId());
        }

        apps.getChildAt(1).performClick();
        // Row 1 is this app itself, and tapping it opens the category grid.
        assertEquals(CategoryGridActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        apps.getChildAt(0).performClick();
        // Row 0 belongs to the disabled package, so it gets a store link with that package id.
        assertEquals(Uri.parse("market://details?id=de.briratia.smoothiesice"), shadowOf(info).getNextStartedActivity().getData());
        apps.getChildAt(2).performClick();
        Intent market = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.briratia.sdb"), market.getData());

        // Without a store app the store's web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briratia.sdb"));
        // With activity checking on, a started intent must resolve to an activity. Only the web
        // intent is registered here, so the store intent cannot resolve and the screen must fall
        // back to the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        apps.getChildAt(2).performClick();
        assertEquals(web.getData(), shadowOf(info).getNextStartedActivity().getData());
    }
}
