/*
 * Shared base for the app's screens. It supplies one options menu whose items switch between the
 * food list, the category grid and the two info screens, and it lets the Up arrow close the
 * current screen. On resume it checks the application-wide restart flag, so a locale change
 * relaunches the app from its launch activity.
 */
package de.briratia.biofresh;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class BaseActivity extends AppCompatActivity
{
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Every subclass gets this same menu, and returning true makes it shown.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.menu_az:
                // Each branch starts its screen only when the current activity is of a different
                // class, so choosing the screen already shown does nothing but still consumes the
                // event.
                if(!(this instanceof FoodListActivity))
                {
                    Intent intent = new Intent(this, FoodListActivity.class);
                    startActivity(intent);
                }
                return true;
            case R.id.menu_categories:
                if(!(this instanceof CategoryGridActivity))
                {
                    Intent intent = new Intent(this, CategoryGridActivity.class);
                    // CLEAR_TOP finishes any activities stacked above an existing category grid,
                    // so going back to the categories does not pile up screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return true;
            case R.id.menu_biofresh:
                if(!(this instanceof BiofreshInfoActivity))
                {
                    Intent intent = new Intent(this, BiofreshInfoActivity.class);
                    startActivity(intent);
                }
                return true;
            case R.id.menu_info:
                if(!(this instanceof InfoActivity))
                {
                    Intent intent = new Intent(this, InfoActivity.class);
                    startActivity(intent);
                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume()
    {
        //restart application if locale changed
        if (((BiofreshApplication)getApplication()).getNeedsRestart())
        {
            Intent launchIntent = getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(getBaseContext().getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The flag is cleared right after the launch activity is started, so only the first
            // screen resumed after a locale change triggers the relaunch.
            startActivity(launchIntent);
            ((BiofreshApplication)getApplication()).setNeedsRestart(false);
        }

        super.onResume();
    }
}
