/*
 * Holds two constant int arrays, of nine and two values, exposed as public fields.
 */
package drarotro;

public final class FabStyleIds {
    public static final int[] styleIds = new int[]{
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280
    };
    public static final int[] secondaryStyleIds = new int[]{
            2130969281, 2130969282
    };


}
