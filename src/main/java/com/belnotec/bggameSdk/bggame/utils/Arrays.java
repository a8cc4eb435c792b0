/*
 * Linear membership test over a String array.
 */
package com.belnotec.bggameSdk.bggame.utils;

public class Arrays {

    /**
     * Whether the array holds the value.
     */
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            // A null element throws NullPointerException, a null value matches nothing, and an
            // empty array gives false.
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
