/*
 * Wraps another RecyclerView adapter and adds a slide-up entrance animation when items bind. Item
 * count, ids, view types, holder creation, lifecycle callbacks, observer registration and the
 * stable-ids flag are all forwarded to the wrapped adapter, each public override calling a private
 * helper that does the forwarding. On each bind the wrapped adapter fills the holder first;
 * animateItem then either slides the item in or resets its transforms, deciding with firstOnly and
 * lastAnimatedPosition. Observer and stable-id changes are applied to both this wrapper and the
 * wrapped adapter.
 */
package app.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtilsKt;

public class AnimationWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Length in milliseconds of each slide-up animation.
     */
    public int animationDuration = 300;
    /**
     * When true, a bind animates only if its position is past the last animated one; the
     * constructor turns this on.
     */
    public boolean firstOnly;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Adapter position of the latest animated bind; starting at -1 lets position 0 pass the
     * firstOnly check on its first bind.
     */
    public int lastAnimatedPosition = -1;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public AnimationWrapperAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> wrapped) {
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        // The cast drops the wrapped adapter's holder type, which works because every holder this
        // wrapper hands out comes from the wrapped adapter's own onCreateViewHolder.
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) wrapped;
        this.firstOnly = true;
        // Uses super so the flag lands on this wrapper only; the overridden setHasStableIds would
        // also push it into the wrapped adapter, and the library rejects that call on an adapter
        // that already has observers.
        super.setHasStableIds(wrapped.hasStableIds());
    }

    private final void animateItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The wrapped adapter binds before any animation or reset, so both act on the filled item
        // view.
        this.adapter.onBindViewHolder(holder, position);
        int adapterPosition = holder.getAdapterPosition();
        // Example with firstOnly set: once positions 0 to 5 have bound, lastAnimatedPosition is 5;
        // rebinding position 3 fails 3 > 5 and takes the reset path, while position 6 animates and
        // moves the mark to 6. With firstOnly cleared every bind animates.
        if (!this.firstOnly || adapterPosition > this.lastAnimatedPosition) {
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            Intrinsics.checkNotNullParameter(view, "view");
            Animator[] animators = new Animator[1];
            // The view starts one item height below its place and slides up to its layout
            // position; for a 120-pixel item, translationY runs from 120 to 0 over
            // animationDuration milliseconds.
            ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", (float) view.getMeasuredHeight(), 0.0f);
            Intrinsics.checkNotNullExpressionValue(slideUp, "ObjectAnimator.ofFloat(v…uredHeight.toFloat(), 0f)");
            animators[0] = slideUp;
            for (Animator animator : animators) {
                animator.setDuration(this.animationDuration).start();
                animator.setInterpolator(this.interpolator);
            }
            this.lastAnimatedPosition = adapterPosition;
            return;
        }
        View view2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        // Views that do not animate are set back to rest, so a recycled view keeps no translation
        // or other transform from an earlier bind.
        ViewUtilsKt.resetViewTransforms(view2);
    }

    private final int wrappedItemCount() {
        return this.adapter.getItemCount();
    }

    private final long wrappedItemId(int position) {
        return this.adapter.getItemId(position);
    }

    private final int wrappedItemViewType(int position) {
        return this.adapter.getItemViewType(position);
    }

    private final void attachWrapped(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Lifecycle and observer helpers call both the base class and the wrapped adapter; only
        // view recycling calls the wrapped adapter first.
        super.onAttachedToRecyclerView(recyclerView);
        this.adapter.onAttachedToRecyclerView(recyclerView);
    }

    private final RecyclerView.ViewHolder createWrappedViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder = this.adapter.onCreateViewHolder(parent, viewType);
        Intrinsics.checkNotNullExpressionValue(viewHolder, "adapter.onCreateViewHolder(parent, viewType)");
        return viewHolder;
    }

    private final void detachWrapped(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        this.adapter.onDetachedFromRecyclerView(recyclerView);
    }

    private final void viewAttachedWrapped(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        this.adapter.onViewAttachedToWindow(holder);
    }

    private final void viewDetachedWrapped(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        this.adapter.onViewDetachedFromWindow(holder);
    }

    private final void viewRecycledWrapped(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    /**
     * The RecyclerView registers its observer on this wrapper, so adding the same observer to the
     * wrapped adapter lets that adapter's change notifications reach the RecyclerView directly.
     */
    private final void registerWrappedObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.registerAdapterDataObserver(observer);
        this.adapter.registerAdapterDataObserver(observer);
    }

    /**
     * Keeps the stable-ids flag equal on both adapters, since getItemId is answered by the wrapped
     * one.
     */
    private final void setWrappedStableIds(boolean hasStable) {
        super.setHasStableIds(hasStable);
        this.adapter.setHasStableIds(hasStable);
    }

    private final void unregisterWrappedObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.unregisterAdapterDataObserver(observer);
        this.adapter.unregisterAdapterDataObserver(observer);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return wrappedItemCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return wrappedItemId(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return wrappedItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attachWrapped(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        animateItem(holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWrappedViewHolder(parent, viewType);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        detachWrapped(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        viewAttachedWrapped(holder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        viewDetachedWrapped(holder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        viewRecycledWrapped(holder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        registerWrappedObserver(observer);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void setHasStableIds(boolean hasStableIds) {
        setWrappedStableIds(hasStableIds);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        unregisterWrappedObserver(observer);
    }
}
