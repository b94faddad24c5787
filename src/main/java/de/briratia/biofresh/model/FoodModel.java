/*
 * Food list entry built by merging a FoodInfo's id and name with the remaining fields of a
 * FoodMetaData, field for field. Its row preview image and its full image come from two separate
 * AssetsFileReader calls.
 */
package de.briratia.biofresh.model;

import android.graphics.Bitmap;

import de.briratia.biofresh.utils.AssetsFileReader;

import java.util.List;

public class FoodModel extends ListModel {

    public String type;
    public int category;

    public List<Integer> vitamins;
    public List<Integer> minerals;

    public int refrigerator;
    public int biofresh;
    public int biofreshPlus;

    public FoodModel(FoodInfo info, FoodMetaData metaData) {
        this.name = info.name;
        this.id = info.id;
        this.type = metaData.type;
        this.category = metaData.categoryId;
        // The id lists are shared with the metadata object, not copied, so an edit through either
        // one shows in both.
        this.vitamins = metaData.vitaminIds;
        this.minerals = metaData.mineralIds;
        this.refrigerator = metaData.refrigerator;
        this.biofresh = metaData.biofresh;
        this.biofreshPlus = metaData.biofreshPlus;

    }

    @Override
    public Bitmap getListImage() {
        return AssetsFileReader.getInstance().readFoodImagePreview(this);
    }

    public Bitmap getImage() {
        return AssetsFileReader.getInstance().readFoodImage(this);
    }
}
