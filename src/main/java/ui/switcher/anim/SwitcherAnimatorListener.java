/*
 * Animator listener bound to one SwitcherX that acts only when the animation ends, when it resets
 * the switcher's progress to 0. The cancel, repeat and start callbacks only check their argument
 * for null.
 */
package ui.switcher.anim;

import android.animation.Animator;

import com.bitvale.switcher.SwitcherX;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitcherAnimatorListener implements Animator.AnimatorListener {
    public final SwitcherX switcher;

    public SwitcherAnimatorListener(SwitcherX switcherX, Ref.ObjectRef firstRef, Ref.ObjectRef secondRef) {
        this.switcher = switcherX;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Android follows onAnimationCancel with onAnimationEnd, so a cancelled run still ends at
        // progress 0.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // On end, the knob comes to rest: progress 0.
        SwitcherX.setProgress(this.switcher, 0.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
