/*
 * Holds shared constants; FilterType names the available filter kinds.
 */
package de.briratia.biofresh.utils;

public class Constants
{
    public enum FilterType
    {
        Category,
        Vitamin,
        Mineral,
        None
    }
}
