/*
 * Walks the browsing screens through the intents that each tap starts: category grid to food list,
 * the A–Z list with letter sections to food detail, detail to the vitamin or mineral list, and
 * from there to the foods that hold one nutrient. The helpers read food names from the plain
 * `ListView` wrapped inside the sticky-header list, and the `Screens` helpers turn each recorded
 * intent into the next started screen. Every expected name, position and count depends on the
 * small fixed data set: six foods in three categories. One test edits the static
 * `DataManager.FOODS` list before building a screen.
 */
package de.briratia.biofresh;

import static de.briratia.biofresh.Screens.assertText;
import static de.briratia.biofresh.Screens.screen;
import static de.briratia.biofresh.Screens.start;
import static de.briratia.biofresh.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import de.briratia.biofresh.adapter.SectionAdapter;
import de.briratia.biofresh.manager.DataManager;
import de.briratia.biofresh.model.CategoryModel;
import de.briratia.biofresh.model.FoodModel;
import de.briratia.biofresh.model.MineralModel;
import de.briratia.biofresh.model.NutritionModel;
import de.briratia.biofresh.model.VitaminModel;
import de.briratia.biofresh.utils.AssetsFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class BrowseFoodsTest
{
    /**
     * These are row positions in the A–Z list: Apple 0, Apricot 1, Broccoli 2, Carrot 3, Milk 4,
     * Yogurt 5. That list has no header row, so a position is also the index into the sorted
     * names.
     */
    private static final int BROCCOLI = 2, MILK = 4;

    /**
     * Tapping and `getItemAtPosition` need an `AdapterView`, so the plain list inside the
     * sticky-header view is used rather than the wrapper.
     */
    private static ListView rows(FoodListActivity list)
    {
        return ((StickyListHeadersListView) list.findViewById(R.id.list)).getWrappedList();
    }

    /**
     * `from` skips leading rows that are not foods. The vitamin and mineral lists begin with one
     * "All foods with …" row, so they pass 1. With six rows and `from` = 0, the result holds six
     * names.
     */
    private static String[] names(ListView rows, int from)
    {
        String[] names = new String[rows.getCount() - from];
        for (int i = 0; i < names.length; i++)
        {
            // Every row from `from` onward must be a `FoodModel`, or the cast fails.
            names[i] = ((FoodModel) rows.getItemAtPosition(from + i)).name;
        }
        return names;
    }

    /**
     * Without extras the food list shows every food, titled "Foods A–Z".
     */
    private static FoodListActivity azList() throws Exception
    {
        return start(screen(FoodListActivity.class));
    }

    /** Assets that are open now: each open asset stream holds one reference on the AssetManager. */
    private static int openAssets()
    {
        // Both fields are read by name through reflection: "assetsMan" on `AssetsFileReader` and
        // "mNumRefs" on its `AssetManager`. Renaming either field breaks this helper at run time.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(AssetsFileReader.getInstance(), "assetsMan"), "mNumRefs");
    }

    @Test
    public void gridTapListsThatCategoryFoods() throws Exception
    {
        CategoryGridActivity grid = start(screen(CategoryGridActivity.class));
        GridView categories = grid.findViewById(R.id.category_grid);
        // The reference count is taken before a cell is built, so any stream left open by building
        // the cell would show up as a higher count.
        int open = openAssets();
        // A null `convertView` forces a fresh cell, which loads the category image from the
        // assets.
        categories.getAdapter().getView(0, null, categories);
        assertEquals("a category image is closed once shown", open, openAssets());
        // Position 1 is the second category, Vegetables, which the intent's extra is expected to
        // carry.
        Intent intent = tap(grid, categories, 1);

        assertEquals(FoodListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Vegetables", ((CategoryModel) intent.getSerializableExtra(FoodListActivity.ARG_CATEGORY)).name);
        FoodListActivity list = start(intent);
        assertEquals("Vegetables", list.getTitle());
        // A category list has no header row, so names are read from position 0.
        assertArrayEquals(new String[]{"Broccoli", "Carrot"}, names(rows(list), 0));
    }

    @Test
    public void azListIsSortedWithLetterSectionsAndOpensFood() throws Exception
    {
        FoodListActivity list = azList();
        ListView rows = rows(list);

        assertEquals("Foods A–Z", list.getTitle());
        assertArrayEquals(new String[]{"Apple", "Apricot", "Broccoli", "Carrot", "Milk", "Yogurt"}, names(rows, 0));
        // The list is scrolled to the top, so child 1 is also position 1, Apricot.
        assertText("Apricot", rows.getChildAt(1), R.id.txt);
        assertNotNull(((ImageView) rows.getChildAt(1).findViewById(R.id.img)).getDrawable());

        SectionAdapter adapter = (SectionAdapter) ((StickyListHeadersListView) list.findViewById(R.id.list)).getAdapter();
        // Apple and Apricot start with the same letter, so they share one sticky header.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertText("B", adapter.getHeaderView(2, null, rows), R.id.text);
        assertArrayEquals(new String[]{"A", "B", "C", "M", "Y"}, adapter.getSections());
        // The sections are the distinct first letters A, B, C, M, Y. Section 2 ("C") begins at
        // Carrot, position 3.
        assertEquals(3, adapter.getPositionForSection(2));
        // Each row maps to the index of its first letter's section: Apple and Apricot to A (0),
        // Broccoli to B (1), Carrot to C (2), Milk to M (3) and Yogurt to Y (4).
        int[] sectionOfRow = {0, 0, 1, 2, 3, 4};
        for (int row = 0; row < sectionOfRow.length; row++)
        {
            assertEquals(sectionOfRow[row], adapter.getSectionForPosition(row));
        }

        Intent detail = tap(list, rows, BROCCOLI);
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Broccoli", ((FoodModel) detail.getSerializableExtra(FoodDetailActivity.ARG_FOOD)).name);
    }

    @Test
    public void vitaminAndMineralListsShowHeaderAndSkipItOnTap() throws Exception
    {
        // Vitamin id 1 is expected to resolve to "Vitamin A", which becomes the list's title.
        Intent byVitamin = screen(FoodListActivity.class)
                .putExtra(FoodListActivity.ARG_VITAMIN, DataManager.vitaminWithId(1));
        FoodListActivity list = start(byVitamin);
        ListView rows = rows(list);
        assertEquals("Vitamin A", list.getTitle());
        assertText("All foods with Vitamin A", rows.getChildAt(0), R.id.nutrition_all_foods);
        // Position 0 holds the header row, so food names are read from position 1 onward.
        assertArrayEquals(new String[]{"Apricot", "Carrot", "Milk"}, names(rows, 1));
        // Tap positions count the header row, so position 1 is the first food, Apricot.
        assertEquals("Apricot", ((FoodModel) tap(list, rows, 1).getSerializableExtra(FoodDetailActivity.ARG_FOOD)).name);

        Intent byMineral = screen(FoodListActivity.class)
                .putExtra(FoodListActivity.ARG_MINERAL, DataManager.mineralWithId(2));
        list = start(byMineral);
        rows = rows(list);
        assertEquals("Potassium", list.getTitle());
        assertText("All foods with Potassium", rows.getChildAt(0), R.id.nutrition_all_foods);
        assertArrayEquals(new String[]{"Apple", "Apricot", "Carrot"}, names(rows, 1));
        // Position 3, counting the header, is the third food, Carrot.
        assertEquals("Carrot", ((FoodModel) tap(list, rows, 3).getSerializableExtra(FoodDetailActivity.ARG_FOOD)).name);
        // The adapter disables the header row, so tapping it starts nothing.
        assertFalse("the header row opens no food", rows.getAdapter().isEnabled(0));
    }

    @Test
    public void foodWithEmptyNameStandsInTheFirstSection() throws Exception
    {
        // An empty name has no first letter. The test expects row 0 to still fall into section 0
        // and to get a header id that differs from row 1's, rather than throwing or merging with
        // the next letter.
        DataManager.FOODS.get(0).name = "";
        SectionAdapter adapter = (SectionAdapter) ((StickyListHeadersListView) azList().findViewById(R.id.list)).getAdapter();
        assertEquals(0, adapter.getSectionForPosition(0));
        assertNotEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
    }

    @Test
    public void foodDetailShowsStorageTypeAndNutrientsAndOpensNutrition() throws Exception
    {
        FoodListActivity list = azList();
        FoodDetailActivity detail = start(tap(list, rows(list), BROCCOLI));
        View v = detail.findViewById(R.id.food_detail_container);

        assertEquals("Broccoli", detail.getTitle());
        // One day is shown with the singular unit "day", and 13 with the plural "days". The
        // BioFresh Plus slot shows a bullet in place of a number, but still with "days".
        assertText("1", v, R.id.refridge_value);
        assertText("day", v, R.id.refridge_days);
        assertText("13", v, R.id.biofresh_value);
        assertText("days", v, R.id.biofresh_days);
        assertText("•", v, R.id.biofreshplus_value);
        assertText("days", v, R.id.biofreshplus_days);
        // The detail image is expected to be 240 pixels wide, against 96 in the grid and 48 on the
        // nutrition screen.
        assertEquals(240, ((BitmapDrawable) ((ImageView) v.findViewById(R.id.product_image)).getDrawable()).getBitmap().getWidth());
        // The title joins the category name and the food name with " / ".
        assertText("Vegetables / Broccoli", v, R.id.product_title);
        // The expected text comes from the string resource itself, so the check holds in any
        // locale. Broccoli gets the hydro text; Milk, checked below, gets the dry text.
        assertText(detail.getString(R.string.food_hydroSafe), v, R.id.product_description);
        View vitamins = v.findViewById(R.id.product_vitamins), minerals = v.findViewById(R.id.product_minerals);
        assertText("Vitamins", vitamins, R.id.elements_type);
        // The food's vitamin names are joined with ", ".
        assertText("C, Folic acid", vitamins, R.id.elements);
        assertText("Minerals", minerals, R.id.elements_type);
        assertText("Calcium", minerals, R.id.elements);

        vitamins.performClick();
        // `getNextStartedActivity` consumes the recorded intent, so after the minerals click the
        // next call returns that second intent.
        Intent nutrition = shadowOf(detail).getNextStartedActivity();
        assertEquals(NutritionActivity.class.getName(), nutrition.getComponent().getClassName());
        assertEquals("Broccoli", ((FoodModel) nutrition.getSerializableExtra(NutritionActivity.ARG_FOOD)).name);
        assertEquals(NutritionModel.NutritionMode.VITAMIN, nutrition.getSerializableExtra(NutritionActivity.ARG_MODE));
        minerals.performClick();
        assertEquals(NutritionModel.NutritionMode.MINERAL, shadowOf(detail).getNextStartedActivity().getSerializableExtra(NutritionActivity.ARG_MODE));

        // The same list screen is tapped again after opening Broccoli; Milk sits at position 4.
        FoodDetailActivity milk = start(tap(list, rows(list), MILK));
        assertText(milk.getString(R.string.food_drySafe), milk.findViewById(R.id.food_detail_container), R.id.product_description);
    }

    @Test
    public void nutritionListsFoodNutrientsAndOpensTheirFoods() throws Exception
    {
        FoodListActivity list = azList();
        FoodDetailActivity detail = start(tap(list, rows(list), BROCCOLI));

        detail.findViewById(R.id.product_vitamins).performClick();
        // The nutrition screen is started from the exact intent the vitamins click recorded, so it
        // receives the food and the `VITAMIN` mode.
        NutritionActivity vitamins = start(shadowOf(detail).getNextStartedActivity());
        assertEquals("Vitamins", vitamins.getTitle());
        assertText("Broccoli", vitamins.findViewById(R.id.vitamins_minerals_container), R.id.product_title);
        assertEquals(48, ((BitmapDrawable) ((ImageView) vitamins.findViewById(R.id.product_image)).getDrawable()).getBitmap().getWidth());
        ListView rows = vitamins.findViewById(R.id.nutrition_list);
        // Broccoli has two vitamins, C and Folic acid. This list has no header row, so row 1 is
        // Folic acid.
        assertEquals(2, rows.getCount());
        View row = rows.getChildAt(1);
        assertText("Folic acid", row, R.id.nutrition_title);
        assertText("Needed for cell growth.", row, R.id.nutrition_description);
        assertText("All foods with Folic acid", row, R.id.nutrition_all_foods);
        Intent byVitamin = tap(vitamins, rows, 1);
        assertEquals(FoodListActivity.class.getName(), byVitamin.getComponent().getClassName());
        assertEquals("Folic acid", ((VitaminModel) byVitamin.getSerializableExtra(FoodListActivity.ARG_VITAMIN)).name);
        // A vitamin row sets only the vitamin extra, never the mineral one.
        assertNull(byVitamin.getSerializableExtra(FoodListActivity.ARG_MINERAL));

        // The detail screen still handles clicks after starting the vitamins screen, so the same
        // Broccoli detail opens the minerals screen.
        detail.findViewById(R.id.product_minerals).performClick();
        NutritionActivity minerals = start(shadowOf(detail).getNextStartedActivity());
        assertEquals("Minerals", minerals.getTitle());
        rows = minerals.findViewById(R.id.nutrition_list);
        assertText("Calcium", rows.getChildAt(0), R.id.nutrition_title);
        // Row 0 is Broccoli's only mineral, Calcium, and tapping it passes that mineral to the
        // food list.
        assertEquals("Calcium", ((MineralModel) tap(minerals, rows, 0).getSerializableExtra(FoodListActivity.ARG_MINERAL)).name);
    }
}
