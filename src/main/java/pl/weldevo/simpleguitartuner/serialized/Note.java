package pl.weldevo.simpleguitartuner.serialized;

import pl.weldevo.simpleguitartuner.util.FrequencyMath;

/**
 * A MIDI note. Its base frequency is equal temperament at A4 = 440 Hz; the temperament's and the
 * concert pitch's shifts (in cents) give its shifted frequency, and its range is 50 cents either
 * side of that.
 */
public class Note {
    private static final String[] AMERICAN_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /**
     * Bounds checked by isInFrequencyRange.
     */
    private static final int LOWEST_MIDI_ID = 12; // C0
    private static final int HIGHEST_MIDI_ID = 119; // B8

    private final int midiId;
    private double temperamentShiftInCents;
    private double concertPitchShiftInCents;

    private Note(int midiId) {
        this.midiId = midiId;
    }

    public static Note createNoteFromMidiId(int midiId) {
        return new Note(midiId);
    }

    /**
     * The note nearest to the frequency when A4 sounds at the concert pitch.
     */
    public static Note createFromFrequencyInHz(float frequencyInHz, ConcertPitch concertPitch) {
        return new Note(nearestMidiId(frequencyInHz, concertPitch.getFrequencyInHz()));
    }

    public static boolean isInFrequencyRange(float frequencyInHz) {
        // Checks against A4 = 440 Hz whatever the concert pitch is.
        int midiId = nearestMidiId(frequencyInHz, ConcertPitch.DEFAULT_FREQUENCY_IN_HZ);
        return midiId >= LOWEST_MIDI_ID && midiId <= HIGHEST_MIDI_ID;
    }

    private static int nearestMidiId(float frequencyInHz, float a4InHz) {
        // Example: 110 Hz at 440 gives 69 - 24 = 45; at 442 it gives 44.92, which rounds to 45.
        return (int) Math.round(69 + (FrequencyMath.toCents(frequencyInHz) - FrequencyMath.toCents(a4InHz)) / 100);
    }

    private static double shift(double frequencyInHz, double cents) {
        // Example: 440 Hz shifted by 1200 cents gives 880 Hz.
        return frequencyInHz * Math.pow(2, cents / 1200);
    }

    public int getMidiId() {
        return midiId;
    }

    /**
     * The pitch class, 0 for C up to 11 for B.
     */
    public int getPitchClass() {
        // Example: MIDI 64 gives 4, E.
        return midiId % 12;
    }

    public String getFullNoteName(NoteNaming noteNaming) {
        // noteNaming is not read. The octave is midiId / 12 - 1: 60 is C4 and 64 is E4.
        return AMERICAN_NAMES[getPitchClass()] + (midiId / 12 - 1);
    }

    public void setTemperamentShiftInCents(double temperamentShiftInCents) {
        this.temperamentShiftInCents = temperamentShiftInCents;
    }

    public void setConcertPitchShiftInCents(double concertPitchShiftInCents) {
        this.concertPitchShiftInCents = concertPitchShiftInCents;
    }

    public double getBaseFrequencyInHz() {
        // Example: MIDI 40 gives 440 * 2^(-29/12), about 82.41 Hz.
        return shift(ConcertPitch.DEFAULT_FREQUENCY_IN_HZ, 100 * (midiId - 69));
    }

    public double getShiftedFrequencyInHz() {
        // The two shifts add in cents. Example: E under JUST at 442 Hz is -13.69 + 7.85 = -5.84
        // cents.
        return shift(getBaseFrequencyInHz(), temperamentShiftInCents + concertPitchShiftInCents);
    }

    public double getMinFrequencyInNoteRange() {
        return shift(getShiftedFrequencyInHz(), -50);
    }

    public double getMaxFrequencyInNoteRange() {
        return shift(getShiftedFrequencyInHz(), 50);
    }

    public boolean containsFrequency(float frequencyInHz) {
        // Half-open, so with equal shifts a boundary frequency belongs to only one of two
        // neighbouring notes. Example: A4 at 440 covers 427.47 up to 452.89 Hz.
        return frequencyInHz >= getMinFrequencyInNoteRange() && frequencyInHz < getMaxFrequencyInNoteRange();
    }

    public enum NoteNaming {
        AMERICAN
    }
}
