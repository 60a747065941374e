package com.renritor.db.databricks.model.auth;

import org.jkiss.dbeaver.model.access.DBAAuthModel;

/**
 * The user-to-machine (U2M) OAuth model of a Databricks connection.
 */
public class DatabricksU2MAuthModel implements DBAAuthModel<Object> {
}
