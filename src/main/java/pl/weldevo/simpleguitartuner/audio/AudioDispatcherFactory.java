/*
 * Opens the microphone as a started AudioRecord and wraps it in an AudioDispatcher, or throws if
 * the recorder cannot initialise.
 */
package pl.weldevo.simpleguitartuner.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class AudioDispatcherFactory {
    private AudioDispatcherFactory() {
    }

    /**
     * Starts recording mono 16-bit PCM from the microphone.
     *
     * @throws IllegalStateException when the recorder does not initialise.
     */
    public static AudioDispatcher createFromMicrophone(int sampleRate, int bufferSize, int overlap) {
        // The platform's minimum, in bytes, for this rate and format.
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // bufferSize counts 16-bit samples, so 2 * bufferSize bytes hold one whole analysis
        // buffer, for example 2048 samples need 4096 bytes. The larger of that and the minimum is
        // used.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 2 * bufferSize));
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // The recorder is released before throwing, because the caller never receives it.
            audioRecord.release();
            throw new IllegalStateException("AudioRecord did not initialise");
        }
        // Recording starts here; the dispatcher's run stops and releases the recorder when it
        // ends.
        audioRecord.startRecording();
        return new AudioDispatcher(audioRecord, bufferSize, overlap);
    }
}
