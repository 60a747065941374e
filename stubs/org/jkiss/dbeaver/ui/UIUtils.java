/*
 * Stand-in for the host application's API, which no registry serves.
 */
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widget helpers of the host.
 */
public class UIUtils {

    /**
     * Adds a label and, beside it, a text of the given style holding the value, filling its row
     * horizontally. The parent has a two-column GridLayout.
     */
    public static Text createLabelText(Composite parent, String label, String value, int style) {
        new Label(parent, SWT.NONE).setText(label);
        Text text = new Text(parent, style);
        text.setText(value);
        text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        return text;
    }
}
