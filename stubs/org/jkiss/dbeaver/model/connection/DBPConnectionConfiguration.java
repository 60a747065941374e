/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.dbeaver.model.connection;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection settings of a data source; only its auth properties are kept here.
 */
public class DBPConnectionConfiguration {

    private final Map<String, String> authProperties = new HashMap<>();

    public String getAuthProperty(String name) {
        return authProperties.get(name);
    }

    public void setAuthProperty(String name, String value) {
        authProperties.put(name, value);
    }

    public Map<String, String> getAuthProperties() {
        return authProperties;
    }
}
