/*
 * Loads the Settings from a private file once, when the object is constructed, and writes them
 * back when saveSettings is called. It also passes a SettingsListener on to those settings.
 */
package pl.weldevo.simpleguitartuner.tuning;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import pl.weldevo.simpleguitartuner.serialized.Settings;

/**
 * Keeps the tuner's Settings, saved with Java serialization to a private file.
 */
public class TunerBase {
    /**
     * The file lives in the app's private files directory.
     */
    private static final String SETTINGS_FILE = "settings.ser";
    private static final String TAG = "TunerBase";

    private final Context context;
    private final Settings settings;

    public TunerBase(Context context) {
        this.context = context;
        // The settings are read once, at construction; later changes go to this object and reach
        // the file only through saveSettings.
        this.settings = loadSettings();
    }

    private Settings loadSettings() {
        // On first run the file does not exist yet, so openFileInput throws FileNotFoundException,
        // an IOException, and the defaults are used.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(SETTINGS_FILE))) {
            return (Settings) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // No settings saved yet (or unreadable ones): the defaults apply.
            return new Settings();
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public void saveSettings() {
        // MODE_PRIVATE replaces any earlier file with the current settings.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(SETTINGS_FILE, Context.MODE_PRIVATE))) {
            out.writeObject(settings);
        } catch (IOException e) {
            // A failed save is only logged; the settings in memory stay as they are.
            Log.w(TAG, "Settings not saved", e);
        }
    }

    public void setSettingsListener(SettingsListener settingsListener) {
        // The listener is attached to the loaded object; it has to be set again after each load,
        // because the field is transient.
        settings.setSettingsListener(settingsListener);
    }
}
