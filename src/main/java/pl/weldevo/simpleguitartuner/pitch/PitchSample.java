package pl.weldevo.simpleguitartuner.pitch;

/**
 * One pitch estimate: its frequency, the estimator's probability, its time in the stream (ms) and
 * its score, the level of the buffer it came from in dB.
 */
public class PitchSample implements Cloneable {
    private float frequency;
    private float probability;
    private long timestamp;
    private double score;

    /**
     * Leaves every field zero.
     */
    public PitchSample() {
    }

    public PitchSample(float frequency, float probability, long timestamp, double score) {
        this.frequency = frequency;
        this.probability = probability;
        this.timestamp = timestamp;
        this.score = score;
    }

    public float getFrequency() {
        return frequency;
    }

    public float getProbability() {
        return probability;
    }

    /**
     * Probability is the only field that can change after construction.
     */
    public void setProbability(float probability) {
        this.probability = probability;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getScore() {
        return score;
    }

    @Override
    public PitchSample clone() {
        try {
            return (PitchSample) super.clone();
        } catch (CloneNotSupportedException e) {
            // Never reached, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
