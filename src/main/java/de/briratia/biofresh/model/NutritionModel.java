/*
 * List entry that adds a description and is the shared parent of the vitamin and mineral models.
 */
package de.briratia.biofresh.model;

public class NutritionModel extends ListModel {

    public enum NutritionMode {
        VITAMIN, MINERAL
    }

    public String description;

}
