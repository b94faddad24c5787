/*
 * Screen with a button that opens a web page in a Custom Tab tinted with the app's blue; the
 * address comes from a string resource, and Up closes the screen through BaseActivity.
 */
package de.briratia.biofresh;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

public class BiofreshInfoActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.biofresh_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.biofresh_info_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The URL is read on each tap, so it follows the current locale's string
                // resources.
                String url = getString(R.string.biofresh_info_url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.blue));
                builder.build().launchUrl(v.getContext(), Uri.parse(url));
            }
        });
    }
}
