/*
 * Plays reference notes from a SoundPool holding one raw sound per instrument note, changing the
 * playback rate so each sound matches the note's tuned frequency. Setting an instrument or
 * resuming releases any old pool and loads a new one, and play refuses until every load has
 * completed and a TunerPresenter is set. The end of a note is reported by a Handler message posted
 * after a fixed delay, not by the pool, and pause and onPause cancel pending messages.
 */
package pl.weldevo.simpleguitartuner.tuning;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;

import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Note;

public class SoundPoolPlayer extends BaseSoundPlayer {

    private SoundPool soundPool;
    private int[] soundIds;
    private int streamId;
    private MediaPlayer.OnCompletionListener completionListener;
    private boolean loaded;
    private int loadedCount;
    private TunerPresenter tunerPresenter;
    /**
     * Uses the looper of the thread that constructs the player, so delayed completions run on that
     * thread.
     */
    private final Handler handler = new Handler();

    public SoundPoolPlayer(Context context) {
        super(context);
    }

    /**
     * Sets loaded once the number of completions reaches the note count. The counter is reset on
     * each load.
     */
    private void onSoundLoaded(int count) {
        loadedCount++;
        if (loadedCount >= count) {
            loaded = true;
        }
    }

    private void loadSounds(Instrument instrument) {

        releaseSounds();
        loaded = false;
        loadedCount = 0;

        int notesCount = instrument.getNoteArrayList().size();
        soundIds = new int[notesCount];

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        for (int i = 0; i < notesCount; i++) {
            soundIds[i] = soundPool.load(context, getResourceId(instrument, i), 1);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> onSoundLoaded(notesCount));
        }
    }

    private void releaseSounds() {
        if (soundPool == null || soundIds == null) {
            return;
        }
        for (int soundId : soundIds) {
            soundPool.unload(soundId);
        }
        soundPool.release();
        soundPool = null;
        soundIds = null;
    }

    @Override
    public void pause() {
        if (soundPool != null) {
            soundPool.pause(streamId);
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setTunerPresenter(TunerPresenter tunerPresenter) {
        this.tunerPresenter = tunerPresenter;
    }

    @Override
    public void setInstrument(Instrument instrument) {
        super.setInstrument(instrument);
        loadSounds(instrument);
    }

    @Override
    public boolean play(Instrument instrument, int noteIndex) {
        // A false return also posts no completion, so a PlaybackController loop receives no next
        // step from this call.
        if (soundPool == null || !loaded || tunerPresenter == null) {
            return false;
        }

        Note playNote = instrument.getNote(noteIndex);
        // Tuning is applied first so the shifted frequency reflects the current temperament and
        // concert pitch.
        tunerPresenter.applyTuning(playNote);
        // Example: shifted 442 Hz over base 440 Hz gives a rate near 1.0045; SoundPool accepts
        // rates from 0.5 to 2.0.
        double playbackRate = (playNote.getShiftedFrequencyInHz() / playNote.getBaseFrequencyInHz());
        streamId = soundPool.play(soundIds[noteIndex], 1, 1, 0, 0, (float) playbackRate);
        if (completionListener != null) {
            handler.postDelayed(() -> completionListener.onCompletion(null), getCompletionDelay());
        }
        return true;
    }

    public int getCompletionDelay() {
        // The short delay equals PlaybackController's 2200 ms gap.
        return isLongSounds() ? 5500 : 2200;
    }

    @Override
    public void onPause() {
        releaseSounds();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        if (instrument != null) {
            loadSounds(instrument);
        }
    }
}
