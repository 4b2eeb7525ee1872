/*
 * Checks countdown rules on top of the shared base: the clock's time text, the setting defaults
 * and their read-back, and the order of focus and rest phases with and without a rest. save stores
 * a setting as Gson JSON under countDownSettingKey, where DefaultSettingProvider reads it back.
 */
package com.talmedex.simpletomato.ui.task

import android.content.Context
import android.os.Vibrator
import app.constants.AppConstants
import app.util.model.CountDownSettingData
import com.google.gson.Gson
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import com.talmedex.simpletomato.ui.widget.ClockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CountdownRulesTest : CountdownTestBase() {
  /**
   * commit writes synchronously, so the value is in place before the next screen starts.
   */
  private fun save(setting: CountDownSettingData) = app.getSharedPreferences(AppConstants.spSignKey, Context.MODE_PRIVATE)
    .edit().putString(AppConstants.countDownSettingKey, Gson().toJson(setting)).commit()

  @Test
  fun timeTextIsMinutesColonTwoDigitSeconds() {
    val clock = ClockView(app, null).apply { layout(0, 0, 300, 300) }
    // 125000 ms is 2 min 5 s, with the seconds padded to two digits; 59999 ms shows 0:59, so
    // leftover milliseconds are dropped rather than rounded up.
    for ((millis, text) in listOf(125000L to "2:05", 59999L to "0:59", 600000L to "10:00")) {
      clock.countDownMillis = millis
      assertEquals(text, shownTime(clock))
    }
  }

  @Test
  fun settingsDefaultToAllOnAndReadBackWhatWasSaved() {
    val defaults = DefaultSettingProvider.loadSettings()
    assertTrue(defaults.isBright && defaults.isShock && defaults.isSoundEffectOpen)
    val saved = CountDownSettingData().apply { isBright = false; isSoundEffectOpen = false }
    save(saved)
    assertEquals(saved, DefaultSettingProvider.loadSettings())
  }

  @Test
  fun withoutRestEachFinishCountsOnceReloadsFocusAndWaitsForPlay() {
    save(CountDownSettingData().apply { isBright = false; isShock = false; isSoundEffectOpen = false })
    val (details, countdown) = startFromTask(rest = 0, auto = false)
    assertFalse(countdown.keepsScreenOn())
    advance(61)
    assertEquals("恭喜，你成功完成了一个番茄钟", ShadowToast.getTextOfLatestToast())
    assertEquals(app.getColor(R.color.red_color), countdown.bgColor())
    assertEquals(R.mipmap.count_down_paly, countdown.iconId())
    assertFalse(countdown.getAlarmPlayer().isPlaying)
    assertEquals(0L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    // Thirty more seconds still leave 1:00 on the clock: a fresh focus is loaded but does not run
    // until play is tapped.
    advance(30)
    assertEquals("1:00", shownTime(countdown.binding.clockView))
    assertEquals("1", details.binding.completedCount.text.toString())

    countdown.binding.playPauseButton.performClick()
    advance(61)
    // Each finish counts once: two rounds give 2 on screen, in the task row and in the finish
    // records.
    assertEquals("2", details.binding.completedCount.text.toString())
    assertEquals(2, LitePal.findAll(TaskLitePalData::class.java)[0].completeClock)
    assertEquals(2, finishRecords())
  }

  @Test
  fun withRestFocusGoesToGreenRestAndRestBackToRedFocusWithoutCounting() {
    val (details, countdown) = startFromTask(rest = 1, auto = false)
    advance(61)
    assertEquals(app.getColor(R.color.st_green), countdown.bgColor())
    // Without auto, the rest waits, paused, for play.
    assertTrue(countdown.binding.clockView.paused)
    countdown.binding.playPauseButton.performClick()
    advance(61)
    assertEquals("你休息够了，开始下一个番茄钟吧", ShadowToast.getTextOfLatestToast())
    assertEquals(app.getColor(R.color.red_color), countdown.bgColor())
    assertEquals("1:00", shownTime(countdown.binding.clockView))
    assertTrue(countdown.binding.clockView.paused)
    // The end of the rest adds nothing, so the count stays at 1 from the single focus.
    assertEquals("1", details.binding.completedCount.text.toString())
  }
}
