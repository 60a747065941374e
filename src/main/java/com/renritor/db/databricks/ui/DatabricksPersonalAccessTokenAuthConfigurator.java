/*
 * Builds the auth panel for a personal access token connection, with an HTTP path field and a
 * masked token field. After createControl creates the widgets, loadSettings fills them from the
 * container's auth properties "httpPath" and "PWD". saveSettings writes their trimmed text back
 * under those keys, and resetSettings reloads them. isComplete is true only when both fields hold
 * text.
 */
package com.renritor.db.databricks.ui;

import com.renritor.db.databricks.model.auth.DatabricksPersonalAccessTokenAuthModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

public class DatabricksPersonalAccessTokenAuthConfigurator implements IObjectPropertyConfigurator<DatabricksPersonalAccessTokenAuthModel, DBPDataSourceContainer> {

    /**
     * Null until createControl runs, and owned by the panel passed there.
     */
    private Text httpPathText;
    private Text pwdText;

    @Override
    public void createControl(Composite authPanel, DatabricksPersonalAccessTokenAuthModel object, Runnable propertyChangeListener) {
        httpPathText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_http_path, "", SWT.BORDER); //$NON-NLS-1$
        httpPathText.setMessage(DatabricksUIMessages.auth_configurator_http_path_message);
        httpPathText.setToolTipText(DatabricksUIMessages.auth_configurator_http_path_tip);
        // The token is stored under the "PWD" key and is shown masked because of SWT.PASSWORD.
        pwdText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_pwd, "", SWT.BORDER | SWT.PASSWORD); //$NON-NLS-1$
        pwdText.setMessage(DatabricksUIMessages.auth_configurator_pwd_message);
        pwdText.setToolTipText(DatabricksUIMessages.auth_configurator_pwd_tip);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        // A missing or disposed field is skipped; notEmpty maps an absent property to "" since
        // setText rejects null.
        if (httpPathText != null && !httpPathText.isDisposed()) {
            httpPathText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("httpPath"))); //$NON-NLS-1$
        }
        if (pwdText != null && !pwdText.isDisposed()) {
            pwdText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("PWD"))); //$NON-NLS-1$
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        // Trimming means a token pasted with leading or trailing spaces is stored without them.
        if (httpPathText != null && !httpPathText.isDisposed()) {
            connectionInfo.setAuthProperty("httpPath", httpPathText.getText().trim()); //$NON-NLS-1$
        }
        if (pwdText != null && !pwdText.isDisposed()) {
            connectionInfo.setAuthProperty("PWD", pwdText.getText().trim()); //$NON-NLS-1$
        }
    }

    @Override
    public void resetSettings(DBPDataSourceContainer dataSourceContainer) {
        loadSettings(dataSourceContainer);
    }

    public boolean isComplete() {
        // Tests the raw text, so spaces alone pass even though saving would store "".
        return !httpPathText.getText().isEmpty() && !pwdText.getText().isEmpty();
    }
}
