/*
 * Turns each audio buffer into a PitchSample: FastYin gives the pitch and its probability, the
 * count of samples processed so far gives a time in ms, and the mean square of the samples gives a
 * level in dB. The result goes to the listener along with the event, on the dispatcher's thread.
 */
package pl.weldevo.simpleguitartuner.pitch;

import be.tarsos.dsp.pitch.FastYin;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import pl.weldevo.simpleguitartuner.audio.AudioEvent;
import pl.weldevo.simpleguitartuner.audio.AudioProcessor;

/**
 * Estimates each buffer's pitch with YIN and hands it to the listener as a PitchSample.
 */
public class DispatcherPitchProcessor implements AudioProcessor {
    private final float sampleRate;
    private final FastYin yin;
    private final SampleListener listener;

    /**
     * @param minimumPitchCoverage YIN's threshold.
     */
    public DispatcherPitchProcessor(float sampleRate, int bufferSize, float minimumPitchCoverage, SampleListener listener) {
        this.sampleRate = sampleRate;
        // FastYin is sized for bufferSize, so every buffer passed to process must have that
        // length.
        this.yin = new FastYin(sampleRate, bufferSize, minimumPitchCoverage);
        this.listener = listener;
    }

    @Override
    public void process(AudioEvent audioEvent) {
        float[] buffer = audioEvent.getFloatBuffer();
        PitchDetectionResult result = yin.getPitch(buffer);
        // Milliseconds since the stream began, truncated; for example 44100 samples processed at
        // 44100 Hz give 1000.
        long timestamp = (long) (audioEvent.getSamplesProcessed() * 1000 / sampleRate);
        listener.onAudioSample(new PitchSample(result.getPitch(), result.getProbability(), timestamp, levelInDb(buffer)), audioEvent);
    }

    private static double levelInDb(float[] buffer) {
        double sum = 0;
        for (float value : buffer) {
            sum += value * value;
        }
        // Mean power in dB relative to full scale: a constant ±1 signal gives 0 dB, a full-scale
        // sine about -3 dB, and an all-zero buffer negative infinity.
        return 10 * Math.log10(sum / buffer.length);
    }
}
