/*
 * Listens to the view animation that takes out a change's old holder. When it ends, the view gets
 * full alpha and zero translation back, the old holder is reported finished to the owning
 * BaseItemAnimator, and that animator checks whether all work is done.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HolderRemoveAnimatorListener extends BaseItemAnimator.DefaultAnimatorListener {
    public final BaseItemAnimator itemAnimator;
    public final ViewPropertyAnimator animator;

    public final BaseItemAnimator.ChangeInfo changeInfo;

    public final View view;

    public HolderRemoveAnimatorListener(BaseItemAnimator itemAnimator, BaseItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator animator, View view) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Detaching first stops this listener firing again for a later animation run on the same
        // view.
        this.animator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        // Reporting and removal both come before dispatchFinishedWhenDone, so that check sees this
        // holder as done.
        this.itemAnimator.dispatchAnimationFinished(this.changeInfo.oldHolder);
        RecyclerView.ViewHolder holder = this.changeInfo.oldHolder;
        // A change with no old holder is still reported but skips the set removal.
        if (holder != null) {
            this.itemAnimator.pendingRemovals.remove(holder);
        }
        BaseItemAnimator.dispatchFinishedWhenDone(this.itemAnimator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Has no effect beyond throwing if itemAnimator is null.
        Objects.requireNonNull(this.itemAnimator);
    }
}
