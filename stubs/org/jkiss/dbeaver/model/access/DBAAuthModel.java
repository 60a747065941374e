/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.dbeaver.model.access;

/**
 * An authentication model of a data source, typed on its credentials.
 */
public interface DBAAuthModel<CREDENTIALS> {
}
