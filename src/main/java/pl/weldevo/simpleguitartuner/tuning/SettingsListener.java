/*
 * Receives changed tuner settings: concert pitch, instrument, temperament and long-sound choice;
 * TunerPresenter implements it and TunerView extends it.
 */
package pl.weldevo.simpleguitartuner.tuning;

import pl.weldevo.simpleguitartuner.serialized.ConcertPitch;
import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Temperament;

public interface SettingsListener {
    void setConcertPitch(ConcertPitch concertPitch);

    void setInstrument(Instrument instrument);

    void setTemperament(Temperament temperament);

    void setLongLengthSounds(boolean longLengthSounds);
}
