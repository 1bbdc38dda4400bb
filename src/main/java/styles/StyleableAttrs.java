/*
 * Holds one constant array of twelve int attribute values in fixed order.
 */
package styles;

public final class StyleableAttrs {
    public static final int[] attrs = new int[]{
            16842948, 16842987, 16842993, 2130968917, 2130968918, 2130968919, 2130968920,
            2130968921, 2130969042, 2130969271, 2130969324, 2130969330
    };
}
