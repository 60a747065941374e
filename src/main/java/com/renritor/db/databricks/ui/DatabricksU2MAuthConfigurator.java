/*
 * Builds the auth panel for the U2M mode, which asks only for the HTTP path. createControl creates
 * the field, loadSettings fills it from the container's "httpPath" auth property, saveSettings
 * writes its trimmed text back, and resetSettings reloads it. isComplete is true once the field is
 * not empty.
 */
package com.renritor.db.databricks.ui;

import com.renritor.db.databricks.model.auth.DatabricksU2MAuthModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

public class DatabricksU2MAuthConfigurator implements IObjectPropertyConfigurator<DatabricksU2MAuthModel, DBPDataSourceContainer> {

    /**
     * Null until createControl runs, and disposed along with the panel it was created on.
     */
    private Text httpPathText;

    @Override
    public void createControl(Composite authPanel, DatabricksU2MAuthModel object, Runnable propertyChangeListener) {
        httpPathText = UIUtils.createLabelText(authPanel, DatabricksUIMessages.auth_configurator_http_path, "", SWT.BORDER); //$NON-NLS-1$
        httpPathText.setMessage(DatabricksUIMessages.auth_configurator_http_path_message);
        httpPathText.setToolTipText(DatabricksUIMessages.auth_configurator_http_path_tip);
    }

    @Override
    public void loadSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        // Skipped when absent or disposed; an unset property shows as "".
        if (httpPathText != null && !httpPathText.isDisposed()) {
            httpPathText.setText(CommonUtils.notEmpty(connectionInfo.getAuthProperty("httpPath"))); //$NON-NLS-1$
        }
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSourceContainer) {
        DBPConnectionConfiguration connectionInfo = dataSourceContainer.getConnectionConfiguration();
        if (httpPathText != null && !httpPathText.isDisposed()) {
            // Leading and trailing spaces are dropped before the value is stored.
            connectionInfo.setAuthProperty("httpPath", httpPathText.getText().trim()); //$NON-NLS-1$
        }
    }

    @Override
    public void resetSettings(DBPDataSourceContainer dataSourceContainer) {
        loadSettings(dataSourceContainer);
    }

    public boolean isComplete() {
        // Looks at the untrimmed text, so whitespace alone counts as complete.
        return !httpPathText.getText().isEmpty();
    }
}
