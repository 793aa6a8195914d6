/*
 * Feeds WindowedPitchDetector runs of identical pitch samples and checks which frequency it
 * settles on. The cases are an octave jump and a competing pitch with a lower or a higher score.
 */
package pl.weldevo.simpleguitartuner.tuning;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.weldevo.simpleguitartuner.pitch.PitchSample;

public class WindowedPitchDetectorTest {
    /**
     * Shared across add calls so that timestamps keep rising by 100 per sample through the whole
     * test.
     */
    private long timestamp;

    private void add(PitchDetector detector, int count, float frequency, float probability, double score) {
        for (int i = 0; i < count; i++) {
            detector.addSample(new PitchSample(frequency, probability, timestamp += 100, score));
        }
    }

    @Test
    public void harmonicJumpIsIgnored() {
        WindowedPitchDetector detector = new WindowedPitchDetector();
        add(detector, 5, 110, 0.9f, -20);
        // Three samples at 220 Hz, an octave above the established 110 Hz, leave the result at
        // 110.
        add(detector, 3, 220, 0.9f, -20);
        assertEquals(110, detector.getFrequency(), 0);
    }

    @Test
    public void newPitchTakesOverOnlyWhenLouder() {
        WindowedPitchDetector quieter = new WindowedPitchDetector();
        add(quieter, 5, 110, 0.9f, -20);
        // Four samples at 147 Hz with a score of −30, below the −20 of the established pitch, do
        // not replace 110.
        add(quieter, 4, 147, 0.8f, -30);
        assertEquals(110, quieter.getFrequency(), 0);

        WindowedPitchDetector louder = new WindowedPitchDetector();
        add(louder, 5, 110, 0.9f, -20);
        // The same run with a score of −10, above −20, does replace it, even though its
        // probability of 0.8 is lower than 0.9.
        add(louder, 4, 147, 0.8f, -10);
        assertEquals(147, louder.getFrequency(), 0);
    }
}
