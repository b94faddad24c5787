/*
 * Changes the Robolectric resource qualifiers, replays the configuration change on the application
 * and checks what follows. `DataManager`'s category, vitamin, mineral and food lists must reload
 * in the new language, and the next activity to start must restart once at the category grid. A
 * rotation must not count as a locale change, and "pt" is expected to load the German data. The
 * `AssetsFileReader` singleton is cleared before and after the test so that it never holds another
 * run's application.
 */
package de.briratia.biofresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.utils.AssetsFileReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocaleChangeTest
{
    /** AssetsFileReader keeps the context of the first application of the run: each test gets its own. */
    @Before
    @After
    public void forgetAssetsFileReader()
    {
        // The static field is cleared by its name through reflection; renaming "instance" breaks
        // this reset.
        ReflectionHelpers.setStaticField(AssetsFileReader.class, "instance", null);
    }

    private static BiofreshApplication switchTo(String language)
    {
        // A qualifier such as "fr" replaces the locale. One that starts with "+", as "+land" does,
        // is added on top of the current qualifiers, so the locale is kept.
        RuntimeEnvironment.setQualifiers(language);
        BiofreshApplication app = BiofreshApplication.get();
        // The system hands the application its own copy of the new configuration.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        return app;
    }

    @Test
    public void newLocaleReloadsItsDataAndRestartsOnce()
    {
        BiofreshApplication app = switchTo("fr");
        // Index 1 is Vegetables in the English data, so this checks that the categories were
        // reloaded rather than kept.
        assertEquals("Légumes", DataManager.CATEGORIES.get(1).name);
        assertEquals("Acide folique", DataManager.VITAMINS.get(2).name);
        assertEquals("Potassium", DataManager.MINERALS.get(1).name);
        assertEquals("Abricot", DataManager.FOODS.get(0).name);
        // The locale change leaves a pending restart on the application.
        assertTrue(app.getNeedsRestart());

        // `setup()` runs the list screen through create, start and resume. The pending restart is
        // expected to start the category grid with `FLAG_ACTIVITY_CLEAR_TOP` and to clear the
        // flag.
        ActivityController<FoodListActivity> list = Robolectric.buildActivity(FoodListActivity.class).setup();
        Intent restart = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(CategoryGridActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(app.getNeedsRestart());
        // A second resume starts nothing, because the flag was cleared by the first one.
        list.pause().resume();
        assertNull(shadowOf(list.get()).getNextStartedActivity());
        // Only the orientation changes here, so the application must not ask for a restart.
        switchTo("+land");
        assertFalse("a rotation keeps the locale", app.getNeedsRestart());

        // The test expects a language without its own data ("pt") to get the German names.
        switchTo("pt");
        assertEquals("Gemüse", DataManager.CATEGORIES.get(1).name);
        assertEquals("Aprikose", DataManager.FOODS.get(1).name);
    }
}
