package de.briratia.biofresh;

import android.os.Bundle;

/**
 * Static info screen from the layout. Up finishes it through BaseActivity.
 */
public class InfoActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
