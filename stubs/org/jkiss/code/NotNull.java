/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.code;

/**
 * Marks a parameter that must not be null.
 */
public @interface NotNull {
}
