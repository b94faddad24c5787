/*
 * Detail screen for one food passed in the intent. It titles itself with the food's name and hosts
 * FoodDetailFragment, which reads the food back through getFoodModel. Taps on the fragment's
 * vitamin or mineral rows come back here and are forwarded to NutritionActivity.
 */
package de.briratia.biofresh;

import android.content.Intent;
import android.os.Bundle;

import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.NutritionModel;

public class FoodDetailActivity extends BaseActivity
{
    public static final String ARG_FOOD = "food";

    private FoodModel foodModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.food_detail_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getFoodModel().name);

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null)
        {
            FoodDetailFragment fragment = new FoodDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.food_detail_container, fragment).commit();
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

    public void showNutritions(NutritionModel.NutritionMode mode)
    {
        Intent intent = new Intent(this, NutritionActivity.class);
        // Uses the cached field, which onCreate has already filled by calling getFoodModel for the
        // title.
        intent.putExtra(NutritionActivity.ARG_FOOD, foodModel);
        intent.putExtra(NutritionActivity.ARG_MODE, mode);
        startActivity(intent);
    }
}
