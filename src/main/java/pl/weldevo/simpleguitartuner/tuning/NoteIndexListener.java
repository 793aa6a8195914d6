/*
 * Notified when the selected note's position in the instrument changes.
 */
package pl.weldevo.simpleguitartuner.tuning;

public interface NoteIndexListener {
    void onNoteIndexChanged(int i);
}
