package pl.weldevo.simpleguitartuner.serialized;

/**
 * Shifts each pitch class (C to B) by its cents from equal temperament.
 */
public enum Temperament {
    /**
     * Each constant needs twelve values, indexed by pitch class; fewer would throw in
     * setTemperamentOnNote.
     */
    EQUAL(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
    // Just intonation on C.
    JUST(0, 11.73, 3.91, 15.64, -13.69, -1.96, -9.78, 1.96, 13.69, -15.64, 17.60, -11.73);

    private final double[] shiftsInCents;

    Temperament(double... shiftsInCents) {
        this.shiftsInCents = shiftsInCents;
    }

    public void setTemperamentOnNote(Note note) {
        // Example: E (pitch class 4) under JUST gets -13.69 cents.
        note.setTemperamentShiftInCents(shiftsInCents[note.getPitchClass()]);
    }
}
