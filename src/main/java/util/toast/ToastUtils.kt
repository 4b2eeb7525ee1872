@file:JvmName("ToastUtils")

package util.toast

import android.widget.Toast
import com.talmedex.simpletomato.SimpleTomatoAppliction

/**
 * Shows a short toast through the application context, so callers need no Context of their own.
 */
fun showToast(text: CharSequence) {
  Toast.makeText(SimpleTomatoAppliction.getContext(), text, Toast.LENGTH_SHORT).show()
}
