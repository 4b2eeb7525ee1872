/*
 * Drives the settings screen from the statistics page: the clear dialog, the intent of each row,
 * and the statistics count dropping to 0 after returning.
 */
package com.talmedex.simpletomato.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import app.constants.AppConstants
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import com.talmedex.simpletomato.ui.statistics.startOnStatistics
import com.talmedex.simpletomato.ui.statistics.waitUntil
import com.talmedex.simpletomato.ui.web.AgentWebActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

  // Opened from the statistics page; clearing asks, deletes and empties the statistics; each row opens its target.
  @Test
  fun settingsScreenClearsRecordsAndOpensEachTarget() {
    val now = System.currentTimeMillis()
    // Two records finished now, so the day view counts 2 before clearing.
    val (main, fragment) = startOnStatistics(TaskFinishLitePalData("读书", 25f, now), TaskFinishLitePalData("跑步", 25f, now))
    waitUntil { fragment.binding.completeCountTv.text == "2" }
    fragment.binding.statSettingButton.performClick()
    // The settings activity is built from the intent the statistics button started, and the main
    // activity is paused and stopped as if covered by it.
    val controller = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main.get()).nextStartedActivity)
    main.pause().stop()
    val setting = controller.setup().get()
    val b = setting.binding
    assertEquals("1.0", b.versionText.text)

    b.clearButton.performClick()
    // The click only shows the dialog; nothing is deleted until the confirm button.
    assertEquals(2, LitePal.findAll(TaskFinishLitePalData::class.java).size)
    ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(R.id.dialog_ensure_btn).performClick()
    assertEquals(0, LitePal.findAll(TaskFinishLitePalData::class.java).size)
    assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

    // Clicks a row and returns the intent that click started.
    fun opened(row: android.view.View): Intent { row.performClick(); return shadowOf(setting).nextStartedActivity }
    val feedback = opened(b.feedbackButton)
    assertEquals(AgentWebActivity::class.java.name, feedback.component!!.className)
    assertEquals(AppConstants.supportUrl, feedback.getStringExtra(AppConstants.argOne))
    assertEquals(AppConstants.showdocUrl, opened(b.privacyButton).getStringExtra(AppConstants.argOne))
    val praise = opened(b.praiseButton)
    // The store URI carries the app's package name.
    assertEquals(Intent.ACTION_VIEW to Uri.parse("market://details?id=com.talmedex.simpletomato"), praise.action to praise.data)
    val qq = opened(b.qqButton)
    assertEquals(Intent.ACTION_VIEW, qq.action)
    // Only the tail is checked: it must end with the shown parameter text and
    // AppConstants.qqGroupKey.
    assertTrue(qq.dataString!!.endsWith("%26k%3D" + AppConstants.qqGroupKey))
    b.updateButton.performClick() // the real Bugly check: with no server it only logs, so this shows it runs without error
    shadowOf(Looper.getMainLooper()).idle()
    b.backButton.performClick()
    assertTrue(setting.isFinishing)

    controller.pause().stop().destroy()
    // Resuming the main activity runs onResume's reload, which finds no records and shows 0.
    main.restart().resume()
    waitUntil { fragment.binding.completeCountTv.text == "0" }
  }
}
