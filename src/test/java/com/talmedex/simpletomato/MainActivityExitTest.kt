package com.talmedex.simpletomato

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import app.constants.AppConstants
import com.talmedex.simpletomato.ui.web.AgentWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

// 退出 and the second back press end in System.exit, which would end the test JVM, so these tests
// stop at what can be seen before that: the dialog, its link and 同意; the first back press.
@RunWith(RobolectricTestRunner::class)
class MainActivityExitTest {

  // A new user gets the dialog with the policy text; the link opens the policy page; 同意
  // stores the flag under the name setupViews reads, so a second start shows no dialog.
  @Test
  fun firstStartShowsPrivacyDialogAndAgreeHidesItNextTime() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    assertTrue(dialog.isShowing)
    val content = dialog.findViewById<TextView>(R.id.dialog_content_tv)
    assertTrue(content.text.startsWith("• 我们会遵守隐私政策"))
    assertEquals("退出", dialog.findViewById<Button>(R.id.dialog_cancle_btn).text)

    val text = content.text as Spanned
    val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
    assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
    link.onClick(content)
    val started = shadowOf(activity).nextStartedActivity
    assertEquals(AgentWebActivity::class.java.name, started.component!!.className)
    assertEquals(AppConstants.showdocUrl, started.getStringExtra(AppConstants.argOne))

    dialog.findViewById<Button>(R.id.dialog_ensure_btn).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(dialog.isShowing)
    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.isFirstKey, 0)
    assertFalse(prefs.getBoolean(AppConstants.isFirstKey, true))

    ShadowAlertDialog.reset()
    Robolectric.buildActivity(MainActivity::class.java).setup()
    assertNull(ShadowAlertDialog.getLatestAlertDialog())
  }

  // The first back press shows the hint, keeps the screen and stores the press time. The
  // second press within 2 s calls System.exit, so it is not made here.
  @Test
  fun firstBackPressShowsHintAndStays() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val before = System.currentTimeMillis()
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
    assertFalse(activity.isFinishing)
    assertTrue(activity.lastBackPressTime >= before && activity.lastBackPressTime <= System.currentTimeMillis())
  }
}
