/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.utils;

/**
 * String helpers of the host.
 */
public class CommonUtils {

    /**
     * Returns the value, or "" for null.
     */
    public static String notEmpty(String value) {
        return value == null ? "" : value; //$NON-NLS-1$
    }
}
