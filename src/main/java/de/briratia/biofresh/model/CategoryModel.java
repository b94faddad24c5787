/*
 * Category list entry whose row image is read by the AssetsFileReader singleton.
 */
package de.briratia.biofresh.model;

import android.graphics.Bitmap;

import de.briratia.biofresh.utils.AssetsFileReader;

public class CategoryModel extends ListModel {

    @Override
    public Bitmap getListImage() {
        return AssetsFileReader.getInstance().readCategoryImage(this);
    }
}
