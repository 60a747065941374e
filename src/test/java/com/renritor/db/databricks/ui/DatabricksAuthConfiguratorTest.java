/*
 * Exercises every Databricks auth configurator through the calls a connection page makes:
 * createControl on a fresh Shell, then loadSettings, saveSettings, resetSettings and isComplete
 * against a container built from a plain map of auth properties. Each Panel row pairs a
 * configurator with the model it is given and the fields it should show in order, and every
 * parameterized test runs once per row. Widgets are found by position on the Shell, so the tests
 * depend on each field being added as a label followed by its text. The Shell is disposed after
 * each test.
 */
package com.renritor.db.databricks.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renritor.db.databricks.model.auth.DatabricksM2MAuthModel;
import com.renritor.db.databricks.model.auth.DatabricksPersonalAccessTokenAuthModel;
import com.renritor.db.databricks.model.auth.DatabricksU2MAuthModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IObjectPropertyConfigurator;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Drives each auth configurator on a real SWT Shell the way the host's connection page does.
 */
class DatabricksAuthConfiguratorTest {

    /**
     * A field as the panel shows it: its label, the auth property it edits, and whether it is masked.
     */
    record Field(String label, String key, boolean masked) {
    }

    /**
     * Its toString returns the configurator's simple class name, which the "{0}" test names use to
     * label each run.
     */
    record Panel(IObjectPropertyConfigurator<Object, DBPDataSourceContainer> configurator, Object model, List<Field> fields) {
        @Override
        public String toString() {
            return configurator.getClass().getSimpleName();
        }
    }

    private static final Field HTTP_PATH = new Field("HTTP path", "httpPath", false);
    private static final Field CLIENT_ID = new Field("Client ID", "OAuth2ClientId", false);
    private static final Field CLIENT_SECRET = new Field("Client secret", "OAuth2Secret", true);

    /**
     * JUnit Jupiter makes a new test instance per method by default, so each run starts with an
     * empty Shell.
     */
    private final Shell shell = new Shell(Display.getDefault());

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Stream<Panel> panels() {
        // The OAuth configurator is given the M2M model and expected to show the same three fields
        // as the M2M one.
        return Stream.of(
            new Panel((IObjectPropertyConfigurator) new DatabricksPersonalAccessTokenAuthConfigurator(), new DatabricksPersonalAccessTokenAuthModel(),
                List.of(HTTP_PATH, new Field("Personal access token", "PWD", true))),
            new Panel((IObjectPropertyConfigurator) new DatabricksM2MAuthConfigurator(), new DatabricksM2MAuthModel(), List.of(HTTP_PATH, CLIENT_ID, CLIENT_SECRET)),
            new Panel((IObjectPropertyConfigurator) new DatabricksOAuthAuthConfigurator(), new DatabricksM2MAuthModel(), List.of(HTTP_PATH, CLIENT_ID, CLIENT_SECRET)),
            new Panel((IObjectPropertyConfigurator) new DatabricksU2MAuthConfigurator(), new DatabricksU2MAuthModel(), List.of(HTTP_PATH)));
    }

    @AfterEach
    void dispose() {
        shell.dispose();
    }

    /**
     * Builds the panel on the Shell and returns its texts by label, in the order shown.
     */
    private Map<String, Text> open(Panel panel) {
        // Two columns let each label sit beside its text, which the pairwise walk below relies on.
        shell.setLayout(new GridLayout(2, false));
        panel.configurator().createControl(shell, panel.model(), () -> { });
        Map<String, Text> texts = new LinkedHashMap<>();
        Control[] children = shell.getChildren();
        // Reads the children two at a time as label then text; with an odd count the trailing
        // child is skipped, because i + 1 must stay below the length.
        for (int i = 0; i + 1 < children.length; i += 2) {
            texts.put(((Label) children[i]).getText(), (Text) children[i + 1]);
        }
        return texts;
    }

    private static DBPDataSourceContainer container(Map<String, String> stored) {
        DBPConnectionConfiguration configuration = new DBPConnectionConfiguration();
        stored.forEach(configuration::setAuthProperty);
        // DBPDataSourceContainer has one abstract method, so a lambda returning the filled
        // configuration serves as the container.
        return () -> configuration;
    }

    private static Map<String, String> storedValues(Panel panel) {
        Map<String, String> stored = new HashMap<>();
        // Each key gets a distinct value, such as "stored-httpPath", so a field that is loaded
        // under the wrong key fails the comparison.
        panel.fields().forEach(field -> stored.put(field.key(), "stored-" + field.key()));
        return stored;
    }

    private static void assertShowsStoredValues(Panel panel, Map<String, Text> texts) {
        for (Field field : panel.fields()) {
            assertEquals("stored-" + field.key(), texts.get(field.label()).getText());
        }
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("panels")
    void labelsFieldsFromBundleAndMasksSecrets(Panel panel) {
        Map<String, Text> texts = open(panel);
        // The texts map keeps insertion order, so this checks both the label order and that no
        // extra fields were created.
        assertEquals(panel.fields().stream().map(Field::label).toList(), List.copyOf(texts.keySet()));
        for (Field field : panel.fields()) {
            // A field counts as masked when the SWT.PASSWORD bit is set in its text's style.
            assertEquals(field.masked(), (texts.get(field.label()).getStyle() & SWT.PASSWORD) != 0, field.label());
        }
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("panels")
    void loadsStoredValuesAndMissingOnesAsEmpty(Panel panel) {
        Map<String, Text> texts = open(panel);
        panel.configurator().loadSettings(container(storedValues(panel)));
        assertShowsStoredValues(panel, texts);
        // Loading from an empty configuration must clear the fields left over from the previous
        // load, not keep them.
        panel.configurator().loadSettings(container(Map.of()));
        for (Field field : panel.fields()) {
            assertEquals("", texts.get(field.label()).getText());
        }
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("panels")
    void savesEditsTrimmedUnderTheKeysItLoads(Panel panel) {
        Map<String, Text> texts = open(panel);
        DBPDataSourceContainer container = container(storedValues(panel));
        panel.configurator().loadSettings(container);
        // For example, "  edited-httpPath \t" is expected to be saved as "edited-httpPath", with
        // the spaces and tab removed.
        panel.fields().forEach(field -> texts.get(field.label()).setText("  edited-" + field.key() + " \t"));
        panel.configurator().saveSettings(container);
        for (Field field : panel.fields()) {
            assertEquals("edited-" + field.key(), container.getConnectionConfiguration().getAuthProperty(field.key()));
        }
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("panels")
    void resetDropsUnsavedEdits(Panel panel) {
        Map<String, Text> texts = open(panel);
        DBPDataSourceContainer container = container(storedValues(panel));
        panel.configurator().loadSettings(container);
        // Reset must reload from the container, because these edits were never saved to it.
        texts.values().forEach(text -> text.setText("unsaved"));
        panel.configurator().resetSettings(container);
        assertShowsStoredValues(panel, texts);
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("panels")
    void completeOnlyWhenEveryFieldIsFilled(Panel panel) {
        Map<String, Text> texts = open(panel);
        panel.configurator().loadSettings(container(Map.of()));
        assertFalse(panel.configurator().isComplete());
        // Empties one field at a time while filling the rest. With three fields this makes three
        // checks, each of which must still be incomplete.
        for (Text empty : texts.values()) {
            texts.values().forEach(text -> text.setText(text == empty ? "" : "value"));
            assertFalse(panel.configurator().isComplete());
        }
        texts.values().forEach(text -> text.setText("value"));
        assertTrue(panel.configurator().isComplete());
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("panels")
    void loadAndSaveBeforeCreateControlLeaveSettingsAlone(Panel panel) {
        // No controls exist yet, so load and save must neither fail nor change the stored map.
        DBPDataSourceContainer container = container(storedValues(panel));
        panel.configurator().loadSettings(container);
        panel.configurator().saveSettings(container);
        assertEquals(storedValues(panel), container.getConnectionConfiguration().getAuthProperties());
    }
}
