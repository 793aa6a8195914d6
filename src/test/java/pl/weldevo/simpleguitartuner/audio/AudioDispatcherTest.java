/*
 * Checks the framing of microphone samples into overlapping buffers. A fake Robolectric audio
 * source yields a rising counter, so each sample's value shows its position in the stream. The
 * processor collects events and stops the dispatcher from inside its third callback, which ends
 * the blocking run call.
 */
package pl.weldevo.simpleguitartuner.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioDispatcherTest {

    @Test
    public void buffersStepByBufferSizeLessOverlap() {
        // The microphone counts 0, 1, 2, ... in steps of 1 / 32768.
        ShadowAudioRecord.AudioRecordSource counter = new ShadowAudioRecord.AudioRecordSource() {
            private short next;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = next++;
                }
                return sizeInShorts;
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> counter);
        // A buffer of 6 with an overlap of 4 advances by 2 samples per event. Event e therefore
        // starts at sample 2e, e.g. event 1 holds counter values 2 to 7, each divided by 32768 to
        // give a float.
        AudioDispatcher dispatcher = AudioDispatcherFactory.createFromMicrophone(44100, 6, 4);
        List<AudioEvent> events = new ArrayList<>();
        dispatcher.addAudioProcessor(event -> {
            events.add(event);
            if (events.size() == 3) {
                // Calling stop from inside the callback stops run after the third buffer, so
                // exactly three events are recorded.
                dispatcher.stop();
            }
        });

        dispatcher.run();

        assertEquals(3, events.size());
        for (int e = 0; e < 3; e++) {
            assertEquals(2 * e, events.get(e).getSamplesProcessed());
            float[] expected = new float[6];
            for (int i = 0; i < 6; i++) {
                expected[i] = (2 * e + i) / 32768f;
            }
            assertArrayEquals(expected, events.get(e).getFloatBuffer(), 0);
        }
    }
}
