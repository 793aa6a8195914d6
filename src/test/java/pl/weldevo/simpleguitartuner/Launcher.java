package pl.weldevo.simpleguitartuner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import pl.weldevo.simpleguitartuner.tuning.TunerPresenter;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Starts the app under Robolectric, which stands in for the phone: its audio-record source stands
 * in for the microphone, and this class reports each sound the SoundPool loads, as the phone would.
 * Run: mvn -q test -Dtest=Launcher [-Dtone=HZ] [-Dtap=name,text,spinnerName=N] [-Dscreenshot=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        String tone = System.getProperty("tone");
        if (tone != null) {
            // Set before setup, since onResume may already start listening.
            hear(Float.parseFloat(tone));
        }
        // Granted before setup, so the start tap listens without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The player loads sounds on resume, so they are reported right after setup.
        reportSoundsLoaded(activity);
        // Comma-separated, with empty entries skipped, so no property means no taps. Example:
        // -Dtap=startTuneTextView,instrumentSpinner=1.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                tap(activity, tap);
            }
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Pause runs onPause, which pauses listening before the test ends.
        controller.pause().stop().destroy();
    }

    /**
     * Makes the microphone hear a sine at hz. The provider is asked on each read, so it hands out
     * one source that reads on from where it stopped.
     */
    static void hear(float hz) {
        ShadowAudioRecord.AudioRecordSource sine = new ShadowAudioRecord.AudioRecordSource() {
            // Kept across reads, so the sine goes on without a phase jump between buffers.
            private long position;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    // Amplitude 8000 of 32767, about a quarter of full scale. The sine is computed
                    // at 44100 samples a second; a recorder at another rate would hear the pitch
                    // scaled by the ratio.
                    audioData[offsetInShorts + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * position++ / 44100));
                }
                // Always the full count, so the dispatcher's read never ends the stream.
                return sizeInShorts;
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> sine);
    }

    /**
     * The phone's part of SoundPool: each sound it was asked to load is reported loaded.
     */
    static void reportSoundsLoaded(MainActivity activity) throws IllegalAccessException {
        SoundPool soundPool = soundPool(activity);
        // Null until the player has loaded a pool.
        if (soundPool == null) {
            return;
        }
        // Every raw resource is reported; the pool throws for ids it was not asked to load, and
        // those are skipped.
        for (Field raw : R.raw.class.getFields()) {
            try {
                shadowOf(soundPool).notifyResourceLoaded(raw.getInt(null), true);
            } catch (IllegalArgumentException notLoaded) {
                // Not one of this instrument's sounds.
            }
        }
    }

    /**
     * The SoundPool that the activity's player has loaded, or null while none is loaded.
     */
    static SoundPool soundPool(MainActivity activity) {
        // Reaches fields by name, so renaming playbackController, soundPlayer or soundPool breaks
        // this.
        Object player = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "playbackController"), "soundPlayer");
        return ReflectionHelpers.getField(player, "soundPool");
    }

    /**
     * Taps a view found by its ViewIds name or by its text; name=N selects item N of a spinner.
     * Then lets the app work, and while it listens, long enough for a heard tone to reach the screen.
     */
    static void tap(MainActivity activity, String tap) throws Exception {
        // Either a name or text alone, or name=N for a spinner item.
        String[] nameAndItem = tap.split("=");
        View view = find(activity.getWindow().getDecorView(), nameAndItem[0]);
        if (view == null) {
            throw new IllegalArgumentException("No view " + nameAndItem[0]);
        }
        if (nameAndItem.length > 1) {
            ((Spinner) view).setSelection(Integer.parseInt(nameAndItem[1]));
        } else {
            view.performClick();
        }
        // Runs pending main-thread work, such as the spinner's selection callback.
        shadowOf(Looper.getMainLooper()).idle();
        reportSoundsLoaded(activity);
        if (ReflectionHelpers.<TunerPresenter>getField(activity, "presenter").isActive()) {
            // Real time for the audio thread to detect the tone; the second idle shows what it
            // reported.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View find(View view, String nameOrText) {
        try {
            // A ViewIds name is looked up by id only. Anything else falls back to a depth-first
            // text search, and the first match wins.
            return view.findViewById(ViewIds.class.getField(nameOrText).getInt(null));
        } catch (ReflectiveOperationException notAName) {
            if (view instanceof TextView && nameOrText.contentEquals(((TextView) view).getText())) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), nameOrText);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
    }

    private static void print(View view) {
        // Spinner is not a TextView, so it is printed by its selected item.
        if (view instanceof Spinner) {
            System.out.println(name(view) + ": " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof TextView) {
            System.out.println(name(view) + ": " + ((TextView) view).getText());
        }
        // Children are printed after their parent, depth-first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String name(View view) {
        for (Field field : ViewIds.class.getFields()) {
            try {
                if (field.getInt(null) == view.getId()) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Views without a ViewIds entry are named by their class.
        return view.getClass().getSimpleName();
    }
}
