/*
 * Plays an instrument's reference notes and signals each end to a completion listener; pause stops
 * the sound, onPause and onResume follow the lifecycle.
 */
package pl.weldevo.simpleguitartuner.tuning;

import android.media.MediaPlayer;

import pl.weldevo.simpleguitartuner.serialized.Instrument;

public interface SoundPlayer {
    void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener);

    void setInstrument(Instrument instrument);

    void setLongSounds(boolean longLengthSounds);

    boolean play(Instrument instrument, int noteIndex);

    void pause();

    void onPause();

    void onResume();
}
