/*
 * Told each note index and note after it is sent to play.
 */
package pl.weldevo.simpleguitartuner.tuning;

import pl.weldevo.simpleguitartuner.serialized.Note;

public interface PlaybackListener {
    void onPlaybackNote(int noteIndex, Note note);
}
