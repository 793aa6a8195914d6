/*
 * Holds the tuner's choices (instrument, concert pitch, temperament, note naming and sound length)
 * and is saved to a file with Java serialization. After each change the setters call the
 * SettingsListener, if one is set, with the new value. Note naming has no setter, so it keeps its
 * default.
 */
package pl.weldevo.simpleguitartuner.serialized;

import java.io.Serializable;

import pl.weldevo.simpleguitartuner.tuning.SettingsListener;

/**
 * The tuner's saved settings. Each setter stores the value and then tells the listener.
 */
public class Settings implements Serializable {
    /**
     * A fixed version ID: if it changes, a file saved earlier no longer deserialises, and
     * TunerBase falls back to new defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These defaults apply to new Settings objects; a deserialised object keeps the values saved
     * in the file.
     */
    private Instrument instrument = Instrument.GUITAR;
    private ConcertPitch concertPitch = new ConcertPitch();
    private Temperament temperament = Temperament.EQUAL;
    private Note.NoteNaming noteNaming = Note.NoteNaming.AMERICAN;
    private boolean longLengthSounds;
    /**
     * The listener is not saved, so after loading it is null until setSettingsListener is called;
     * meanwhile the setters only store their values.
     */
    private transient SettingsListener settingsListener;

    public void setSettingsListener(SettingsListener settingsListener) {
        this.settingsListener = settingsListener;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        if (settingsListener != null) {
            settingsListener.setInstrument(instrument);
        }
    }

    public ConcertPitch getConcertPitch() {
        return concertPitch;
    }

    public void setConcertPitch(ConcertPitch concertPitch) {
        this.concertPitch = concertPitch;
        if (settingsListener != null) {
            settingsListener.setConcertPitch(concertPitch);
        }
    }

    public Temperament getTemperament() {
        return temperament;
    }

    public void setTemperament(Temperament temperament) {
        this.temperament = temperament;
        if (settingsListener != null) {
            settingsListener.setTemperament(temperament);
        }
    }

    public Note.NoteNaming getNoteNaming() {
        return noteNaming;
    }

    public boolean isLongLengthSounds() {
        return longLengthSounds;
    }

    public void setLongLengthSounds(boolean longLengthSounds) {
        this.longLengthSounds = longLengthSounds;
        if (settingsListener != null) {
            settingsListener.setLongLengthSounds(longLengthSounds);
        }
    }
}
