package pl.weldevo.simpleguitartuner.pitch;

import pl.weldevo.simpleguitartuner.audio.AudioEvent;

/**
 * audioEvent is the buffer the sample was estimated from.
 */
public interface SampleListener {
    /**
     * Called on the audio thread with the pitch estimated for each buffer.
     */
    void onAudioSample(PitchSample pitchSample, AudioEvent audioEvent);
}
