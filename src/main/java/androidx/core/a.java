/*
 * Five constant tables of attribute ids with five, seven, ten, twelve and two entries; nothing
 * here reads them.
 */
package androidx.core;

/**
 * Styleable attribute ids.
 */
public final class a {
    public static final int[] a = {16843173, 16843551, 16844359, 2130968622, 2130969186};
    public static final int[] b = {2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077};
    public static final int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969069, 2130969078, 2130969079,
            2130969080, 2130969849};
    public static final int[] d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    /**
     * Starts with the same id as the first entry of a.
     */
    public static final int[] e = {16843173, 16844052};
}
