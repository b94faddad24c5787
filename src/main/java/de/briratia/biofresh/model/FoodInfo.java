/*
 * Minimal food record holding only an id and a name.
 */
package de.briratia.biofresh.model;

public class FoodInfo {

    public int id;
    public String name;

}
