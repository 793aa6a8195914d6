/*
 * Drives the tuner's main screen through Robolectric, one user story per test, and checks the
 * visible text, note buttons, spinner choices and sound-pool playbacks. Each test calls start to
 * build and resume a fresh activity, and then acts on it through Launcher taps and simulated
 * microphone input. Tests that advance time do it by idling the main looper, sometimes with a real
 * sleep as well. Settings persistence is checked by restart, which destroys the activity and
 * builds a new one. The @After method tears down whichever activity is current, so every test must
 * call start first.
 */
package pl.weldevo.simpleguitartuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Builds the activity through create, start and resume, then reports its sounds as loaded so
     * that taps on notes can play them. When microphoneGranted is false, nothing is granted, and
     * tapping Start leads to a runtime permission request.
     */
    private void start(boolean microphoneGranted) throws Exception {
        if (microphoneGranted) {
            // The permission is granted before the activity is built, so it is already held when
            // the activity first checks it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Launcher.reportSoundsLoaded(activity);
    }

    /**
     * Tears down the current activity and builds a new one with the microphone granted. Any
     * setting the new screen shows must therefore have been stored and reloaded, not kept in
     * memory.
     */
    private void restart() throws Exception {
        controller.pause().stop().destroy();
        start(true);
    }

    /**
     * Pauses, stops and destroys the activity from the last start or restart, which ends any
     * listening or looped playback left running by the test.
     */
    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /**
     * Joins the labels of the instrument view's children in order with single spaces, e.g. "E2 A2
     * D3 G3 B3 E4" for the guitar. This assumes every child is a TextView.
     */
    private String noteButtons() {
        ViewGroup buttons = activity.findViewById(ViewIds.instrumentView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            names.append(((TextView) buttons.getChildAt(i)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Reads the solid background color of one note button. The cast fails if the background is not
     * a ColorDrawable.
     */
    private int noteColor(int noteIndex) {
        ViewGroup buttons = activity.findViewById(ViewIds.instrumentView);
        return ((ColorDrawable) buttons.getChildAt(noteIndex).getBackground()).getColor();
    }

    private ShadowSoundPool soundPool() {
        return shadowOf(Launcher.soundPool(activity));
    }

    @Test
    public void startShowsA4TheGuitarsNotesAndTheSettings() throws Exception {
        start(true);
        assertEquals("A4 (440.00 Hz)", text(ViewIds.centerTargetNoteView));
        assertEquals("E2 A2 D3 G3 B3 E4", noteButtons());
        assertEquals("Start", text(ViewIds.startTuneTextView));
        assertEquals("440.00 Hz", text(ViewIds.concertPitchValueTextView));
        assertEquals("+0.00 cents", text(ViewIds.centsValueTextView));
        assertEquals("Guitar", ((Spinner) activity.findViewById(ViewIds.instrumentSpinner)).getSelectedItem());
    }

    @Test
    public void listeningShowsTheHeardPitchAndFollowsIt() throws Exception {
        // The frequency is set before start, so it is already being reported when listening
        // begins.
        Launcher.hear(110);
        start(true);
        Launcher.tap(activity, "startTuneTextView");
        assertEquals("Stop", text(ViewIds.startTuneTextView));
        assertEquals("A2 (110.00 Hz)", text(ViewIds.centerTargetNoteView));
        assertEquals("110.00 Hz", text(ViewIds.frequencyTextView));

        Launcher.hear(146.83f);
        // After the heard pitch changes, the tap is followed by checks that the target has moved
        // to the note nearest the new frequency: 146.83 Hz gives D3.
        Launcher.tap(activity, "frequencyTextView");
        assertEquals("D3 (146.83 Hz)", text(ViewIds.centerTargetNoteView));
        assertEquals("146.83 Hz", text(ViewIds.frequencyTextView));

        Launcher.tap(activity, "Stop");
        assertEquals("Start", text(ViewIds.startTuneTextView));
    }

    @Test
    public void refusedMicrophoneGivesAMessage() throws Exception {
        start(false);
        Launcher.tap(activity, "startTuneTextView");
        // With no permission granted, tapping Start requests RECORD_AUDIO. The test then answers
        // the request itself by replying with the same request code and a denial.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.microphone_denied), ShadowToast.getTextOfLatestToast());
        assertEquals("Start", text(ViewIds.startTuneTextView));
    }

    @Test
    public void pickingAStringShowsItAndPlaysItOnce() throws Exception {
        start(true);
        Launcher.tap(activity, "A2");
        assertEquals("A2 (110.00 Hz)", text(ViewIds.centerTargetNoteView));
        assertEquals("110.00 Hz", text(ViewIds.frequencyTextView));
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.guitar_a2).size());
        // The tapped A2 button at index 1 is drawn in a different color from the E2 button at
        // index 0.
        assertNotEquals(noteColor(0), noteColor(1));
        // Idling five seconds adds no second A2 play, so picking a single string plays it once and
        // does not loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.guitar_a2).size());
    }

    @Test
    public void playLoopsTheNoteUntilStopped() throws Exception {
        start(true);
        Launcher.tap(activity, "playEachNoteTextView");
        assertEquals("Stop", text(ViewIds.playEachNoteTextView));
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.guitar_e2).size());
        // After 2200 ms of looper time, E2 has played a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals(2, soundPool().getResourcePlaybacks(R.raw.guitar_e2).size());
        // The real sleep lets wall-clock time pass as well as looper time. After it, E2 still has
        // two plays and A2 has started once, so the loop moves on from E2 to the next string.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals(2, soundPool().getResourcePlaybacks(R.raw.guitar_e2).size());
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.guitar_a2).size());

        Launcher.tap(activity, "playEachNoteTextView");
        assertEquals("Play", text(ViewIds.playEachNoteTextView));
        // After Stop, ten idle seconds add no further A2 play, so the pending loop step does not
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.guitar_a2).size());
    }

    @Test
    public void concertPitchMovesTheTargetAndThePlayedRateAndIsKept() throws Exception {
        start(true);
        // Three steps up and one step down move the concert pitch from 440 to 442 Hz, so each tap
        // moves it 1 Hz. The cents shown is 1200·log2(442/440) ≈ +7.85.
        Launcher.tap(activity, "concertPitchForwardLayout");
        Launcher.tap(activity, "concertPitchForwardLayout");
        Launcher.tap(activity, "concertPitchForwardLayout");
        Launcher.tap(activity, "concertPitchBackArrowLayout");
        assertEquals("442.00 Hz", text(ViewIds.concertPitchValueTextView));
        assertEquals("+7.85 cents", text(ViewIds.centsValueTextView));
        assertEquals("A4 (442.00 Hz)", text(ViewIds.centerTargetNoteView));
        Launcher.tap(activity, "A2");
        // Targets scale by 442/440, so A2 becomes 110 × 442 / 440 = 110.50 Hz, and the same ratio
        // is used as the playback rate of the A2 sample.
        assertEquals("A2 (110.50 Hz)", text(ViewIds.centerTargetNoteView));
        assertEquals(442 / 440f, soundPool().getResourcePlaybacks(R.raw.guitar_a2).get(0).rate, 1e-4);

        restart();
        assertEquals("442.00 Hz", text(ViewIds.concertPitchValueTextView));
    }

    @Test
    public void instrumentChangesTheNotesAndIsKept() throws Exception {
        start(true);
        // The "=1" form on a spinner id is followed by item 1 being selected, here Ukulele, which
        // swaps the buttons to the ukulele's four strings.
        Launcher.tap(activity, "instrumentSpinner=1");
        assertEquals("G4 C4 E4 A4", noteButtons());
        assertEquals("G4 (392.00 Hz)", text(ViewIds.centerTargetNoteView));
        Launcher.tap(activity, "C4");
        assertTrue(soundPool().wasResourcePlayed(R.raw.ukulele_c4));

        restart();
        assertEquals("G4 C4 E4 A4", noteButtons());
        assertEquals("Ukulele", ((Spinner) activity.findViewById(ViewIds.instrumentSpinner)).getSelectedItem());
    }

    @Test
    public void temperamentShiftsTheTargetsAndIsKept() throws Exception {
        start(true);
        // Item 1 of the temperament spinner lowers E2 from 82.41 Hz under equal temperament to
        // 81.76 Hz, a drop of about 13.69 cents. It lowers A2 from 110 Hz to 109.01 Hz, about
        // 15.64 cents, so each string moves by its own offset.
        Launcher.tap(activity, "temperamentSpinner=1");
        Launcher.tap(activity, "E2");
        assertEquals("E2 (81.76 Hz)", text(ViewIds.centerTargetNoteView));
        Launcher.tap(activity, "A2");
        assertEquals("A2 (109.01 Hz)", text(ViewIds.centerTargetNoteView));

        restart();
        Launcher.tap(activity, "E2");
        assertEquals("E2 (81.76 Hz)", text(ViewIds.centerTargetNoteView));
    }

    @Test
    public void longSoundsPlayTheLongFilesAndAreKept() throws Exception {
        start(true);
        Launcher.tap(activity, "soundsLengthSpinner=1");
        Launcher.tap(activity, "playEachNoteTextView");
        assertTrue(soundPool().wasResourcePlayed(R.raw.guitar_e2_long));
        assertFalse(soundPool().wasResourcePlayed(R.raw.guitar_e2));
        // Even after 5400 ms the long E2 file has started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5400));
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.guitar_e2_long).size());

        restart();
        assertEquals("Long sounds", ((Spinner) activity.findViewById(ViewIds.soundsLengthSpinner)).getSelectedItem());
        Launcher.tap(activity, "E2");
        assertTrue(soundPool().wasResourcePlayed(R.raw.guitar_e2_long));
    }

    @Test
    public void pauseStopsListeningAndPlaybackAndResumeListensAgain() throws Exception {
        Launcher.hear(110);
        start(true);
        Launcher.tap(activity, "startTuneTextView");
        Launcher.tap(activity, "playEachNoteTextView");
        // Pausing resets the Play button, and a new heard pitch, waited for in both real and
        // looper time, does not change the target from A2.
        controller.pause();
        assertEquals("Play", text(ViewIds.playEachNoteTextView));
        Launcher.hear(146.83f);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("A2 (110.00 Hz)", text(ViewIds.centerTargetNoteView));

        controller.resume();
        // Sounds are reported loaded again after resume, as in start, before any note is tapped.
        Launcher.reportSoundsLoaded(activity);
        Launcher.tap(activity, "B3");
        assertTrue(soundPool().wasResourcePlayed(R.raw.guitar_b3));
        // B3 is played, but the target shows D3 from the pitch heard during the pause, so
        // listening resumed with the activity and the heard pitch replaced the tapped string.
        assertEquals("D3 (146.83 Hz)", text(ViewIds.centerTargetNoteView));
    }
}
