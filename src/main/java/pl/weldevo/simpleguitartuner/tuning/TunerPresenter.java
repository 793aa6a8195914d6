/*
 * Joins microphone pitch detection, note selection and settings to a TunerDisplay and a TunerView.
 * startListening starts an AudioDispatcher on its own thread; each pitch sample passes through the
 * PitchDetector, and frequencies that moved noticeably are posted to the main-looper Handler,
 * where AUTO mode switches to a new note once the pitch leaves the current note's range. Setting
 * changes go to the view, to settingsListener when one is set, and are then saved. Every note that
 * becomes current first gets the settings' temperament and concert pitch applied.
 */
package pl.weldevo.simpleguitartuner.tuning;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;

import pl.weldevo.simpleguitartuner.audio.AudioDispatcher;
import pl.weldevo.simpleguitartuner.audio.AudioDispatcherFactory;
import pl.weldevo.simpleguitartuner.audio.AudioEvent;
import pl.weldevo.simpleguitartuner.pitch.DispatcherPitchProcessor;
import pl.weldevo.simpleguitartuner.pitch.PitchSample;
import pl.weldevo.simpleguitartuner.pitch.SampleListener;
import pl.weldevo.simpleguitartuner.serialized.ConcertPitch;
import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Note;
import pl.weldevo.simpleguitartuner.serialized.Temperament;

public class TunerPresenter extends TunerBase implements SampleListener, SettingsListener, NoteIndexListener {

    /**
     * Bound to the main looper, so work posted from the audio path reaches the display and view on
     * the main thread.
     */
    private final Handler handler;
    private final PitchDetector pitchDetector;
    private TunerDisplay display;

    private float lastFrequency;
    private Note currentNote;
    /**
     * OFF until startListening sets AUTO; stopListening returns it to OFF.
     */
    private TunerMode mode;

    private AudioDispatcher dispatcher;
    private SettingsListener settingsListener;
    private TunerView view;

    public TunerPresenter(Context context, PitchDetector pitchDetector, TunerView tunerView) {
        super(context);
        setSettingsListener(this);
        this.pitchDetector = pitchDetector;
        this.view = tunerView;
        this.mode = TunerMode.OFF;
        this.handler = new Handler(context.getMainLooper());
        // The display is not set yet here, so only the view is shown this note.
        updateNote(Note.createNoteFromMidiId(69));
        /* 69 is A4. */
        pushSettings();
    }

    private AudioDispatcher startDispatcher(int audioBufferSize, int bufferOverlap, float minimumPitchCoverage, SampleListener sampleListener)
            throws IllegalStateException, IllegalArgumentException, Error {
        int sampleRate = findSampleRate();
        AudioDispatcher dispatcher = AudioDispatcherFactory.createFromMicrophone(sampleRate, audioBufferSize, bufferOverlap);
        dispatcher.addAudioProcessor(new DispatcherPitchProcessor(sampleRate, audioBufferSize, minimumPitchCoverage, sampleListener));
        // Audio is processed on this separate thread; stopDispatcher stops it.
        new Thread(dispatcher, "Audio Dispatcher").start();
        return dispatcher;
    }

    private void selectNote(int position) {
        Instrument instrument = getSettings().getInstrument();
        Note note = instrument.getNote(position);
        // When getNote gives null, the current note stays as it was.
        if (note != null) {
            updateNote(note);
        }
    }

    private void updateNote(Note note) {
        currentNote = note;
        applyTuning(note);
        if (display != null) {
            display.showNoteRange(note
                            .getMinFrequencyInNoteRange(),
                    note.getShiftedFrequencyInHz(), note.getMaxFrequencyInNoteRange(),
                    note.getFullNoteName(getSettings().getNoteNaming()), note);
            // In PLAY mode the needle shows the note's own target frequency.
            if (mode == TunerMode.PLAY) {
                display.showFrequency(note.getShiftedFrequencyInHz());
            }
        }
        view.showNote(note);
    }

    private boolean isFrequencyChanged(float pitchInHz) {
        // Threshold is 0.015 Hz: from 440.000, a reading of 440.010 is not posted, 440.020 is.
        return Math.abs(pitchInHz - lastFrequency) > 0.015f;
    }

    private boolean isOutOfNote(float pitchInHz) {
        return currentNote == null || !currentNote.containsFrequency(pitchInHz);
    }

    private void onFrequencyDetected(float pitchInHz) {
        // Only AUTO follows the microphone to a new note; other modes keep the chosen note and
        // only move the needle.
        if (mode == TunerMode.AUTO && isOutOfNote(pitchInHz)) {
            Note selectedNote = Note.createFromFrequencyInHz(pitchInHz, getSettings().getConcertPitch());
            updateNote(selectedNote);
        }

        if (display != null) {
            display.showFrequency(pitchInHz);
        }
    }

    private void updateDisplay(float pitchInHz) {
        if (display != null) {
            display.showFrequency(pitchInHz);
        }
    }

    private int findSampleRate() {
        int sampleRate = 44100;
        final int[] validSampleRates = new int[]{44100, 48000, 22050, 16000,
                11025};
        // Rates are tried in order and the first supported one wins; if none passes, 44100 is
        // used.
        for (int potentialSampleRate : validSampleRates) {
            int result = AudioRecord.getMinBufferSize(potentialSampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            /* A positive buffer size means the sample rate is supported */
            if (result > 0) {
                sampleRate = potentialSampleRate;
                break;
            }
        }
        return sampleRate;
    }

    private void pushSettings() {
        // Sends the stored instrument and sound length to the view, which for PlaybackController
        // sets its repeat count and the player's sounds.
        view.setInstrument(getSettings().getInstrument());
        view.setLongLengthSounds(getSettings().isLongLengthSounds());
        if (settingsListener != null) {
            settingsListener.setInstrument(getSettings().getInstrument());
            settingsListener.setLongLengthSounds(getSettings().isLongLengthSounds());
        }
    }

    private void stopDispatcher() {
        if (dispatcher != null) {
            dispatcher.stop();
            dispatcher = null;
        }
    }

    public void onNoteIndexChanged(int i) {
        // Indexes outside the instrument's notes are ignored entirely.
        if (i >= 0 && i < getSettings().getInstrument().getNoteArrayList().size()) {
            // In AUTO the current note follows the microphone, so the index only reaches the view.
            if (getMode() != TunerMode.AUTO) {
                selectNote(i);
            }
            view.onNoteIndexChanged(i);
            // In AUTO this is the detected note, which need not be note i.
            updateDisplay((float) currentNote.getShiftedFrequencyInHz());
        }
    }

    @Override
    public void onAudioSample(PitchSample pitchSample, AudioEvent audioEvent) {
        pitchDetector.addSample(pitchSample);
        float pitchInHz = pitchDetector.getFrequency();
        if (Note.isInFrequencyRange(pitchInHz)) {
            // Only post an update when the frequency noticeably changed
            if (isFrequencyChanged(pitchInHz)) {
                lastFrequency = pitchInHz;

                // The lambda captures this call's reading; onFrequencyDetected runs later on the
                // main thread.
                handler.post(() -> onFrequencyDetected(pitchInHz));
            }
        }


    }

    /**
     * Set a guitar display. E.g. one that can draw a readout and the current
     * note.
     *
     * @param display An implementation of the display interface.
     */
    public void setDisplay(TunerDisplay display) {
        this.display = display;
    }

    @Override
    public void setConcertPitch(ConcertPitch concertPitch) {
        if (settingsListener != null) {
            settingsListener.setConcertPitch(concertPitch);
        }
        if (currentNote != null) {
            // updateNote reapplies the settings' temperament and concert pitch to the current note
            // and redraws it.
            updateNote(currentNote);
        }
        saveSettings();
    }

    @Override
    public void setInstrument(Instrument instrument) {
        view.setInstrument(instrument);

        if (settingsListener != null) {
            settingsListener.setInstrument(instrument);
        }

        // Reads the instrument from the settings, not the parameter, and makes its first note
        // current.
        selectNote(0);
        saveSettings();
    }

    @Override
    public void setTemperament(Temperament temperament) {
        if (settingsListener != null) {
            settingsListener.setTemperament(temperament);
        }
        saveSettings();
    }

    @Override
    public void setLongLengthSounds(boolean longLengthSounds) {
        view.setLongLengthSounds(longLengthSounds);
        if (settingsListener != null) {
            settingsListener.setLongLengthSounds(longLengthSounds);
        }
        saveSettings();
    }

    public void applyTuning(Note midiNote) {
        // SoundPoolPlayer.play and updateNote call this before reading a shifted frequency; a null
        // note is ignored.
        if (midiNote != null) {
            getSettings().getTemperament().setTemperamentOnNote(midiNote);
            getSettings().getConcertPitch().applyConcertPitchOnNote(midiNote);
        }
    }

    public double getShiftInCents() {
        return getSettings().getConcertPitch().getShiftInCents();
    }

    public TunerMode getMode() {
        return mode;
    }

    public boolean isActive() {
        return mode != TunerMode.OFF;
    }

    public boolean isReady() {
        getSettings().getInstrument().getNoteArrayList().size();
        return true;
    }

    public void resumeListening() {
        // pauseListening leaves mode unchanged, so a tuner that was on restarts here.
        if (mode != TunerMode.OFF) {
            startListening();
        }
    }

    public void pauseListening() {
        stopDispatcher();
    }

    public void startListening() throws IllegalStateException {
        // Does nothing if a dispatcher is already running.
        if (dispatcher == null) {
            try {
                pitchDetector.reset();
                dispatcher = startDispatcher(12288, 8192, 0.2f, this);
                // Reached only after the dispatcher started, so starting always returns the tuner
                // to AUTO mode.
                mode = TunerMode.AUTO;
            } catch (Exception e) {
                // dispatcher stays null on failure, so a later call tries again; both exceptions
                // and errors become the same IllegalStateException.
                throw new IllegalStateException("Initialization error AudioRecord from Microphone");
            } catch (Error e) {
                throw new IllegalStateException("Initialization error AudioRecord from Microphone");
            }
        }
    }

    public void stopListening() {
        stopDispatcher();
        mode = TunerMode.OFF;
    }

    public void onPause() {
        // Only the view is paused; the microphone is stopped separately through pauseListening.
        view.onPause();
    }

    public void onResume() {
        view.onResume();
    }

    public enum TunerMode {
        AUTO, MANUAL, PLAY, OFF
    }
}
