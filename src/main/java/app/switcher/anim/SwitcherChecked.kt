package app.switcher.anim

import com.bitvale.switcher.SwitcherX

/**
 * Shows the given state at once: no animation runs and the listener is not called.
 */
fun SwitcherX.setSwitcherChecked(checked: Boolean) {
  isChecked = checked
  invalidate()
}
