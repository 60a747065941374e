/*
 * Builds a three-field form for machine-to-machine OAuth credentials and moves its values to and
 * from the auth properties of a data source's connection configuration. createControl must run
 * first, because it creates the text widgets that loadSettings, saveSettings and isComplete all
 * read. The two settings methods skip any widget that is unset or disposed. The keys "httpPath",
 * "OAuth2ClientId" and "OAuth2Secret" tie each widget to its stored property, so loading and
 * saving must use the same strings.
 */
package com.renritor.db.databricks.ui;

import com.renritor.db.databricks.model.auth.DatabricksM2MAuthModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

/**
*
* DatabricksM2MAuthConfigurator
*
* This configurator corresponds to Machine-to-Machine (M2M) OAuth authentication and requires the following settings:
*
* HTTP Path: The path to the Databricks compute resource.
* Client ID (OAuth2ClientId): The client ID used for authentication.
* Client Secret (OAuth2Secret): The client secret used for authentication.
*
*
*/

public class DatabricksM2MAuthConfigurator implements IObjectPropertyConfigurator<DatabricksM2MAuthModel, DBPDataSourceContainer> {
    
	/**
	 * Set only by createControl and null until then.
	 */
	private Text httpPathText;
	private Text clientIdText;
	private Text clientSecretText;

	@Override
    public void createControl(@NotNull Composite authPanel, @NotNull DatabricksM2MAuthModel object, @NotNull Runnable propertyChangeListener) {
        // HTTP Path field
    	
        httpPathText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_http_path, "", SWT.BORDER);
        httpPathText.setMessage(DatabricksUIMessages.auth_configurator_http_path_message);
        httpPathText.setToolTipText(DatabricksUIMessages.auth_configurator_http_path_tip);

        // Client ID field
        clientIdText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_client_id, "", SWT.BORDER);
        clientIdText.setMessage(DatabricksUIMessages.auth_configurator_client_id_message);
        clientIdText.setToolTipText(DatabricksUIMessages.auth_configurator_client_id_tip);

        // Client Secret field
        clientSecretText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_client_secret, "", SWT.PASSWORD | SWT.BORDER);
        clientSecretText.setMessage(DatabricksUIMessages.auth_configurator_client_secret_message);
        clientSecretText.setToolTipText(DatabricksUIMessages.auth_configurator_client_secret_tip);
    }

    @Override
    public void loadSettings(@NotNull DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();

        // The null and disposal check lets this run before createControl or after the panel is
        // torn down without failing, and such fields are simply left untouched.
        if (httpPathText != null && !httpPathText.isDisposed()) {
            // notEmpty turns a missing property into an empty string, because SWT's setText
            // rejects null.
            httpPathText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("httpPath")));
        }
        if (clientIdText != null && !clientIdText.isDisposed()) {
            clientIdText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("OAuth2ClientId")));
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            clientSecretText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("OAuth2Secret")));
        }
    }

    @Override
    public void saveSettings(@NotNull DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();

        // Trimming means a value typed as " /sql/1.0 " is stored as "/sql/1.0", and an empty field
        // is passed on as an empty string.
        if (httpPathText != null && !httpPathText.isDisposed()) {
            connectionInfo.setAuthProperty("httpPath", httpPathText.getText().trim());
        }
        if (clientIdText != null && !clientIdText.isDisposed()) {
            connectionInfo.setAuthProperty("OAuth2ClientId", clientIdText.getText().trim());
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            connectionInfo.setAuthProperty("OAuth2Secret", clientSecretText.getText().trim());
        }
    }

    @Override
    public void resetSettings(@NotNull DBPDataSourceContainer dataSourceContainer) {
        // Resetting discards unsaved edits by reloading the stored values, so it has the same
        // guards and empty-string defaults as loadSettings.
        loadSettings(dataSourceContainer);
    }

    /**
     * Has no null check, so it must be called only after createControl. It returns false if any of
     * the three fields is empty, and it checks the untrimmed text, so a field holding only spaces
     * counts as filled.
     */
    public boolean isComplete() {
    	
        return !httpPathText.getText().isEmpty() &&
               !clientIdText.getText().isEmpty() &&
               !clientSecretText.getText().isEmpty();
    }
}
