/*
 * Holds the frequency of A4 and gives its shift in cents from 440 Hz, which it can write onto a
 * Note.
 */
package pl.weldevo.simpleguitartuner.serialized;

import java.io.Serializable;

import pl.weldevo.simpleguitartuner.util.FrequencyMath;

/**
 * The frequency of A4 in Hz. Its shift is in cents from 440 Hz, FrequencyMath's reference.
 */
public class ConcertPitch implements Serializable {
    public static final float DEFAULT_FREQUENCY_IN_HZ = 440;

    private final float frequencyInHz;

    public ConcertPitch() {
        this(DEFAULT_FREQUENCY_IN_HZ);
    }

    public ConcertPitch(float frequencyInHz) {
        this.frequencyInHz = frequencyInHz;
    }

    public float getFrequencyInHz() {
        return frequencyInHz;
    }

    /**
     * For example 442 Hz gives about 7.85 cents, and 440 Hz gives 0.
     */
    public double getShiftInCents() {
        return FrequencyMath.toCents(frequencyInHz);
    }

    public void applyConcertPitchOnNote(Note note) {
        // Overwrites the note's concert-pitch shift; its temperament shift is left as it is.
        note.setConcertPitchShiftInCents(getShiftInCents());
    }
}
