/*
 * Lists foods in sectioned, fast-scrolling form, limited by whichever intent extra is present: a
 * category, a vitamin or a mineral, checked in that order, or all foods when none is. The three
 * getters read their extras lazily and cache them, and getFoods builds and caches the list once,
 * so onCreate and tap handling see the same list. For a vitamin or mineral, a header row naming it
 * is put above the foods, and onItemSelected shifts tap positions to account for it before opening
 * FoodDetailActivity.
 */
package de.briratia.biofresh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import de.briratia.biofresh.adapter.SectionAdapter;
import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.CategoryModel;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.MineralModel;
import de.briratia.biofresh.model.NutritionModel;
import de.briratia.biofresh.model.VitaminModel;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FoodListActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /**
     * Keys for the serializable models read by getCategory, getVitamin and getMineral.
     */
    public static final String ARG_CATEGORY = "category";
    public static final String ARG_VITAMIN = "vitamin";
    public static final String ARG_MINERAL = "mineral";

    private CategoryModel category;
    private VitaminModel vitamin;
    private MineralModel mineral;
    private ArrayList<FoodModel> foods;


    private StickyListHeadersListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.food_list_activity);

        listView = findViewById(R.id.list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Stays null for a category or the full list, which is how the header step below knows to
        // add no header.
        NutritionModel nutrition = null;
        if(getCategory() != null)
        {
            setTitle(getCategory().name);
        }
        else if(getVitamin() != null)
        {
            nutrition = getVitamin();
            setTitle(nutrition.name);
        }
        else if(getMineral() != null)
        {
            nutrition = getMineral();
            setTitle(nutrition.name);
        }
        else
        {
            setTitle(R.string.foods_title);
        }

        // add header
        if(nutrition != null)
        {
            View headerView = View.inflate(this, R.layout.food_list_nutrition_header, null);

            // The resource string is used as a format pattern with the nutrient name as its
            // argument.
            String description = String.format(getResources().getString(R.string.foods_list_header), nutrition.name);
            ((TextView)headerView.findViewById(R.id.nutrition_all_foods)).setText(description);

            // The header becomes an extra row ahead of the foods, which onItemSelected offsets; it
            // is not selectable, so a tap on it opens nothing.
            listView.addHeaderView(headerView, null, false);
        }

        listView.setAdapter(new SectionAdapter(this, this.getFoods()));
        listView.setOnItemClickListener(this);
        listView.setFastScrollEnabled(true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        onItemSelected(position);
    }


    public ArrayList<FoodModel> getFoods()
    {
        if(foods == null)
        {
            if (getCategory() != null)
            {
                foods = DataManager.foodsForCategory(getCategory());
            } else if (getVitamin() != null)
            {
                foods = DataManager.foodsForVitamin(getVitamin());
            } else if (getMineral() != null)
            {
                foods = DataManager.foodsForMineral(getMineral());
            } else
            {
                // With no filter, the shared, sorted DataManager.FOODS list itself is used.
                foods = DataManager.FOODS;
            }
        }
        return foods;
    }

    public CategoryModel getCategory()
    {
        if(category == null)
        {
            // A missing extra leaves the field null, so the lookup is repeated on each call.
            category = (CategoryModel)getIntent().getSerializableExtra(ARG_CATEGORY);
        }
        return category;
    }

    public VitaminModel getVitamin()
    {
        if(vitamin == null)
        {
            vitamin = (VitaminModel)getIntent().getSerializableExtra(ARG_VITAMIN);
        }
        return vitamin;
    }

    public MineralModel getMineral()
    {
        if(mineral == null)
        {
            mineral = (MineralModel)getIntent().getSerializableExtra(ARG_MINERAL);
        }
        return mineral;
    }

    public void onItemSelected(int position)
    {
        // With a vitamin header, a tap on the first food arrives as position 1 and becomes index 0
        // in getFoods().
        int foodPosition = position;

        // skip the nutrition header row
        if(getVitamin() != null || getMineral() != null)
        {
            foodPosition -= 1;
        }

        Intent intent = new Intent(this, FoodDetailActivity.class);
        intent.putExtra(FoodDetailActivity.ARG_FOOD, getFoods().get(foodPosition));
        startActivity(intent);
    }
}
