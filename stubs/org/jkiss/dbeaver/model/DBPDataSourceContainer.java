/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

/**
 * A registered data source, holding its connection configuration.
 */
public interface DBPDataSourceContainer {

    /**
     * Unlike the host's interface, this stub has only this method.
     */
    DBPConnectionConfiguration getConnectionConfiguration();
}
