/*
 * Styleable attribute array for the switcher, beginning with android:checked.
 */
package ui.switcher.anim;

public final class SwitcherStyleable {

    public static final int[] SWITCHER_ATTRS = {android.R.attr.checked, 2130968892, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415};
}
