/*
 * Loads text and images packaged in the app's assets through one lazily created shared instance,
 * which takes its Context and AssetManager from BiofreshApplication.get() once. Image loaders
 * build an asset path from a model's id plus fixed prefix and suffix, then decode it with
 * readAssetsBitmap. Data loaders pick a file name, for the locale data by the device language, and
 * read it with readAssetsFile. Read failures are printed, not thrown.
 */
package de.briratia.biofresh.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.briratia.biofresh.BiofreshApplication;
import de.briratia.biofresh.model.CategoryModel;
import de.briratia.biofresh.model.FoodModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Arrays;

public class AssetsFileReader
{
    private static final String CATEGORY_IMAGE_PREFIX = "img/category/category_";

    private static final String CATEGORY_IMAGE_POSTFIX = ".jpeg";

    private static final String PRODUCT_PREVIEW_IMAGE_PREFIX = "img/product/thumb/product_thumb_";

    private static final String PRODUCT_PREVIEW_IMAGE_POSTFIX = ".jpeg";

    private static final String PRODUCT_IMAGE_PREFIX = "img/product/big/product_big_";

    private static final String PRODUCT_IMAGE_SUFFIX = ".jpeg";

    private static final String DATA_FILE_EXTENSION = "json";

    private static final String DATA_FILE_NAME = "data_";

    private static final String FOOD_METADATA_FILE = "product_info.json";

    private static AssetsFileReader instance;

    Context context;

    AssetManager assetsMan;

    private final String[] supportedLanguages = new String[]{"en", "de", "it", "es", "nl", "ru", "fr"};

    private AssetsFileReader()
    {
        this.context = BiofreshApplication.get();
        this.assetsMan = this.context.getAssets();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AssetsFileReader getInstance()
    {
        if (instance == null)
        {
            instance = new AssetsFileReader();
        }
        return instance;
    }

    /**
     * Returns only the first line of the asset, so data files must hold all their content on one
     * line; gives "" if opening fails and null if the file is empty.
     */
    public String readAssetsFile(String fileName)
    {
        String txt = "";
        LineNumberReader reader = null;
        try
        {
            InputStream is = assetsMan.open(fileName);
            reader = new LineNumberReader(new InputStreamReader(is));
            txt = reader.readLine();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return txt;
    }


    /**
     * Returns null when the asset cannot be opened, and BitmapFactory also returns null for data
     * it cannot decode.
     */
    public Bitmap readAssetsBitmap(String fileName)
    {
        Bitmap bitmap = null;
        try
        {
            InputStream is = assetsMan.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap readCategoryImage(CategoryModel category)
    {
        // A category with id 5 maps to "img/category/category_5.jpeg".
        return readAssetsBitmap(CATEGORY_IMAGE_PREFIX + category.id + CATEGORY_IMAGE_POSTFIX);
    }

    public Bitmap readFoodImagePreview(FoodModel food)
    {
        return readAssetsBitmap(PRODUCT_PREVIEW_IMAGE_PREFIX + food.id + PRODUCT_PREVIEW_IMAGE_POSTFIX);
    }

    public Bitmap readFoodImage(FoodModel food)
    {
        return readAssetsBitmap(PRODUCT_IMAGE_PREFIX + food.id + PRODUCT_IMAGE_SUFFIX);
    }

    public String readLocaleDataFile()
    {
        // With device language "fr" this reads "data_fr.json"; an unsupported language such as
        // "pt" falls back to "data_de.json".
        return readAssetsFile(DATA_FILE_NAME + getDeviceLanguage() + "." + DATA_FILE_EXTENSION);
    }

    public String readLocalFoodMetaDataFile()
    {
        return readAssetsFile(FOOD_METADATA_FILE);
    }

    private String getDeviceLanguage()
    {
        // Uses only the language part of the locale, so regional variants such as de-AT resolve to
        // the same file as de.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        String defaultLanguage = "de";
        if (!Arrays.asList(supportedLanguages).contains(language))
            language = defaultLanguage;

        return language;
    }

}
