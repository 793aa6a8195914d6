package pl.weldevo.simpleguitartuner.serialized;

import java.util.ArrayList;

/**
 * An instrument's open strings, from the first note button to the last.
 */
public enum Instrument {
    /**
     * Declaration order is the spinner's order, since positions are ordinals. Each constant owns
     * its Note objects, so shifts set on them are shared app-wide.
     */
    GUITAR("guitar", 40, 45, 50, 55, 59, 64), // E2 A2 D3 G3 B3 E4
    UKULELE("ukulele", 67, 60, 64, 69); // G4 C4 E4 A4

    private final String soundsPrefix;
    private final ArrayList<Note> notes = new ArrayList<>();

    Instrument(String soundsPrefix, int... midiIds) {
        this.soundsPrefix = soundsPrefix;
        for (int midiId : midiIds) {
            notes.add(Note.createNoteFromMidiId(midiId));
        }
    }

    /**
     * The live list, not a copy.
     */
    public ArrayList<Note> getNoteArrayList() {
        return notes;
    }

    /**
     * @return the note at index i, or null when the instrument has no such note.
     */
    public Note getNote(int i) {
        return i >= 0 && i < notes.size() ? notes.get(i) : null;
    }

    public String getSoundsPrefix() {
        return soundsPrefix;
    }
}
