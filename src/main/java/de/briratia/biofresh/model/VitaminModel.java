/*
 * Vitamin entry that extends the nutrition model with an extra short name.
 */
package de.briratia.biofresh.model;

public class VitaminModel extends NutritionModel {
    public String shortName;
}
