/*
 * Shows the categories from DataManager in a grid and, on a tap, opens the food list filtered to
 * that category.
 */
package de.briratia.biofresh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import de.briratia.biofresh.adapter.BaseAdapter;
import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.ListModel;

import java.util.ArrayList;

public class CategoryGridActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.category_grid_activity);

        setTitle(R.string.categories_title);

        gridView = findViewById(R.id.category_grid);
        gridView.setAdapter(new BaseAdapter(this, R.layout.base_grid_element, this.getListModels()));
        gridView.setOnItemClickListener(this);
    }

    public ArrayList<ListModel> getListModels()
    {
        // Returns the shared CATEGORIES list itself, cast to the adapter's element type, so grid
        // positions are indices into DataManager.CATEGORIES.
        return (ArrayList)DataManager.CATEGORIES;
    }

    public void onItemSelected(int position)
    {
        Intent intent = new Intent(this, FoodListActivity.class);
        // The position is used directly as an index into CATEGORIES, which holds because the grid
        // shows that same list; the category travels as a serializable extra that FoodListActivity
        // reads with getCategory.
        intent.putExtra(FoodListActivity.ARG_CATEGORY, DataManager.CATEGORIES.get(position));
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        onItemSelected(position);
    }
}
