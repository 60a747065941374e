package com.renritor.db.databricks.model.auth;

import org.jkiss.dbeaver.model.access.DBAAuthModel;

/**
 * The personal access token auth model of a Databricks connection.
 */
public class DatabricksPersonalAccessTokenAuthModel implements DBAAuthModel<Object> {
}
