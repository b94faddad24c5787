package de.briratia.biofresh;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.briratia.liebherrimprint.AppsRecyclerViewAdapter;
import com.briratia.liebherrimprint.Seeds;

/**
 * Info screen: the text from the layout and the list of the maker's apps. Up finishes it through
 * BaseActivity.
 */
public class InfoActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView appList = findViewById(R.id.app_list);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(new AppsRecyclerViewAdapter(Seeds.Companion.getApps(), this));
    }
}
