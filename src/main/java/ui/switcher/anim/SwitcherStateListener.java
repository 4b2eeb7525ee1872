/*
 * Animator listener that reports a SwitcherX's checked state to the switcher's optional Kotlin
 * listener when an animation starts. The end, cancel and repeat callbacks only check their
 * argument for null. The listener and isChecked are read at call time, not at construction.
 */
package ui.switcher.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bitvale.switcher.SwitcherX;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitcherStateListener implements Animator.AnimatorListener {
    public final SwitcherX switcher;

    public SwitcherStateListener(SwitcherX switcherX, ValueAnimator valueAnimator, ValueAnimator valueAnimator2, ValueAnimator valueAnimator3) {
        this.switcher = switcherX;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The listener hears nothing on end, only once at the start of each run.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The listener is optional. When it is set, it receives the switcher's checked state as the
        // animation starts.
        Function1<Boolean, Unit> listener = this.switcher.getListener();
        if (listener != null) {
            // The flag is boxed because Function1 takes an object argument.
            listener.invoke(Boolean.valueOf(this.switcher.isChecked));
        }
    }
}
