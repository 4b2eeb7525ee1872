/*
 * Tracks a move animation for one holder. A cancel puts back any axis that was moving, and the end
 * reports the holder finished to the owning BaseItemAnimator, drops it from the animator's pending
 * moves and lets the animator check whether all work is done.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HolderTranslateAnimatorListener extends BaseItemAnimator.DefaultAnimatorListener {
    public final BaseItemAnimator itemAnimator;
    public final ViewPropertyAnimator animator;

    public final RecyclerView.ViewHolder holder;

    /**
     * Only whether deltaX and deltaY are zero is read here.
     */
    public final int deltaX;

    public final View view;

    public final int deltaY;

    public HolderTranslateAnimatorListener(BaseItemAnimator itemAnimator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animator) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Only an axis with a non-zero delta is cleared, so an axis that never moved keeps its
        // translation. Android calls onAnimationEnd after onAnimationCancel, so a cancelled move
        // is still reported finished.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Detaching first stops this listener firing for a later animation on the same view.
        this.animator.setListener(null);
        this.itemAnimator.dispatchAnimationFinished(this.holder);
        // Removal comes before dispatchFinishedWhenDone so the check counts this move as done.
        this.itemAnimator.pendingMoves.remove(this.holder);
        BaseItemAnimator.dispatchFinishedWhenDone(this.itemAnimator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        Objects.requireNonNull(this.itemAnimator);
    }
}
