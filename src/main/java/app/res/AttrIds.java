/*
 * Holds eight fixed integer ids in one public static array, read by position.
 */
package app.res;

/**
 * Resource ids.
 */
public final class AttrIds {
    public static final int[] attrIds = {
        2130968675,
        2130968676,
        2130969124,
        2130969125,
        2130969299,
        2130969300,
        2130969516,
        2130969517
    };
}
