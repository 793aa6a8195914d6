/*
 * Steps through an instrument's notes on a SoundPlayer, playing one note on request or looping
 * over all of them while playing is set. The loop is driven by the player's completion callback:
 * each accepted completion advances sampleIndex and plays the next step, so nothing advances
 * without one. Of the settings, only the instrument and long-sound flag are used; setInstrument
 * must come before any note plays, since the note list and repeatCount come from it.
 */
package pl.weldevo.simpleguitartuner.tuning;

import android.media.MediaPlayer;

import pl.weldevo.simpleguitartuner.serialized.ConcertPitch;
import pl.weldevo.simpleguitartuner.serialized.FlavoursConst;
import pl.weldevo.simpleguitartuner.serialized.Instrument;
import pl.weldevo.simpleguitartuner.serialized.Note;
import pl.weldevo.simpleguitartuner.serialized.Temperament;

/**
 * Plays the reference notes of the instrument, once or in a loop.
 *
 */
public class PlaybackController implements TunerView, MediaPlayer.OnCompletionListener {

    private final SoundPlayer soundPlayer;
    private int repeatCount;
    private Instrument instrument;
    /**
     * Counts loop steps rather than notes; playCurrent divides by repeatCount and wraps with the
     * note count, so it may grow without bound.
     */
    private int sampleIndex;
    private boolean playing;
    private PlaybackListener playbackListener;
    /**
     * Starts at 0, so the first completion always passes the 2200 ms gap check.
     */
    private long lastPlayTime;

    public PlaybackController(SoundPlayer soundPlayer, PlaybackListener playbackListener) {
        this.soundPlayer = soundPlayer;
        this.playbackListener = playbackListener;
        // Without this registration no completion reaches onCompletion and the loop never
        // advances.
        soundPlayer.setOnCompletionListener(this);
    }

    private void playNote(int noteIndex) {
        soundPlayer.play(instrument, noteIndex);
        if (playbackListener != null) {
            playbackListener.onPlaybackNote(noteIndex, instrument.getNoteArrayList().get(noteIndex));
        }
    }

    private void playCurrent() {
        int notesCount = instrument.getNoteArrayList().size();
        // Each note is played repeatCount times in turn. For example, with repeatCount 2 and 6
        // notes, sampleIndex 5 plays note 2. sampleIndex is advanced on each completion.
        playNote(sampleIndex / repeatCount % notesCount);
    }

    private void replay() {
        playCurrent();
    }

    private void startPlayback() {
        playing = true;
        playCurrent();
    }

    private void stopPlayback() {
        playing = false;
        soundPlayer.pause();
    }

    public void onNoteIndexChanged(int i) {
        // Each note takes repeatCount steps of sampleIndex, so this is the first step of note i.
        sampleIndex = repeatCount * i;
        // When stopped, note i plays once without starting the loop, but sampleIndex is already
        // moved so a later togglePlayback begins at i.
        if (playing) {
            playCurrent();
        } else {
            playNote(i);
        }
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void setConcertPitch(ConcertPitch concertPitch) {
    }

    @Override
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        repeatCount = FlavoursConst.getPlayEachSoundManagerRepeatsCount(instrument);
        soundPlayer.setInstrument(instrument);
    }

    @Override
    public void showNote(Note currentNote) {
    }

    @Override
    public void setTemperament(Temperament temperament) {
    }

    @Override
    public void setLongLengthSounds(boolean longLengthSounds) {
        soundPlayer.setLongSounds(longLengthSounds);
    }

    /**
     * Starts playing the notes. If already playing, calling this function
     * stops playback instead.
     */
    public boolean togglePlayback() {
        if (!playing) {
            startPlayback();
        } else {
            stopPlayback();
        }
        return playing;
    }

    public void stopIfPlaying() {
        if (playing) {
            stopPlayback();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playing) {
            // A completion less than 2200 ms after the previous accepted one is ignored and does
            // not advance the loop.
            boolean enoughTimeHasPassed = System.currentTimeMillis() - lastPlayTime >= 2200;
            if (enoughTimeHasPassed) {
                lastPlayTime = System.currentTimeMillis();
                sampleIndex++;
                playCurrent();
            }
        }
    }

    @Override
    public void onPause() {
        // Pausing ends the loop; after onResume it has to be restarted with togglePlayback.
        soundPlayer.onPause();
        playing = false;
    }

    @Override
    public void onResume() {
        if (playing) {
            replay();
        } else {
            soundPlayer.onResume();
        }
    }
}
