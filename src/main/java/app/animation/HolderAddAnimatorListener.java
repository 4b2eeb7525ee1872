/*
 * Listens to the view animation that brings in a change's new holder. When that animation ends it
 * puts the view back at rest, reports the holder finished to the owning BaseItemAnimator and lets
 * that animator check whether all work is done.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HolderAddAnimatorListener extends BaseItemAnimator.DefaultAnimatorListener {
    public final BaseItemAnimator itemAnimator;
    public final ViewPropertyAnimator animator;

    public final BaseItemAnimator.ChangeInfo changeInfo;

    public final View view;

    public HolderAddAnimatorListener(BaseItemAnimator itemAnimator, BaseItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator animator, View view) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Detaching first stops this listener firing again for a later animation started on the
        // same view.
        this.animator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        // The holder is reported finished and dropped from the animator's pending set before
        // dispatchFinishedWhenDone checks whether anything is still running.
        this.itemAnimator.dispatchAnimationFinished(this.changeInfo.newHolder);
        RecyclerView.ViewHolder holder = this.changeInfo.newHolder;
        // A change with no new holder skips the set removal.
        if (holder != null) {
            this.itemAnimator.pendingRemovals.remove(holder);
        }
        BaseItemAnimator.dispatchFinishedWhenDone(this.itemAnimator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Only checks that itemAnimator is not null.
        Objects.requireNonNull(this.itemAnimator);
    }
}
