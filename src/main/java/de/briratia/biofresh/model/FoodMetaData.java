/*
 * Per-food details: type, category id, vitamin and mineral ids, and three integer values.
 */
package de.briratia.biofresh.model;

import java.util.List;

public class FoodMetaData {

    public String type;
    public int categoryId;

    public List<Integer> vitaminIds;
    public List<Integer> mineralIds;

    public int refrigerator;
    public int biofresh;
    public int biofreshPlus;
}
