/*
 * Builds the auth panel for a Databricks OAuth connection with three text fields: HTTP path,
 * client ID and a masked client secret. createControl must run first to create the widgets.
 * loadSettings then fills them from the container's auth properties "httpPath", "OAuth2ClientId"
 * and "OAuth2Secret", and saveSettings writes the trimmed text back under the same keys.
 * resetSettings simply reloads, and isComplete reports whether all three fields hold text.
 */
package com.renritor.db.databricks.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.access.DBAAuthModel;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

public class DatabricksOAuthAuthConfigurator implements IObjectPropertyConfigurator<DBAAuthModel<?>, DBPDataSourceContainer> {

    /**
     * Widget fields stay null until createControl runs, and they live on the caller's panel, so
     * they can be disposed once that panel closes.
     */
    private Text httpPathText;
    private Text clientIdText;
    private Text clientSecretText;

    @Override
    public void createControl(Composite authPanel, DBAAuthModel object, Runnable propertyChangeListener) {
        httpPathText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_http_path, "", SWT.BORDER); //$NON-NLS-1$
        httpPathText.setMessage(DatabricksUIMessages.auth_configurator_http_path_message);
        httpPathText.setToolTipText(DatabricksUIMessages.auth_configurator_http_path_tip);
        clientIdText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_client_id, "", SWT.BORDER); //$NON-NLS-1$
        clientIdText.setMessage(DatabricksUIMessages.auth_configurator_client_id_message);
        clientIdText.setToolTipText(DatabricksUIMessages.auth_configurator_client_id_tip);
        // SWT.PASSWORD masks the typed secret on screen.
        clientSecretText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_client_secret, "", SWT.BORDER | SWT.PASSWORD); //$NON-NLS-1$
        clientSecretText.setMessage(DatabricksUIMessages.auth_configurator_client_secret_message);
        clientSecretText.setToolTipText(DatabricksUIMessages.auth_configurator_client_secret_tip);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        // Each field is skipped if it is missing or disposed, so loading before createControl or
        // after the panel closes does nothing for it; notEmpty turns an absent property into ""
        // because SWT's setText rejects null.
        if (httpPathText != null && !httpPathText.isDisposed()) {
            httpPathText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("httpPath"))); //$NON-NLS-1$
        }
        if (clientIdText != null && !clientIdText.isDisposed()) {
            clientIdText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("OAuth2ClientId"))); //$NON-NLS-1$
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            clientSecretText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("OAuth2Secret"))); //$NON-NLS-1$
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        // Values are trimmed before saving, so " /sql/1.0 " is stored as "/sql/1.0" and a field of
        // only spaces stores an empty string.
        if (httpPathText != null && !httpPathText.isDisposed()) {
            connectionInfo.setAuthProperty("httpPath", httpPathText.getText().trim()); //$NON-NLS-1$
        }
        if (clientIdText != null && !clientIdText.isDisposed()) {
            connectionInfo.setAuthProperty("OAuth2ClientId", clientIdText.getText().trim()); //$NON-NLS-1$
        }
        if (clientSecretText != null && !clientSecretText.isDisposed()) {
            connectionInfo.setAuthProperty("OAuth2Secret", clientSecretText.getText().trim()); //$NON-NLS-1$
        }
    }

    @Override
    public void resetSettings(DBPDataSourceContainer dataSourceContainer) {
        loadSettings(dataSourceContainer);
    }

    public boolean isComplete() {
        // Checks the untrimmed text, so a field holding only spaces counts as filled.
        return !httpPathText.getText().isEmpty() && !clientIdText.getText().isEmpty() && !clientSecretText.getText().isEmpty();
    }
}
