package pl.weldevo.simpleguitartuner.serialized;

import java.io.Serializable;

/**
 * The frequency of A4 in Hz.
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

    public double getShiftInCents() {
        return 1200 * Math.log(frequencyInHz / DEFAULT_FREQUENCY_IN_HZ) / Math.log(2);
    }

    public void applyConcertPitchOnNote(Note note) {
        note.setConcertPitchShiftInCents(getShiftInCents());
    }
}
