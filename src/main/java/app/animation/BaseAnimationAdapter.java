/*
 * Adds nothing to BaseItemAnimator; it only gives it another name.
 */
package app.animation;

public class BaseAnimationAdapter extends BaseItemAnimator {
}
