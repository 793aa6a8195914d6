/*
 * Turns an instrument note into the id of an Android raw resource, so subclasses can load the
 * matching reference sound; setInstrument and setLongSounds store the state that naming and
 * playback read.
 */
package pl.weldevo.simpleguitartuner.tuning;

import android.content.Context;

import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Note;

public abstract class BaseSoundPlayer implements SoundPlayer {

    protected Context context;
    protected Instrument instrument;
    private boolean longSounds;

    protected BaseSoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Example: prefix guitar and note C#3 give guitar_C#3, or guitar_C#3_long with long sounds,
     * then guitar_ch3 after lowercasing and turning # into h.
     */
    private String soundFileName(Instrument instrument, int noteIndex) {
        Note note = instrument.getNoteArrayList().get(noteIndex);
        String fileName = instrument.getSoundsPrefix() + "_" + note.getFullNoteName(Note.NoteNaming.AMERICAN);
        if (isLongSounds()) {
            fileName = fileName + "_long";
        }
        return fileName.toLowerCase().replace("#", "h");
    }

    @Override
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    @Override
    public void setLongSounds(boolean longLengthSounds) {
        this.longSounds = longLengthSounds;
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name.
     */
    int getResourceId(Instrument instrument, int noteIndex) {
        return context.getResources().getIdentifier(soundFileName(instrument, noteIndex), "raw", context.getPackageName());
    }

    public boolean isLongSounds() {
        return longSounds;
    }
}
