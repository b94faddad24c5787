/*
 * Mineral entry that adds nothing to the nutrition model and differs from it only by type.
 */
package de.briratia.biofresh.model;

public class MineralModel extends NutritionModel {
}
