/*
 * Listener the presenter drives with settings, note index changes, the note to show, and pause and
 * resume; PlaybackController implements it.
 */
package pl.weldevo.simpleguitartuner.tuning;

import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Note;

public interface TunerView extends SettingsListener, NoteIndexListener {
    @Override
    void onNoteIndexChanged(int index);

    @Override
    void setInstrument(Instrument instrument);

    void showNote(Note currentNote);

    void onPause();

    void onResume();
}
