/*
 * Shows the vitamins or minerals of one food, both passed in the intent, by hosting
 * NutritionFragment. The fragment builds the list and registers this activity as its click
 * listener. A tapped row opens FoodListActivity for that vitamin or mineral.
 */
package de.briratia.biofresh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.NutritionModel;

public class NutritionActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    public static final String ARG_FOOD = "food";
    public static final String ARG_MODE = "mode";

    private FoodModel foodModel;
    private NutritionModel.NutritionMode mode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nutrition_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any mode other than VITAMIN, a missing one included, gives the minerals title.
        int resTitle = getNutritionMode() == NutritionModel.NutritionMode.VITAMIN ? R.string.nutrients_title_vitamins : R.string.nutrients_title_minerals;
        setTitle(resTitle);

        // Added only on first creation, since a recreated activity gets its fragment back from the
        // fragment manager.
        if (savedInstanceState == null)
        {
            NutritionFragment fragment = new NutritionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.vitamins_minerals_container, fragment).commit();
        }
    }

    public FoodModel getFoodModel()
    {
        if(foodModel == null)
        {
            foodModel = (FoodModel)getIntent().getSerializableExtra(ARG_FOOD);
        }
        return foodModel;
    }

    public NutritionModel.NutritionMode getNutritionMode()
    {
        if(mode == null)
        {
            mode = (NutritionModel.NutritionMode)getIntent().getSerializableExtra(ARG_MODE);
        }
        return mode;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        onItemSelected(position);
    }

    public void onItemSelected(int position)
    {
        Intent intent = new Intent(this, FoodListActivity.class);

        // The row position is taken as an index into the food's vitamin or mineral id list, so the
        // list rows must be in that same order; the id is turned into its model through
        // DataManager before being passed on.
        if(getNutritionMode() == NutritionModel.NutritionMode.VITAMIN)
        {
            intent.putExtra(FoodListActivity.ARG_VITAMIN, DataManager.vitaminWithId(getFoodModel().vitamins.get(position)));
        }
        else
        {
            intent.putExtra(FoodListActivity.ARG_MINERAL, DataManager.mineralWithId(getFoodModel().minerals.get(position)));
        }

        startActivity(intent);
    }
}
