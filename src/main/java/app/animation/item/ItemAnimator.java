/*
 * Declares add and remove animations for one holder that report through a caller-supplied
 * listener, plus calls to cancel and clear a holder.
 */
package app.animation.item;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemAnimator {
    void animateAdd(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener);

    void animateRemove(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener);

    void cancelAnimation(RecyclerView.ViewHolder holder);

    void clearHolder(RecyclerView.ViewHolder holder);
}
