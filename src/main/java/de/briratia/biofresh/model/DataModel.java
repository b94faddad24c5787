/*
 * Container grouping four public lists: categories, vitamins, minerals and food name records.
 */
package de.briratia.biofresh.model;

import java.util.ArrayList;

public class DataModel {

    public ArrayList<CategoryModel> categories;
    public ArrayList<VitaminModel> vitamins;
    public ArrayList<MineralModel> minerals;
    public ArrayList<FoodInfo> foods;

}
