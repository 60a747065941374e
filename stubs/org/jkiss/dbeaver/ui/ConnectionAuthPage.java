/*
 * Stand-in for the host application's connection page, which shows one auth configurator.
 */
package org.jkiss.dbeaver.ui;

import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

/**
 * Starts one configurator on a connection's stored auth properties, as the host does from a plug-in's
 * registration: {@code ConnectionAuthPage <configurator class> <auth model class> [key=value ...]}.
 * Save prints the saved auth properties and closes the window; Reset reloads the stored ones.
 */
public class ConnectionAuthPage {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws ReflectiveOperationException {
        IObjectPropertyConfigurator<Object, DBPDataSourceContainer> configurator =
            (IObjectPropertyConfigurator<Object, DBPDataSourceContainer>) Class.forName(args[0]).getConstructor().newInstance();
        Object model = Class.forName(args[1]).getConstructor().newInstance();
        DBPConnectionConfiguration configuration = new DBPConnectionConfiguration();
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=", 2); //$NON-NLS-1$
            configuration.setAuthProperty(pair[0], pair[1]);
        }
        DBPDataSourceContainer container = () -> configuration;

        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        shell.setText(configurator.getClass().getSimpleName());
        shell.setLayout(new GridLayout(2, false));
        configurator.createControl(shell, model, () -> { });
        configurator.loadSettings(container);

        Button save = new Button(shell, SWT.PUSH);
        save.setText("Save"); //$NON-NLS-1$
        save.addListener(SWT.Selection, event -> {
            if (!configurator.isComplete()) {
                System.out.println("The settings are incomplete: every field is required."); //$NON-NLS-1$
                return;
            }
            configurator.saveSettings(container);
            new TreeMap<>(configuration.getAuthProperties()).forEach((key, value) -> System.out.println(key + "=" + value)); //$NON-NLS-1$
            shell.close();
        });
        Button reset = new Button(shell, SWT.PUSH);
        reset.setText("Reset"); //$NON-NLS-1$
        reset.addListener(SWT.Selection, event -> configurator.resetSettings(container));

        shell.setMinimumSize(480, 0);
        shell.pack();
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }
}
