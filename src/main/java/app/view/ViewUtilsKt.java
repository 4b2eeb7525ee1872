/*
 * Returns a view to its untransformed state: identity alpha, scale, translation and rotation,
 * centred pivots, and no interpolator or start delay on its property animator, so a reused view
 * carries nothing from earlier animations.
 */
package app.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    public static final void resetViewTransforms(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        view.setAlpha(1.0f);
        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
        view.setTranslationY(0.0f);
        view.setTranslationX(0.0f);
        view.setRotation(0.0f);
        view.setRotationY(0.0f);
        view.setRotationX(0.0f);
        // Example: a view measured at 200 by 100 gets pivot (100, 50).
        view.setPivotY(view.getMeasuredHeight() / 2.0f);
        view.setPivotX(view.getMeasuredWidth() / 2.0f);
        ViewPropertyAnimator animate = view.animate().setInterpolator(null);
        Intrinsics.checkNotNullExpressionValue(animate, "animate().setInterpolator(null)");
        animate.setStartDelay(0);
    }
}
