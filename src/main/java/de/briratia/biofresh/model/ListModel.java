/*
 * Base for list entries: an id and a name, ordered by case-sensitive name comparison, with no
 * image unless a subclass supplies one.
 */
package de.briratia.biofresh.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ListModel implements Serializable, Comparable<ListModel> {

    public int id;
    public String name;

    @Override
    public int compareTo(ListModel another) {
        return name.compareTo(another.name);
    }

    public Bitmap getListImage() {
        return null;
    }
}
