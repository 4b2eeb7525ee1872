package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

import app.view.ViewUtilsKt;

/**
 * Removed items fade out and added ones fade in, both started by runPendingAnimations. Moved items
 * slide from their old place and changed ones cross-fade; those start as soon as requested.
 */
public class BaseItemAnimator extends SimpleItemAnimator implements app.animation.item.ItemAnimator {
    /** Old and new holders of running changes; HolderAdd/HolderRemove listeners drop them. */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /** Holders of running move animations; HolderTranslateAnimatorListener drops them. */
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();

    // Adds and removes waiting for runPendingAnimations, and those already running.
    private final ArrayList<RecyclerView.ViewHolder> queuedAdds = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> queuedRemoves = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> running = new ArrayList<>();

    /** The two holders of one change: the old one fades out, the new one fades in. */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }
    }

    /** Does nothing; listeners override only the callbacks they need. */
    public static class DefaultAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {}
        @Override
        public void onAnimationEnd(Animator animator) {}
        @Override
        public void onAnimationCancel(Animator animator) {}
        @Override
        public void onAnimationRepeat(Animator animator) {}
    }

    /** Tells RecyclerView that all animations are over, once nothing is queued or running. */
    public static void dispatchFinishedWhenDone(BaseItemAnimator animator) {
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        queuedRemoves.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Hidden until runPendingAnimations fades it in.
        holder.itemView.setAlpha(0.0f);
        queuedAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // A move that interrupts another starts where the view is drawn now.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The layout already put the view at its new place; draw it at the old one and slide back.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        ViewPropertyAnimator animator = view.animate();
        pendingMoves.add(holder);
        animator.translationX(0.0f).translationY(0.0f).setDuration(getMoveDuration())
                .setListener(new HolderTranslateAnimatorListener(this, holder, deltaX, view, deltaY, animator))
                .start();
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            // Same view holder: only its position can have changed.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View oldView = oldHolder.itemView;
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        endAnimation(oldHolder);
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        int deltaX = (int) (toX - fromX - translationX);
        int deltaY = (int) (toY - fromY - translationY);
        ChangeInfo changeInfo = new ChangeInfo(oldHolder, newHolder);
        // The old view, laid out at fromX/fromY, moves to toX/toY while fading out.
        ViewPropertyAnimator oldAnimator = oldView.animate();
        pendingRemovals.add(oldHolder);
        oldAnimator.translationX(toX - fromX).translationY(toY - fromY).alpha(0.0f)
                .setDuration(getChangeDuration())
                .setListener(new HolderRemoveAnimatorListener(this, changeInfo, oldAnimator, oldView)).start();
        // The new view starts hidden where the old one is drawn and fades in at its own place.
        View newView = newHolder.itemView;
        endAnimation(newHolder);
        newView.setTranslationX(-deltaX);
        newView.setTranslationY(-deltaY);
        newView.setAlpha(0.0f);
        ViewPropertyAnimator newAnimator = newView.animate();
        pendingRemovals.add(newHolder);
        newAnimator.translationX(0.0f).translationY(0.0f).alpha(1.0f).setDuration(getChangeDuration())
                .setListener(new HolderAddAnimatorListener(this, changeInfo, newAnimator, newView)).start();
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : queuedRemoves) {
            running.add(holder);
            animateRemove(holder, new EndListener(holder, false));
        }
        for (RecyclerView.ViewHolder holder : queuedAdds) {
            running.add(holder);
            animateAdd(holder, new EndListener(holder, true));
        }
        queuedRemoves.clear();
        queuedAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // A running animation ends through its listener, which reports the holder finished.
        cancelAnimation(holder);
        // Whatever is left was queued, or its listener never ran: report it here.
        if (queuedRemoves.remove(holder)) {
            clearHolder(holder);
            dispatchRemoveFinished(holder);
        }
        if (queuedAdds.remove(holder)) {
            clearHolder(holder);
            dispatchAddFinished(holder);
        }
        // A single | so that the holder leaves every list.
        if (running.remove(holder) | pendingMoves.remove(holder) | pendingRemovals.remove(holder)) {
            clearHolder(holder);
            dispatchAnimationFinished(holder);
        }
        dispatchFinishedWhenDone(this);
    }

    @Override
    public void endAnimations() {
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(queuedRemoves);
        holders.addAll(queuedAdds);
        holders.addAll(running);
        holders.addAll(pendingMoves);
        holders.addAll(pendingRemovals);
        for (RecyclerView.ViewHolder holder : holders) {
            endAnimation(holder);
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !queuedAdds.isEmpty() || !queuedRemoves.isEmpty() || !running.isEmpty()
                || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty();
    }

    // app.animation.item.ItemAnimator: the view work behind adds, removes and endAnimation.
    @Override
    public void animateAdd(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
        holder.itemView.animate().alpha(1.0f).setDuration(getAddDuration()).setListener(listener).start();
    }

    @Override
    public void animateRemove(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
        holder.itemView.animate().alpha(0.0f).setDuration(getRemoveDuration()).setListener(listener).start();
    }

    @Override
    public void cancelAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
    }

    @Override
    public void clearHolder(RecyclerView.ViewHolder holder) {
        ViewUtilsKt.resetViewTransforms(holder.itemView);
    }

    /** Ends one add or remove: resets the view, drops the holder and reports it finished. */
    private class EndListener extends DefaultAnimatorListener {
        private final RecyclerView.ViewHolder holder;
        private final boolean add;

        EndListener(RecyclerView.ViewHolder holder, boolean add) {
            this.holder = holder;
            this.add = add;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // The view's animator is shared, so this listener must not fire for its next animation.
            holder.itemView.animate().setListener(null);
            clearHolder(holder);
            running.remove(holder);
            if (add) {
                dispatchAddFinished(holder);
            } else {
                dispatchRemoveFinished(holder);
            }
            dispatchFinishedWhenDone(BaseItemAnimator.this);
        }
    }
}
