/*
 * Feeds each frame of a rotation animation into a ClockView, copying the two tilt angles and
 * asking the view to redraw.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import com.talmedex.simpletomato.ui.widget.ClockView;

public final class ClockAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClockView clockView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must carry Float values under the names canvasRotateX and canvasRotateY.
        this.clockView.tiltX = (Float) valueAnimator.getAnimatedValue("canvasRotateX");
        this.clockView.tiltY = (Float) valueAnimator.getAnimatedValue("canvasRotateY");
        // Schedules a redraw so the new tilt appears on the next frame.
        this.clockView.invalidate();
    }

    public ClockAnimatorUpdateListener(ClockView clockView) {
        this.clockView = clockView;
    }
}
