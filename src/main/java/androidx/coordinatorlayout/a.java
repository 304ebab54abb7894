/*
 * Two constant tables of attribute ids, holding two and seven entries.
 */
package androidx.coordinatorlayout;

/**
 * Styleable attribute ids.
 */
public final class a {
    public static final int[] a = {2130969185, 2130969646};
    public static final int[] b = {16842931, 2130969200, 2130969201, 2130969202, 2130969251, 2130969261, 2130969262};
}
