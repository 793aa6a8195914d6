/*
 * Runs the tuner screen: it builds a SoundPoolPlayer, a PlaybackController and a TunerPresenter,
 * then wires them to each other and to itself as the presenter's display and the playback's
 * listener. The presenter owns the Settings, and the click handlers and spinners here write to
 * them. It also starts, stops, pauses and resumes listening as the user taps and as the activity's
 * lifecycle runs. In return the presenter reports note ranges and frequencies, and the playback
 * reports each note it plays, and those reports update the text, the progress indicator and the
 * highlighted note button. showNoteRange must come before showFrequency, because the indicator is
 * scaled to the last range shown.
 */
package pl.weldevo.simpleguitartuner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.IntConsumer;

import pl.weldevo.simpleguitartuner.serialized.ConcertPitch;
import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Note;
import pl.weldevo.simpleguitartuner.serialized.Settings;
import pl.weldevo.simpleguitartuner.serialized.Temperament;
import pl.weldevo.simpleguitartuner.tuning.PlaybackController;
import pl.weldevo.simpleguitartuner.tuning.PlaybackListener;
import pl.weldevo.simpleguitartuner.tuning.SoundPoolPlayer;
import pl.weldevo.simpleguitartuner.tuning.TunerDisplay;
import pl.weldevo.simpleguitartuner.tuning.TunerPresenter;
import pl.weldevo.simpleguitartuner.tuning.WindowedPitchDetector;

/**
 * The tuner screen: joins the presenter, the playback and the sound player, and shows what they
 * report.
 */
public class MainActivity extends Activity implements TunerDisplay, PlaybackListener {
    /**
     * Request code for the microphone permission; onRequestPermissionsResult reacts only to this
     * code.
     */
    private static final int MICROPHONE_REQUEST = 1;
    /**
     * ARGB colour for the button of the note being played; every other note button gets
     * NOTE_COLOR.
     */
    private static final int MARKED_NOTE_COLOR = 0xFF81C784;
    private static final int NOTE_COLOR = 0xFFE0E0E0;

    private TunerPresenter presenter;
    private PlaybackController playbackController;
    private TextView noteView;
    private TextView frequencyView;
    private ProgressBar indicatorView;
    private LinearLayout instrumentView;
    private TextView startView;
    private TextView playView;
    /**
     * Set by showNoteRange and read by showFrequency as the ends of the indicator's scale; both
     * stay 0.0 until a range has been shown.
     */
    private double lowerFrequency;
    private double higherFrequency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        noteView = findViewById(ViewIds.centerTargetNoteView);
        frequencyView = findViewById(ViewIds.frequencyTextView);
        indicatorView = findViewById(ViewIds.frequencyIndicatorView);
        instrumentView = findViewById(ViewIds.instrumentView);
        startView = findViewById(ViewIds.startTuneTextView);
        playView = findViewById(ViewIds.playEachNoteTextView);

        // The player is built first, because the controller wraps it and the presenter is built
        // from the controller; the player gets the presenter only afterwards, in
        // setTunerPresenter.
        SoundPoolPlayer player = new SoundPoolPlayer(this);
        playbackController = new PlaybackController(player, this);
        presenter = new TunerPresenter(this, new WindowedPitchDetector(), playbackController);
        player.setTunerPresenter(presenter);
        presenter.setDisplay(this);

        Settings settings = presenter.getSettings();
        // The buttons must exist before changeConcertPitch(0) shows the current note.
        showNoteButtons();
        // The presenter chose A4 before it had a display: passing the concert pitch on again
        // shows the current note, and the concert pitch itself.
        changeConcertPitch(0);

        // Three cases: while active, a tap stops listening; with the permission granted, it starts
        // listening; otherwise it asks for the permission, and onRequestPermissionsResult starts
        // listening once it is granted.
        startView.setOnClickListener(v -> {
            if (presenter.isActive()) {
                presenter.stopListening();
                showListening();
            } else if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                listen(false);
            } else {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MICROPHONE_REQUEST);
            }
        });
        // The label reads "stop" while togglePlayback returns true, and "play" otherwise.
        playView.setOnClickListener(v -> playView.setText(playbackController.togglePlayback() ? R.string.stop : R.string.play));
        findViewById(ViewIds.concertPitchBackArrowLayout).setOnClickListener(v -> changeConcertPitch(-1));
        findViewById(ViewIds.concertPitchForwardLayout).setOnClickListener(v -> changeConcertPitch(1));
        // The current settings give each spinner's first selection, so the screen matches the
        // saved values.
        onItemSelected(ViewIds.instrumentSpinner, settings.getInstrument().ordinal(), position -> {
            settings.setInstrument(Instrument.values()[position]);
            showNoteButtons();
            // The new instrument's buttons are new views, so the first one is marked again.
            markNote(0);
        });
        onItemSelected(ViewIds.temperamentSpinner, settings.getTemperament().ordinal(),
                position -> settings.setTemperament(Temperament.values()[position]));
        // Item 1 stands for long sounds and item 0 for short ones.
        onItemSelected(ViewIds.soundsLengthSpinner, settings.isLongLengthSounds() ? 1 : 0, position -> {
            settings.setLongLengthSounds(position == 1);
            // The player loads sounds in the new length when it resumes, as after leaving the
            // screen; playback stops meanwhile.
            presenter.onPause();
            presenter.onResume();
            playView.setText(R.string.play);
        });
    }

    /**
     * Selects the spinner's item and calls onChange with each other item the user selects.
     */
    private void onItemSelected(int spinnerId, int selection, IntConsumer onChange) {
        // The listener keeps the last position it reported. Android also calls onItemSelected for
        // the selection made here, and that call matches `selected`, so onChange runs only for a
        // real change.
        Spinner spinner = findViewById(spinnerId);
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private int selected = selection;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selected) {
                    selected = position;
                    onChange.accept(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showNoteButtons() {
        // Old buttons are removed first, so switching from guitar (6 notes) to ukulele (4) leaves
        // exactly 4.
        instrumentView.removeAllViews();
        Instrument instrument = presenter.getSettings().getInstrument();
        for (int i = 0; i < instrument.getNoteArrayList().size(); i++) {
            // An effectively final copy of i, so each click handler keeps its own index.
            int noteIndex = i;
            Button button = new Button(this);
            button.setText(instrument.getNote(i).getFullNoteName(presenter.getSettings().getNoteNaming()));
            button.setBackgroundColor(NOTE_COLOR);
            button.setOnClickListener(v -> presenter.onNoteIndexChanged(noteIndex));
            // Zero width with weight 1 shares the row equally among the buttons.
            instrumentView.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void markNote(int noteIndex) {
        for (int i = 0; i < instrumentView.getChildCount(); i++) {
            // An index outside the children, for example -1, leaves every button unmarked.
            instrumentView.getChildAt(i).setBackgroundColor(i == noteIndex ? MARKED_NOTE_COLOR : NOTE_COLOR);
        }
    }

    /**
     * Adds hz to the current concert pitch, for example 440 + 1 = 441 Hz; passing 0 only re-sends
     * the same pitch. setConcertPitch tells the settings' listener, and then both labels are
     * refreshed.
     */
    private void changeConcertPitch(int hz) {
        Settings settings = presenter.getSettings();
        settings.setConcertPitch(new ConcertPitch(settings.getConcertPitch().getFrequencyInHz() + hz));
        ((TextView) findViewById(ViewIds.concertPitchValueTextView)).setText(getString(R.string.hz, settings.getConcertPitch().getFrequencyInHz()));
        ((TextView) findViewById(ViewIds.centsValueTextView)).setText(getString(R.string.cents, presenter.getShiftInCents()));
    }

    private void listen(boolean resume) {
        try {
            if (resume) {
                presenter.resumeListening();
            } else {
                presenter.startListening();
            }
        } catch (IllegalStateException e) {
            Toast.makeText(this, R.string.microphone_error, Toast.LENGTH_SHORT).show();
        }
        showListening();
    }

    private void showListening() {
        startView.setText(presenter.isActive() ? R.string.stop : R.string.start);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MICROPHONE_REQUEST) {
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listen(false);
            } else {
                Toast.makeText(this, R.string.microphone_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listening is paused before the presenter's own onPause; the play label is reset because
        // playback does not continue past the pause.
        presenter.pauseListening();
        presenter.onPause();
        playView.setText(R.string.play);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Resumes, not starts, so listening comes back only in the cases the presenter's
        // resumeListening allows.
        listen(true);
    }

    @Override
    public void showFrequency(double frequency) {
        frequencyView.setText(getString(R.string.hz, frequency));
        // Maps the frequency onto 0–100 across the note's range, for example lower 80, higher 84
        // and frequency 82 give 50. Frequencies outside the range give values below 0 or above
        // 100.
        indicatorView.setProgress((int) Math.round(100 * (frequency - lowerFrequency) / (higherFrequency - lowerFrequency)));
    }

    @Override
    public void showNoteRange(double lower, double frequency, double higher, String noteName, Note note) {
        lowerFrequency = lower;
        higherFrequency = higher;
        // Only the note's name and centre frequency are shown; the note argument is not used.
        noteView.setText(getString(R.string.note, noteName, frequency));
    }

    @Override
    public void onPlaybackNote(int noteIndex, Note note) {
        markNote(noteIndex);
    }
}
