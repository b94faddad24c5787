/*
 * Fills the food detail layout for the food held by FoodDetailActivity: storage days for the three
 * compartments, the image, the category and food name, the storage type text, and one-line
 * summaries of the food's vitamins and minerals. Tapping either summary calls back into the
 * activity, which opens the nutrient list in the matching mode. The food is taken from the
 * activity once and kept in a field; if none is available, the inflated layout is returned without
 * data.
 */
package de.briratia.biofresh;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.CategoryModel;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.NutritionModel;
import de.briratia.biofresh.model.VitaminModel;

import java.util.ArrayList;

public class FoodDetailFragment extends Fragment
{
    private FoodModel foodModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.food_detail_fragment, container, false);

        FoodDetailActivity activity = (FoodDetailActivity)getActivity();

        Resources res = activity.getResources();

        // Only fetched when not yet set, so later calls on the same fragment instance keep the
        // food it already has.
        if(foodModel == null)
        {
            foodModel = activity.getFoodModel();
        }

        if(foodModel != null)
        {
            ((TextView)v.findViewById(R.id.refridge_days)).setText(res.getQuantityString(R.plurals.days, foodModel.refrigerator));
            // The label above takes the plural form for the day count, and the value shows the
            // count itself unless it is zero; for example, 3 gives "3" with the plural form for 3,
            // while 0 gives the bullet.
            String refridge;

            if(foodModel.refrigerator == 0)
            {
                refridge = "•"; // zero days is shown as a bullet
            }
            else
            {
                refridge = Integer.toString(foodModel.refrigerator);
            }

            ((TextView)v.findViewById(R.id.refridge_value)).setText(refridge);

            ((TextView)v.findViewById(R.id.biofresh_days)).setText(res.getQuantityString(R.plurals.days, foodModel.biofresh));
            // Same rule as the refrigerator compartment, applied to the biofresh day count.
            String biofresh;

            if(foodModel.biofresh == 0)
            {
                biofresh = "•";
            }
            else
            {
                biofresh = Integer.toString(foodModel.biofresh);
            }
            ((TextView)v.findViewById(R.id.biofresh_value)).setText(biofresh);

            ((TextView)v.findViewById(R.id.biofreshplus_days)).setText(res.getQuantityString(R.plurals.days, foodModel.biofreshPlus));
            String biofreshPlus;

            if(foodModel.biofreshPlus == 0)
            {
                biofreshPlus = "•";
            }
            else
            {
                biofreshPlus = Integer.toString(foodModel.biofreshPlus);
            }
            ((TextView)v.findViewById(R.id.biofreshplus_value)).setText(biofreshPlus);

            ((ImageView)v.findViewById(R.id.product_image)).setImageBitmap(foodModel.getImage());

            // The food stores only a category id, so the category's name is looked up for the
            // title, giving "<category name> / <food name>".
            CategoryModel category = DataManager.categoryWithId(foodModel.category);
            ((TextView)v.findViewById(R.id.product_title)).setText(category.name + " / " + foodModel.name);

            // Only the exact string "HydroSafe" selects the hydro text; any other type, including
            // a differently cased one, shows the dry text.
            int typeId = foodModel.type.equals("HydroSafe") ? R.string.food_hydroSafe : R.string.food_drySafe;
            ((TextView)v.findViewById(R.id.product_description)).setText(typeId);

            ViewGroup product_vitamins = v.findViewById(R.id.product_vitamins);
            product_vitamins.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    FoodDetailActivity activity = ((FoodDetailActivity)getActivity());
                    // The activity passes its food together with this mode to NutritionActivity.
                    activity.showNutritions(NutritionModel.NutritionMode.VITAMIN);
                }
            });

            ((TextView)product_vitamins.findViewById(R.id.elements_type)).setText(R.string.nutrients_title_vitamins);
            ((TextView)product_vitamins.findViewById(R.id.elements)).setText(concatElementsNames((ArrayList)DataManager.vitaminsForFood(foodModel)));

            ViewGroup product_minerals = v.findViewById(R.id.product_minerals);
            product_minerals.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    FoodDetailActivity activity = ((FoodDetailActivity)getActivity());
                    activity.showNutritions(NutritionModel.NutritionMode.MINERAL);
                }
            });
            ((TextView)product_minerals.findViewById(R.id.elements_type)).setText(R.string.nutrients_title_minerals);
            ((TextView)product_minerals.findViewById(R.id.elements)).setText(concatElementsNames((ArrayList)DataManager.mineralsForFood(foodModel)));
        }

        return v;
    }

    /**
     * Builds a comma-separated summary in which vitamins use their short name when it is non-empty
     * and other entries use their full name. Each name is followed by ", " and the final two
     * characters are dropped, so names A and C give "A, C, " and then "A, C"; an empty list gives
     * an empty string.
     */
    private String concatElementsNames(ArrayList<NutritionModel> elements)
    {
        StringBuilder builder = new StringBuilder();

        for (NutritionModel model : elements) {
            if (model instanceof VitaminModel && ((VitaminModel)model).shortName.length() > 0)
            {
                builder.append(((VitaminModel) model).shortName);
            }
            else
            {
                builder.append(model.name);
            }

            builder.append(", ");//separator
        }

        if (builder.length() > 2) {
            builder.delete(builder.length() - 2, builder.length());//remove separator from last element
        }
        return builder.toString();
    }
}
