/*
 * Loads the app's locale-dependent data from asset files into the static lists of DataManager, at
 * startup and again whenever the locale changes. A locale change also raises a restart flag that
 * BaseActivity.onResume reads and clears. instance is set in onCreate, so get() returns null
 * before the application has been created.
 */
package de.briratia.biofresh;

import android.app.Application;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.DataModel;
import de.briratia.biofresh.model.FoodInfo;
import de.briratia.biofresh.model.FoodMetaData;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.utils.AssetsFileReader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BiofreshApplication extends Application
{
    private static BiofreshApplication instance;
    private boolean needsRestart = false;
    private Locale currentLocale;

    public static BiofreshApplication get()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        instance = this;

        // Remembered so onConfigurationChanged can tell a real locale change from other
        // configuration changes.
        currentLocale = this.getResources().getConfiguration().locale;

        reloadAssets();
    }

    public void reloadAssets()
    {
        // data
        String localeDataString = AssetsFileReader.getInstance().readLocaleDataFile();
        DataModel dataModel = new Gson().fromJson(localeDataString, DataModel.class);

        DataManager.CATEGORIES = dataModel.categories;
        DataManager.VITAMINS = dataModel.vitamins;
        DataManager.MINERALS = dataModel.minerals;

        // metadata
        String foodsMetaDataString = AssetsFileReader.getInstance().readLocalFoodMetaDataFile();
        // The anonymous TypeToken keeps the generic map type, so Gson turns the JSON object keys
        // into Integer ids that match FoodInfo.id.
        Type type = new TypeToken<HashMap<Integer, FoodMetaData>>(){}.getType();

        Map<Integer, FoodMetaData> foodsMetaDataMap = new Gson().fromJson(foodsMetaDataString, type);

        // fuse
        ArrayList<FoodModel> foods = new ArrayList<FoodModel>();
        for(FoodInfo foodInfo : dataModel.foods)
        {
            // A food id with no metadata entry gets null from the map, and that null is passed on
            // to FoodModel as is.
            FoodMetaData foodMetaData = foodsMetaDataMap.get(foodInfo.id);
            foods.add(new FoodModel(foodInfo, foodMetaData));
        }

        // filled assets
        DataManager.FOODS = foods;
        // Sorts the very list stored in DataManager.FOODS in place, by FoodModel's natural order;
        // the unfiltered food list shows this order.
        Collections.sort(DataManager.FOODS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        Locale newLocale = newConfig.locale;
        // Compared with equals(), so a new but equal Locale object (as on rotation) is no change.
        if(!newLocale.equals(currentLocale))
        {
            // Data is reloaded before the flag is set, so the relaunched screens read the new
            // language's data.
            reloadAssets();

            needsRestart = true;
            currentLocale = newLocale;
        }

        super.onConfigurationChanged(newConfig);
    }

    public boolean getNeedsRestart()
    {
        return needsRestart;
    }

    public void setNeedsRestart(boolean needsRestart)
    {
        this.needsRestart = needsRestart;
    }
}
