/*
 * Builds the nutrient list for NutritionActivity: the food's list image and name above a list of
 * its vitamins or minerals, chosen by the activity's mode. Row taps are handled by the activity.
 */
package de.briratia.biofresh;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.briratia.biofresh.adapter.NutritionAdapter;
import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.NutritionModel;

import java.util.ArrayList;

public class NutritionFragment extends Fragment
{
    private FoodModel foodModel;
    private NutritionModel.NutritionMode mode;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.nutrition_fragment, container, false);

        NutritionActivity nutritionActivity = (NutritionActivity)getActivity();

        // Food and mode are read together on first use, so getListModels below sees the mode that
        // came with the food.
        if(foodModel == null)
        {
            foodModel = nutritionActivity.getFoodModel();
            mode = nutritionActivity.getNutritionMode();
        }

        if(foodModel != null)
        {
            ((ImageView)rootView.findViewById(R.id.product_image)).setImageBitmap(foodModel.getListImage());
            ((TextView)rootView.findViewById(R.id.product_title)).setText(foodModel.name);

            listView = rootView.findViewById(R.id.nutrition_list);
            listView.setAdapter(new NutritionAdapter(nutritionActivity, this.getListModels()));
            listView.setOnItemClickListener(nutritionActivity);
        }
        return rootView;
    }

    public ArrayList<NutritionModel> getListModels()
    {
        // Any mode other than VITAMIN yields the minerals; the raw cast hands DataManager's list
        // to the adapter as NutritionModel elements.
        if(mode == NutritionModel.NutritionMode.VITAMIN)
            return (ArrayList)DataManager.vitaminsForFood(foodModel);
        else
            return (ArrayList)DataManager.mineralsForFood(foodModel);
    }
}
