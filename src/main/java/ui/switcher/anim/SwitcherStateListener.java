package ui.switcher.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bitvale.switcher.SwitcherX;

import l.j_2;
import l.n.a.l_2;
import l.n.b.g;

/**
 * Reports state at animation start only. End, cancel and repeat leave the switcher untouched, so
 * even a cancelled animation has already been reported.
 */
public final class SwitcherStateListener implements Animator.AnimatorListener {
    public final SwitcherX switcher;

    public SwitcherStateListener(SwitcherX switcherX, ValueAnimator valueAnimator, ValueAnimator valueAnimator2, ValueAnimator valueAnimator3) {
        this.switcher = switcherX;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        g.f(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        g.f(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        g.f(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        g.f(animator, "animator");
        // The listener is optional. When it is set, it receives the switcher's j_3 value as the
        // animation starts.
        l_2<Boolean, j_2> listener = this.switcher.getListener();
        if (listener != null) {
            listener.f(Boolean.valueOf(this.switcher.j_3));
        }
    }
}
