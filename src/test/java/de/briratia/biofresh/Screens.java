package de.briratia.biofresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens from the intents the app builds, and reads and taps them as a user would. */
final class Screens
{
    /** The plain intent for a screen, as the menu builds it. */
    static Intent screen(Class<? extends Activity> activity)
    {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException
    {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Taps the row at position and returns the intent that the tap started. */
    static Intent tap(Activity activity, AdapterView<?> list, int position)
    {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertText(String expected, View parent, int id)
    {
        assertEquals(expected, ((TextView) parent.findViewById(id)).getText().toString());
    }
}
