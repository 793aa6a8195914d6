package pl.weldevo.simpleguitartuner.util;

public final class FrequencyMath {
    private static final double REFERENCE_IN_HZ = 440;

    private FrequencyMath() {
    }

    /**
     * Converts a frequency to cents above (or below) a fixed reference of 440 Hz.
     */
    public static double toCents(float hz) {
        // Example: 880 Hz gives 1200 and 220 Hz gives -1200; 0 Hz gives negative infinity, and a
        // negative value gives NaN.
        return 1200 * Math.log(hz / REFERENCE_IN_HZ) / Math.log(2);
    }
}
