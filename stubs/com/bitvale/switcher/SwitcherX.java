// Stand-in for SwitcherX from bitvale's Switcher library (not served by any registry): a plain
// on/off view with a rounded track and a round knob that springs to its side when toggled.
package com.bitvale.switcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import ui.switcher.anim.DampedOscillationInterpolator;
import ui.switcher.anim.SwitcherAnimatorListener;
import ui.switcher.anim.SwitcherStateListener;
import ui.switcher.anim.SwitcherStyleable;

public class SwitcherX extends View {
    /** The checked state. */
    public boolean isChecked;
    private Function1<Boolean, Unit> listener;
    // Share of the knob's travel still left: 1 = at the old side, 0 = resting at the checked side.
    private float progress;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitcherX(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, SwitcherStyleable.SWITCHER_ATTRS);
        isChecked = a.getBoolean(0, false);
        a.recycle();
        setOnClickListener(v -> setChecked(!isChecked));
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        if (animator != null) animator.cancel();
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(300);
        anim.setInterpolator(new DampedOscillationInterpolator(0.15, 12));
        anim.addUpdateListener(va -> setProgress(this, 1f - (Float) va.getAnimatedValue()));
        anim.addListener(new SwitcherStateListener(this, anim, anim, anim));
        anim.addListener(new SwitcherAnimatorListener(this, new Ref.ObjectRef<>(), new Ref.ObjectRef<>()));
        animator = anim;
        anim.start();
    }

    public void setOnCheckedChangeListener(Function1<Boolean, Unit> listener) {
        this.listener = listener;
    }

    public Function1<Boolean, Unit> getListener() {
        return listener;
    }

    public static void setProgress(SwitcherX switcher, float progress) {
        switcher.progress = progress;
        switcher.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * dp), widthMeasureSpec), resolveSize((int) (32 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(isChecked ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        float on = w - r, off = r;
        float target = isChecked ? on : off, from = isChecked ? off : on;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(target + (from - target) * progress, r, r * 0.8f, paint);
    }
}
