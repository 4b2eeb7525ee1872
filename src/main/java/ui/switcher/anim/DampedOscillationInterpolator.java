/*
 * Interpolator that overshoots and swings around the end value with shrinking swings, giving a
 * springy motion.
 */
package ui.switcher.anim;

import android.view.animation.Interpolator;

public final class DampedOscillationInterpolator implements Interpolator {
    public final double decay;
    public final double frequency;

    public DampedOscillationInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        // Computes 1 - e^(-t/decay)·cos(t·frequency); at t = 0 this is 1 - 1 = 0.
        return (float) ((Math.cos(input * this.frequency) * (Math.pow(Math.E, input / this.decay * -1.0d) * -1.0d)) + 1.0d);
    }
}
