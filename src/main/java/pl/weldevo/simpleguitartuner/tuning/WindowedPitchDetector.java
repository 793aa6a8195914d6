package pl.weldevo.simpleguitartuner.tuning;

import java.util.ArrayList;
import java.util.Collections;

import pl.weldevo.simpleguitartuner.pitch.PitchSample;
import pl.weldevo.simpleguitartuner.util.FrequencyMath;

/**
 * Windowed pitchdetector. Filters out sudden and random pitch changes.
 *
 */
public class WindowedPitchDetector implements PitchDetector {

    private int windowSize;
    private ArrayList<PitchSample> samples;
    private PitchSample bestSample;

    /**
     * A smart windowed pitchdetector.
     *
     * @param windowSize The number of previous pitchSamples to consider. This
     *                   value must be bigger than 4.
     */
    public WindowedPitchDetector(int windowSize) {
        // The window must hold at least 5 samples. The default constructor uses 7.
        if (windowSize < 5) {
            throw new IllegalArgumentException("windowSize must be greater than 4");
        }
        this.windowSize = windowSize;
        bestSample = new PitchSample();
        samples = new ArrayList<>();
    }

    /**
     * Get the last element.
     *
     * @param list A list
     * @return the last element of that list.
     */
    private static PitchSample lastElement(ArrayList<PitchSample> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Provides a best estimate based on two samples.
     *
     * @param c1         one estimate
     * @param c2         another estimate
     * @param confidence the confidence of c2 should be at least this much
     *                   higher than c1.
     */
    private void chooseBest(PitchSample c1, PitchSample c2, float confidence) {

        PitchSample best;
        // c1 wins unless c2's probability exceeds c1's by more than the confidence margin.
        if (c1.getProbability() + confidence > c2.getProbability()) {
            best = c1;
        } else {
            best = c2;
        }
        // A pick that is a harmonic of the current best is ignored, which prevents octave or fifth
        // jumps.
        if (!isHarmonic(best.getFrequency(), bestSample.getFrequency())) {
            bestSample = best;
        }
    }

    /**
     * @param c1       one pitch
     * @param c2       another pitch
     * @param estimate yet another pitch
     */
    private void refine(PitchSample c1, PitchSample c2, PitchSample estimate) {
        if (isSamePitch(estimate, c2)) {
            chooseBest(estimate, c2, 0.05f);
        } else if ((isSamePitch(estimate, c1))) {
            chooseBest(estimate, c1, 0.05f);
        }
    }

    /**
     * @param frequency1 the frequency that is checked
     * @param frequency2 the reference frequency
     * @return true if frequency 1 lies near two or three times, or near half
     * or a third of, frequency 2
     */
    private static boolean isHarmonic(float frequency1, float frequency2) {
        // Ratios of about 2x, 3x, 1/2 and 1/3 count as harmonic. For example, 220 Hz against a
        // best of 110 Hz is harmonic.
        if (frequency1 > 1.8f * frequency2 && frequency1 < 2.2f * frequency2) {
            return true;
        }
        if (frequency1 > 2.7f * frequency2 && frequency1 < 3.3f * frequency2) {
            return true;
        }
        return frequency1 > 0.45f * frequency2 && frequency1 < 0.55f * frequency2
                || frequency1 > 0.305f * frequency2 && frequency1 < 0.375f * frequency2;
    }

    /**
     * @param candidate      a new estimate
     * @param previousSample an estimate from history
     * @return true if this is an outlier and should not be added.
     */
    private boolean isOutlier(PitchSample candidate, PitchSample previousSample) {
        boolean samePitch = isSamePitch(candidate, bestSample);

        /* Large time gap to a different pitch */
        if (candidate.getTimestamp() - bestSample.getTimestamp() > 1500 && !samePitch) {
            return true;
        }
        // A candidate whose score does not beat the previous sample's score by more than 2 is
        // never an outlier.
        if (!isBetterThan(candidate, previousSample, 2)) {
            return false;
        }
        else if (samePitch) {
            return false;
        }
        // An outlier unless it is harmonic to the best estimate and clearly more confident.
        return !isHarmonic(candidate.getFrequency(), bestSample.getFrequency())
                || !(candidate.getProbability() > bestSample.getProbability() + 0.05f);

    }

    /**
     * Give the pithsample with the highest confidence from the window of
     * samples.
     *
     * @param pitchWindow A non-empty collection of pitch samples
     * @return A pitchsample; if several share the highest confidence, the
     * last one of them is returned.
     */
    private static PitchSample mostConfident(ArrayList<PitchSample> pitchWindow) {
        // The window is cloned so that sorting does not reorder the live window, which is kept in
        // arrival order.
        ArrayList<PitchSample> pCopy = (ArrayList<PitchSample>) pitchWindow.clone();
        Collections.sort(pCopy, (c1, c2) -> Float.compare(c1.getProbability(), c2.getProbability()));
        return lastElement(pCopy);
    }

    /**
     * Update the best estimate with this new candidate.
     *
     * @param candidate The new candidate estimate.
     */
    private void updateEstimate(PitchSample candidate) {

        int numberOfEstimates = samples.size();
        // updateEstimate runs after the candidate has been added, so the window is never empty
        // here.
        if (numberOfEstimates <= 0) {
            // No estimates yet.
        } else if (numberOfEstimates < windowSize / 2) {
            // While the window is less than half full, take the one with the
            // highest confidence
            bestSample = mostConfident(samples).clone();
        } else {
            // Index numberOfEstimates - 2 is the sample just before the candidate, because the
            // candidate is last.
            PitchSample previousSample = samples.get(numberOfEstimates - 2);
            if (isOutlier(candidate, previousSample)) {
                // On an outlier the window restarts from the old best, the candidate and the
                // previous sample.
                resetWithCandidates(candidate, previousSample);

            } else {
                PitchSample highestScored = highestScore(samples);
                PitchSample mostProbable = mostConfident(samples);
                // When the candidate agrees with both the top-scored and the most confident
                // sample, the only question is which of them is more confident.
                if (isSamePitch(candidate, highestScored) && isSamePitch(candidate, mostProbable)) {
                    chooseBest(candidate, mostProbable, 0);
                } else {
                    refine(highestScored, mostProbable, candidate);
                }
            }
        }
    }

    /**
     * @param s1 one sample
     * @param s2 another sample
     * @return true if the two samples are less than 50 cents apart.
     */
    static boolean isSamePitch(PitchSample s1, PitchSample s2) {
        // Two frequencies count as the same pitch when they are less than half a semitone apart.
        return Math.abs(FrequencyMath.toCents(s1.getFrequency()) - FrequencyMath.toCents(s2.getFrequency())) < 50;
    }

    /**
     * @param c1          sample one
     * @param c2          sample two
     * @param probability The margin by which the score of c1 has to exceed
     *                    the score of c2.
     * @return true if c1 has a higher score than c2 + probability
     */
    private boolean isBetterThan(PitchSample c1, PitchSample c2, float probability) {
        return c1.getScore() > c2.getScore() + probability;
    }

    /**
     * @param pitchWindow A collection of pitch samples.
     * @return The sample with the highest score of the window, or an empty
     * sample if the window is empty.
     */
    static PitchSample highestScore(ArrayList<PitchSample> pitchWindow) {
        PitchSample scored;
        ArrayList<PitchSample> pCopy = (ArrayList<PitchSample>) pitchWindow.clone();
        if (pCopy.size() > 0) {
            Collections.sort(pCopy, (c1, c2) -> Double.compare(c1.getScore(), c2.getScore()));
            scored = lastElement(pCopy);
        } else {
            scored = new PitchSample();
        }
        return scored;
    }

    /**
     * Clears the window of samples.
     */
    private void clearSamples() {
        samples.clear();
    }

    /**
     * Reset state with some samples.
     *
     * @param c1 sample one
     * @param c2 sample two
     */
    private void resetWithCandidates(PitchSample c1, PitchSample c2) {
        samples.clear();
        // The old best is made slightly less probable so that the new candidates can take over.
        bestSample.setProbability(bestSample.getProbability() - 0.05f);
        samples.add(bestSample.clone());
        samples.add(c1);
        samples.add(c2);
        // The result is not cloned, so the best sample is the same object that is stored in the
        // window.
        bestSample = mostConfident(samples);
    }

    @Override
    public float getFrequency() {
        return bestSample.getFrequency();
    }

    @Override
    public void addSample(PitchSample p) {
        // The sample is cloned so that the caller can reuse its object.
        p = p.clone();
        // only go if the probability is high enough and the frequency is at
        // least 20 Hz
        if (p.getProbability() > 0.1f && p.getFrequency() >= 20) {
            // add sample
            if (samples.size() == windowSize) {
                // Once the window is full, the oldest sample is dropped after the new one is
                // added, so the size stays at windowSize.
                samples.add(p);
                samples.remove(0);
            } else {
                samples.add(p);
            }
            // process window
            updateEstimate(p);
        }
    }

    @Override
    public void reset() {
        // Only the window is cleared. The best sample is kept, so getFrequency still returns the
        // last estimate.
        clearSamples();
    }

    public WindowedPitchDetector() {
        this(7);
    }
}
