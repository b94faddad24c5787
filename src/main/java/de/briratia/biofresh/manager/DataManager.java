/*
 * Holds categories, vitamins, minerals and foods in public static lists shared by every caller,
 * and answers queries over them: items by id, foods by category, vitamin or mineral, and a food's
 * vitamins and minerals. The lists start empty and each query reads them as they stand, so they
 * must be filled before querying, or results come back empty or null. Filter queries copy Guava's
 * lazy filtered view into a new ArrayList, so a result does not follow later edits to the static
 * lists.
 */
package de.briratia.biofresh.manager;

import android.support.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import de.briratia.biofresh.model.CategoryModel;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.MineralModel;
import de.briratia.biofresh.model.VitaminModel;

import java.util.ArrayList;
import java.util.Collection;

public class DataManager {

    /**
     * Public and mutable, so any code may edit or replace these lists; every query reads whatever
     * they hold at call time.
     */
    public static ArrayList<CategoryModel> CATEGORIES = new ArrayList<>();
    public static ArrayList<VitaminModel> VITAMINS = new ArrayList<>();
    public static ArrayList<MineralModel> MINERALS = new ArrayList<>();
    public static ArrayList<FoodModel> FOODS = new ArrayList<>();

    public static FoodModel foodForId(final int id) {
        Predicate<FoodModel> filterPredicate = new Predicate<FoodModel>() {
            @Override
            public boolean apply(FoodModel input) {
                if(input.id == id) {
                    return true;
                }
                return false;
            }
        };
        // Copying the lazy view runs the predicate over every food even though only the first
        // match is used. With duplicate ids the earliest in FOODS wins, and with no match the
        // result is null.
        ArrayList<FoodModel> filteredList = new ArrayList<>(Collections2.filter(FOODS, filterPredicate));
        return filteredList.size() > 0 ? filteredList.get(0) : null;
    }

    public static ArrayList<FoodModel> foodsForCategory(final CategoryModel category) {
        Predicate<FoodModel> filterPredicate = new Predicate<FoodModel>() {
            @Override
            public boolean apply(FoodModel input) {
                // This matches by the id number, not by object, so a category object that is not
                // in CATEGORIES still selects the foods whose category field equals its id.
                if(input.category == category.id) {
                    return true;
                }
                return false;
            }
        };
        return new ArrayList<>(Collections2.filter(FOODS, filterPredicate));
    }

    public static ArrayList<FoodModel> foodsForVitamin(final VitaminModel vitamin) {
        Predicate<FoodModel> filterPredicate = new Predicate<FoodModel>() {
            @Override
            public boolean apply(FoodModel input) {
                // contains on a List<Integer> boxes the id and compares with equals, so ids match
                // by value. A food whose vitamins list is null throws here.
                if(input.vitamins.contains(vitamin.id)) {
                    return true;
                }
                return false;
            }
        };
        return new ArrayList<>(Collections2.filter(FOODS, filterPredicate));
    }

    public static ArrayList<FoodModel> foodsForMineral(final MineralModel mineral) {
        Predicate<FoodModel> filterPredicate = new Predicate<FoodModel>() {
            @Override
            public boolean apply(FoodModel input) {
                if(input.minerals.contains(mineral.id)) {
                    return true;
                }
                return false;
            }
        };
        return new ArrayList<>(Collections2.filter(FOODS, filterPredicate));
    }

    /**
     * A linear scan that returns the first category with this id, or null when none has it.
     */
    public static CategoryModel categoryWithId(int id) {
        for(CategoryModel category : CATEGORIES) {
            if(id == category.id) {
                return category;
            }
        }
        return null;
    }

    public static VitaminModel vitaminWithId(int id) {
        for(VitaminModel vitamin : VITAMINS) {
            if(id == vitamin.id) {
                return vitamin;
            }
        }
        return null;
    }

    public static MineralModel mineralWithId(int id) {
        for(MineralModel mineral : MINERALS) {
            if(id == mineral.id) {
                return mineral;
            }
        }
        return null;
    }

    /**
     * The result keeps the order of VITAMINS, not the order of the food's ids, and ids with no
     * matching vitamin are skipped.
     */
    public static ArrayList<VitaminModel> vitaminsForFood(final FoodModel food) {
        Collection<VitaminModel> vitamins = Collections2.filter(VITAMINS, new Predicate<VitaminModel>() {
            @Override
            public boolean apply(@Nullable VitaminModel input) {
                if(food.vitamins.contains(input.id)) {
                    return true;
                }
                return false;
            }
        });
        return new ArrayList<>(vitamins);
    }

    public static ArrayList<MineralModel> mineralsForFood(final FoodModel food) {
        Collection<MineralModel> minerals = Collections2.filter(MINERALS, new Predicate<MineralModel>() {
            @Override
            public boolean apply(@Nullable MineralModel input) {
                if(food.minerals.contains(input.id)) {
                    return true;
                }
                return false;
            }
        });
        return new ArrayList<MineralModel>(minerals);
    }
}
