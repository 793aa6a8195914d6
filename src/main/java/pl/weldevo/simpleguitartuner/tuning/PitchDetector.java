package pl.weldevo.simpleguitartuner.tuning;

import pl.weldevo.simpleguitartuner.pitch.PitchSample;

/**
 * Interface for pitch detectors (algorithms used to detect the pitch of a
 * sound).
 *
 */
public interface PitchDetector {
    /**
     * Tells the frequency that likely corresponds to the tone the pitch
     * detector was listening to.
     *
     * @return The frequency that likely corresponds to the tone the pitch
     * detector was listening to.
     */
    float getFrequency();

    /**
     * Presents a segment of sound to the detector.
     *
     * @param sample The pitch sample of the next segment of sound.
     */
    void addSample(PitchSample sample);

    /**
     * Reset algorithm state.
     */
    void reset();
}
