/*
 * Holds localized strings for the Databricks UI, such as the auth panels' labels, hints and
 * tooltips. Its static block has Eclipse NLS fill each public static String field from the
 * properties bundle named by BUNDLE_NAME, matching each field name to a key.
 */
package com.renritor.db.databricks.ui;

import org.eclipse.osgi.util.NLS;

class DatabricksUIMessages extends NLS {
    private static final String BUNDLE_NAME = "com.renritor.db.databricks.ui.DatabricksUIMessages";

    /**
     * These fields must stay public, static and non-final so that NLS can assign them when the
     * class loads.
     */
    public static String auth_configurator_http_path;
    public static String auth_configurator_http_path_tip;
    public static String auth_configurator_http_path_message;

    public static String auth_configurator_pwd;
    public static String auth_configurator_pwd_tip;
    public static String auth_configurator_pwd_message;

    public static String databricks_connection_port_label;

    public static String databricks_connection_database_label;

    public static String auth_configurator_client_id;
    public static String auth_configurator_client_id_message;
    public static String auth_configurator_client_id_tip;

    public static String auth_configurator_client_secret;
    public static String auth_configurator_client_secret_message;
    public static String auth_configurator_client_secret_tip;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DatabricksUIMessages.class);
    }

    /**
     * Private so the class is never instantiated; it only holds static strings.
     */
    private DatabricksUIMessages() {
    }
}
