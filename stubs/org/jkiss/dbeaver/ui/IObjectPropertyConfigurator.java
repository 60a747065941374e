/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * A panel that the host embeds to edit the settings of an object.
 */
public interface IObjectPropertyConfigurator<OBJECT, SETTINGS> {

    void createControl(Composite parent, OBJECT object, Runnable propertyChangeListener);

    void loadSettings(SETTINGS settings);

    void saveSettings(SETTINGS settings);

    void resetSettings(SETTINGS settings);

    boolean isComplete();
}
