package pl.weldevo.simpleguitartuner.audio;

/**
 * Processors run one after another on a single thread, so a slow one delays the next read.
 */
public interface AudioProcessor {
    /**
     * Called on the dispatcher's thread with each buffer.
     */
    void process(AudioEvent audioEvent);
}
