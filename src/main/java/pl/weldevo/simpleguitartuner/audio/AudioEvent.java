package pl.weldevo.simpleguitartuner.audio;

/**
 * A buffer of samples (-1 to 1) and the number of samples that came before it in the stream.
 */
public class AudioEvent {
    /**
     * Every processor receives the same array.
     */
    private final float[] floatBuffer;
    private final long samplesProcessed;

    public AudioEvent(float[] floatBuffer, long samplesProcessed) {
        this.floatBuffer = floatBuffer;
        this.samplesProcessed = samplesProcessed;
    }

    public float[] getFloatBuffer() {
        return floatBuffer;
    }

    public long getSamplesProcessed() {
        return samplesProcessed;
    }
}
