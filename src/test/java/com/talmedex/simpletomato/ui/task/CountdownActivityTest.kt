/*
 * Drives the countdown screen end to end: a task is saved, its details screen is started, the
 * start button's Intent builds the countdown, and the main looper advances in 100 ms steps.
 * Meanwhile the clock face, button icon, background, alarm, vibration, toast, stored counts and
 * dialogs are checked. CountdownTestBase holds these shared steps and is also extended by the
 * countdown rules test. The details screens it opens stay alive during a test so their counts can
 * be read, and are destroyed after it.
 */
package com.talmedex.simpletomato.ui.task

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.TextView
import app.constants.AppConstants
import com.bitvale.switcher.SwitcherX
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import com.talmedex.simpletomato.ui.widget.ClockView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Shared steps of the countdown tests. */
abstract class CountdownTestBase {
  protected val app = RuntimeEnvironment.getApplication()
  // EventBus outlives a test: details screens left open would count other tests' tomatoes.
  private val detailsScreens = mutableListOf<ActivityController<TaskDetailsActivity>>()
  /**
   * removeAll with a lambda that destroys each controller and returns true closes every controller
   * and empties the list in one pass.
   */
  @After fun closeDetailsScreens() { detailsScreens.removeAll { it.destroy(); true } }
  protected fun finishRecords() = LitePal.findAll(TaskFinishLitePalData::class.java).count { it.taskName == "读书" }

  /** Opens the task's details screen and taps its start button; the clock spinner index 0 is 1 minute. */
  protected fun startFromTask(rest: Int, auto: Boolean): Pair<TaskDetailsActivity, CountdownActivity> {
    ShadowChoreographer.setPaused(true) // animator frames follow the looper clock only
    // Gives every media source a 600000 ms length and no preparation delay, so the alarm player
    // can be prepared and played under Robolectric.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600000, 0) }
    // Rest is given in minutes, with 0 meaning no rest phase, and auto decides whether the next
    // phase starts without a tap.
    val task = TaskLitePalData("#5fc87d", "读书", 0, 0, rest, "2024-01-01", auto).apply { save() }
    val bundle = Bundle().apply { putSerializable(AppConstants.argOne, task) }
    // The task travels as a Serializable inside a Bundle that is itself the argOne extra, the same
    // nesting the task list uses when a card is tapped.
    val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, Intent().putExtra(AppConstants.argOne, bundle)).setup()
      .also { detailsScreens += it }.get()
    details.binding.startButton.performClick()
    // The click only records the Intent in the activity shadow; building the countdown from that
    // Intent gives the screen exactly the extras the details screen sent.
    return details to Robolectric.buildActivity(CountdownActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
  }

  protected fun advance(seconds: Int) = repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

  protected fun shownTime(clock: ClockView): String {
    val texts = mutableListOf<String>()
    // The clock draws into an off-screen bitmap through a canvas that records every drawText
    // string, and the last one is taken as the time. createBitmap throws for a zero size, so the
    // clock must already be laid out.
    clock.draw(object : Canvas(Bitmap.createBitmap(clock.width, clock.height, Bitmap.Config.ARGB_8888)) {
      override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
    })
    return texts.last()
  }

  /**
   * count_down_paly is expected while paused and count_down_stop while running.
   */
  protected fun CountdownActivity.iconId() = shadowOf(binding.playPauseButton.drawable).createdFromResId
  protected fun CountdownActivity.bgColor() = (binding.contentLayout.background as ColorDrawable).color
  /**
   * Kotlin's infix and binds tighter than !=, so the masked flag is what is compared with 0.
   */
  protected fun CountdownActivity.keepsScreenOn() = window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0
}

@RunWith(RobolectricTestRunner::class)
class CountdownActivityTest : CountdownTestBase() {

  @Test
  fun clockRunsPausesTiltsAndAFinishedFocusIsCountedThenRestStartsByItself() {
    val (details, countdown) = startFromTask(rest = 1, auto = true)
    val clock = countdown.binding.clockView
    advance(10)
    assertEquals("0:50", shownTime(clock))
    assertEquals(60f, clock.dialRotation, 1f)

    countdown.binding.playPauseButton.performClick()
    assertEquals(R.mipmap.count_down_paly, countdown.iconId())
    advance(5)
    assertEquals("0:50", shownTime(clock))
    countdown.binding.playPauseButton.performClick()
    assertEquals(R.mipmap.count_down_stop, countdown.iconId())

    // A press at the view's top-left corner tilts the face to 20 on x and -20 on y; two seconds
    // later both are back at 0.
    clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    assertEquals(20f, clock.tiltX, 0.01f)
    assertEquals(-20f, clock.tiltY, 0.01f)
    advance(2)
    assertEquals(0f, clock.tiltX, 0.01f)
    assertEquals(0f, clock.tiltY, 0.01f)

    // Ten plus 51 running seconds, with the pause not counted, pass the 60 s focus. The focus is
    // counted once in the details screen, in the stored task and in the finish records, and with
    // rest 1 and auto on the green rest starts without a tap.
    advance(51)
    assertEquals("恭喜，你成功完成了一个番茄钟", ShadowToast.getTextOfLatestToast())
    assertEquals(app.getColor(R.color.st_green), countdown.bgColor())
    assertTrue(countdown.getAlarmPlayer().isPlaying)
    assertEquals(1000L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    assertEquals("1", details.binding.completedCount.text.toString())
    assertEquals(1, LitePal.findAll(TaskLitePalData::class.java)[0].completeClock)
    assertEquals(1, finishRecords())
    assertFalse(clock.paused)
    assertEquals(R.mipmap.count_down_stop, countdown.iconId())
  }

  // Recreated from saved state (a rotation), the screen is set up again: time, listeners, play button.
  @Test
  fun recreatedScreenIsSetUpAgain() {
    ShadowChoreographer.setPaused(true)
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600000, 0) }
    // The argOne extra 1 gives a one-minute focus, as the 0:50 reading after ten seconds shows.
    val intent = Intent().putExtra(AppConstants.argOne, 1)
    val state = Bundle().also { Robolectric.buildActivity(CountdownActivity::class.java, intent).setup().saveInstanceState(it) }
    val countdown = Robolectric.buildActivity(CountdownActivity::class.java, intent).setup(state).get()
    advance(10)
    assertEquals("0:50", shownTime(countdown.binding.clockView))
    countdown.binding.playPauseButton.performClick()
    assertEquals(R.mipmap.count_down_paly, countdown.iconId())
  }

  @Test
  fun settingSwitchesAreSavedAsJsonAndKeepScreenOnIsApplied() {
    val countdown = startFromTask(rest = 0, auto = false).second
    assertTrue(countdown.keepsScreenOn())
    countdown.binding.filterButton.performClick()
    val dialog = ShadowDialog.getLatestDialog()
    val prefs = app.getSharedPreferences(AppConstants.spSignKey, Context.MODE_PRIVATE)
    dialog.findViewById<SwitcherX>(R.id.always_bright_sx).performClick()
    assertFalse(countdown.keepsScreenOn())
    // Each switch click flips one value, and the whole setting is saved at once as JSON, compared
    // here as the exact string.
    assertEquals("""{"isBright":false,"isShock":true,"isSoundEffectOpen":true}""", prefs.getString(AppConstants.countDownSettingKey, null))
    dialog.findViewById<SwitcherX>(R.id.shock_sx).performClick()
    assertEquals("""{"isBright":false,"isShock":false,"isSoundEffectOpen":true}""", prefs.getString(AppConstants.countDownSettingKey, null))
    dialog.findViewById<SwitcherX>(R.id.sound_effect_sx).performClick()
    assertEquals("""{"isBright":false,"isShock":false,"isSoundEffectOpen":false}""", prefs.getString(AppConstants.countDownSettingKey, null))
  }

  @Test
  fun backWarnsWhileUnfinishedAndLeavesAtOnceAfterAFinish() {
    val countdown = startFromTask(rest = 0, auto = false).second
    countdown.onBackPressed()
    var dialog = ShadowDialog.getLatestDialog()
    assertEquals("未完成的番茄钟将不计数", dialog.findViewById<TextView>(R.id.dialog_content_tv).text.toString())
    assertEquals("继 续", dialog.findViewById<TextView>(R.id.dialog_cancle_btn).text.toString())
    dialog.findViewById<TextView>(R.id.dialog_cancle_btn).performClick()
    assertFalse(dialog.isShowing || countdown.isFinishing)

    countdown.onBackPressed()
    dialog = ShadowDialog.getLatestDialog()
    assertEquals("退 出", dialog.findViewById<TextView>(R.id.dialog_ensure_btn).text.toString())
    dialog.findViewById<TextView>(R.id.dialog_ensure_btn).performClick()
    assertTrue(countdown.isFinishing)

    val finished = startFromTask(rest = 0, auto = false).second
    // Sixty-one seconds finish the one-minute focus, and no rest follows.
    advance(61)
    finished.onBackPressed()
    assertTrue(finished.isFinishing)
    // The latest dialog is still the earlier one, so this back press showed none.
    assertEquals(dialog, ShadowDialog.getLatestDialog())
  }
}
