/*
 * Checks Note's naming, its frequency range and its nearest-note lookup. It also checks how
 * ConcertPitch and Temperament shift a note's target frequency while its base frequency stays
 * fixed. Each test builds notes from MIDI ids or frequencies and reads the names in the American
 * naming style.
 */
package pl.weldevo.simpleguitartuner.serialized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NoteTest {

    private static String name(Note note) {
        return note.getFullNoteName(Note.NoteNaming.AMERICAN);
    }

    @Test
    public void namesCountOctavesFromC() {
        // Octave numbers change at C: MIDI 47 is B2, 48 is C3, 49 is C#3, and 69 is A4.
        assertEquals("C#3", name(Note.createNoteFromMidiId(49)));
        assertEquals("B2", name(Note.createNoteFromMidiId(47)));
        assertEquals("C3", name(Note.createNoteFromMidiId(48)));
        assertEquals("A4", name(Note.createNoteFromMidiId(69)));
    }

    @Test
    public void rangeIsFiftyCentsAroundTheShiftedFrequency() {
        Note a4 = Note.createNoteFromMidiId(69);
        new ConcertPitch(442).applyConcertPitchOnNote(a4);
        assertEquals(442, a4.getShiftedFrequencyInHz(), 1e-3);
        assertEquals(440, a4.getBaseFrequencyInHz(), 1e-9);
        // The lower edge is 50 cents below the shifted 442 Hz, not below the 440 Hz base. A
        // frequency 49 cents away falls inside the range and one 51 cents away falls outside, on
        // either side.
        assertEquals(442 * Math.pow(2, -50 / 1200.0), a4.getMinFrequencyInNoteRange(), 1e-3);
        assertTrue(a4.containsFrequency(442 * (float) Math.pow(2, 49 / 1200.0)));
        assertFalse(a4.containsFrequency(442 * (float) Math.pow(2, 51 / 1200.0)));
        assertFalse(a4.containsFrequency(442 * (float) Math.pow(2, -51 / 1200.0)));
    }

    @Test
    public void temperamentShiftsByPitchClassAndAddsToConcertPitch() {
        Note e4 = Note.createNoteFromMidiId(64);
        Temperament.JUST.setTemperamentOnNote(e4);
        // Under just temperament, E is lowered 13.69 cents from its equal-tempered 329.628 Hz.
        assertEquals(329.628 * Math.pow(2, -13.69 / 1200), e4.getShiftedFrequencyInHz(), 1e-2);
        new ConcertPitch(442).applyConcertPitchOnNote(e4);
        // Applying a concert pitch after the temperament keeps the temperament offset, so the two
        // multiply: 329.628 × 442/440 × 2^(−13.69/1200).
        assertEquals(329.628 * 442 / 440 * Math.pow(2, -13.69 / 1200), e4.getShiftedFrequencyInHz(), 1e-2);
        Note c4 = Note.createNoteFromMidiId(60);
        Temperament.JUST.setTemperamentOnNote(c4);
        // C, the reference pitch class, gets no offset under just temperament.
        assertEquals(c4.getBaseFrequencyInHz(), c4.getShiftedFrequencyInHz(), 1e-9);
        Temperament.EQUAL.setTemperamentOnNote(e4);
        // Switching back to equal temperament drops the cents offset but keeps the 442 Hz
        // concert-pitch scaling.
        assertEquals(329.628 * 442 / 440, e4.getShiftedFrequencyInHz(), 1e-2);
    }

    @Test
    public void nearestNoteFollowsTheConcertPitch() {
        // 415.3 Hz is nearest G#4 under A4 = 440 Hz. Under A4 = 415 Hz it is nearest A4.
        assertEquals("G#4", name(Note.createFromFrequencyInHz(415.3f, new ConcertPitch())));
        assertEquals("A4", name(Note.createFromFrequencyInHz(415.3f, new ConcertPitch(415))));
        // 112 Hz is about 31 cents above A2 at 110 Hz, so it still rounds to A2.
        assertEquals("A2", name(Note.createFromFrequencyInHz(112, new ConcertPitch())));
    }

    @Test
    public void frequencyRangeIsC0ToB8() {
        // The accepted range runs from about C0 at 16.35 Hz to about B8 at 7902 Hz. Zero and
        // negative frequencies are rejected.
        assertTrue(Note.isInFrequencyRange(16.35f));
        assertTrue(Note.isInFrequencyRange(7902));
        assertFalse(Note.isInFrequencyRange(15));
        assertFalse(Note.isInFrequencyRange(8500));
        assertFalse(Note.isInFrequencyRange(0));
        assertFalse(Note.isInFrequencyRange(-1));
    }
}
