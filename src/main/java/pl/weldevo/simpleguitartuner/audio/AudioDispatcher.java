package pl.weldevo.simpleguitartuner.audio;

import android.media.AudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads 16-bit PCM from an AudioRecord: first a whole buffer, then bufferSize - overlap new samples
 * a step, and hands each buffer to its processors until stop is called. The recorder is released
 * when it ends.
 */
public class AudioDispatcher implements Runnable {
    private final AudioRecord audioRecord;
    private final int bufferSize;
    private final int overlap;
    private final List<AudioProcessor> audioProcessors = new CopyOnWriteArrayList<>();
    /**
     * Set from another thread; the loop and read check it between reads.
     */
    private volatile boolean stopped;

    public AudioDispatcher(AudioRecord audioRecord, int bufferSize, int overlap) {
        this.audioRecord = audioRecord;
        this.bufferSize = bufferSize;
        this.overlap = overlap;
    }

    public void addAudioProcessor(AudioProcessor audioProcessor) {
        audioProcessors.add(audioProcessor);
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        // samples is reused from step to step. Each event gets a new float array, so a processor
        // may keep an event's buffer.
        short[] samples = new short[bufferSize];
        long samplesProcessed = 0;
        int offset = 0;
        try {
            while (!stopped && read(samples, offset)) {
                float[] floatBuffer = new float[bufferSize];
                for (int i = 0; i < bufferSize; i++) {
                    // Maps -32768..32767 to -1..about 0.99997.
                    floatBuffer[i] = samples[i] / 32768f;
                }
                AudioEvent audioEvent = new AudioEvent(floatBuffer, samplesProcessed);
                for (AudioProcessor audioProcessor : audioProcessors) {
                    audioProcessor.process(audioEvent);
                }
                // The last overlap samples become the start of the next buffer.
                int step = bufferSize - overlap;
                // overlap must be below bufferSize; at equal values step is 0 and no new samples
                // are ever read. Example: 2048 and 1024 give step 1024.
                System.arraycopy(samples, step, samples, 0, overlap);
                samplesProcessed += step;
                offset = overlap;
            }
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    /**
     * Fills the buffer from offset on; false when the recorder has nothing more to give.
     */
    private boolean read(short[] samples, int offset) {
        // Partial reads repeat until the buffer is full; a stop in mid-buffer leaves it short and
        // returns false.
        while (offset < bufferSize && !stopped) {
            int count = audioRecord.read(samples, offset, bufferSize - offset);
            // Zero or a negative AudioRecord error code ends the stream.
            if (count <= 0) {
                return false;
            }
            offset += count;
        }
        return offset == bufferSize;
    }
}
