package ui.switcher.anim;

import android.animation.Animator;

import com.bitvale.switcher.SwitcherX;

import l.n.b.g;
import l.n.b.j_2;

/**
 * Only the end of the animation does work. The other callbacks make no change to the switcher.
 */
public final class SwitcherAnimatorListener implements Animator.AnimatorListener {
    public final SwitcherX switcher;

    public SwitcherAnimatorListener(SwitcherX switcherX, j_2 firstRef, j_2 secondRef) {
        this.switcher = switcherX;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        g.f(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        g.f(animator, "animator");
        // On end, passes 0 to SwitcherX.d for this switcher.
        SwitcherX.d(this.switcher, 0.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        g.f(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        g.f(animator, "animator");
    }
}
