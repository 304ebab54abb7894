/*
 * One constant table of thirteen attribute ids, with no behaviour of its own.
 */
package androidx.cardview;

/**
 * Styleable attribute ids.
 */
public final class a {
    public static final int[] a = {16843071, 16843072, 2130968728, 2130968729, 2130968730, 2130968732, 2130968733,
            2130968734, 2130968875, 2130968876, 2130968878, 2130968879, 2130968881};
}
