/*
 * Checks that TunerBase loads its settings from storage when it is constructed and writes them
 * back on saveSettings. One tuner changes and saves four settings, and a separately built tuner
 * must then read all four. Robolectric gives each test a fresh application, so the first read sees
 * defaults.
 */
package pl.weldevo.simpleguitartuner.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.simpleguitartuner.serialized.ConcertPitch;
import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Settings;
import pl.weldevo.simpleguitartuner.serialized.Temperament;

@RunWith(RobolectricTestRunner.class)
public class TunerBaseTest {

    @Test
    public void settingsSavedByOneTunerAreReadByTheNext() {
        // A tuner built on fresh storage reports the guitar at 440 Hz.
        Settings defaults = new TunerBase(RuntimeEnvironment.getApplication()).getSettings();
        assertEquals(Instrument.GUITAR, defaults.getInstrument());
        assertEquals(440, defaults.getConcertPitch().getFrequencyInHz(), 0);

        TunerBase first = new TunerBase(RuntimeEnvironment.getApplication());
        first.getSettings().setInstrument(Instrument.UKULELE);
        first.getSettings().setConcertPitch(new ConcertPitch(432));
        first.getSettings().setTemperament(Temperament.JUST);
        first.getSettings().setLongLengthSounds(true);
        // The changes are written only by this call; the setters alone act on the in-memory
        // settings of this instance.
        first.saveSettings();

        // A new instance has no shared in-memory state with the first, so these values must come
        // from storage.
        Settings read = new TunerBase(RuntimeEnvironment.getApplication()).getSettings();
        assertEquals(Instrument.UKULELE, read.getInstrument());
        assertEquals(432, read.getConcertPitch().getFrequencyInHz(), 0);
        assertEquals(Temperament.JUST, read.getTemperament());
        assertTrue(read.isLongLengthSounds());
    }
}
