package pl.weldevo.simpleguitartuner.tuning;

import pl.weldevo.simpleguitartuner.serialized.Note;

/**
 * Interface to the graphics part as specified by the GUI.
 *
 */
public interface TunerDisplay {
    /**
     * Show a frequency reading on the guitar UI.
     *
     * @param frequency The frequency in Hz.
     */
    void showFrequency(double frequency);

    /**
     * Show note data on the UI.
     *
     * @param lower          The lower border of the note (frequency in Hz).
     * @param frequency      The frequency in Hz. Assumed to be between the lower and higher
     *                       frequency boundaries.
     * @param higher         The higher border of the note (frequency in Hz).
     * @param noteName       The name of the note, including its number. E.g. C#1.
     * @param note           The note data
     */
    void showNoteRange(double lower, double frequency, double higher,
                             String noteName, Note note);
}
