package com.renritor.db.databricks.model.auth;

import org.jkiss.dbeaver.model.access.DBAAuthModel;

/**
 * The machine-to-machine (M2M) OAuth model of a Databricks connection.
 */
public class DatabricksM2MAuthModel implements DBAAuthModel<Object> {
}
