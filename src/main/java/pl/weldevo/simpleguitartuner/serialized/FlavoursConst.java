package pl.weldevo.simpleguitartuner.serialized;

public final class FlavoursConst {
    private FlavoursConst() {
    }

    /**
     * How many times playback repeats each note before it moves on.
     */
    public static int getPlayEachSoundManagerRepeatsCount(Instrument instrument) {
        // The same for every instrument; the argument is not read.
        return 2;
    }
}
