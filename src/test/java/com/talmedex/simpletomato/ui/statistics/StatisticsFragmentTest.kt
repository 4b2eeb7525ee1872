/*
 * Shared helpers and a test for the statistics page; SettingActivityTest also uses waitUntil and
 * startOnStatistics. The test saves records on different days, walks the day view with the arrows,
 * reloads, then switches to week and month views, each time matching the page against the view
 * model's own statistics.
 */
package com.talmedex.simpletomato.ui.statistics

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.constants.AppConstants
import app.repository.coroutine.DateUtilsKt.formatTime
import app.statistics.StatisticsViewModel
import com.talmedex.simpletomato.MainActivity
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import java.util.Calendar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * One day in milliseconds, to place records on earlier days.
 */
const val DAY = 24 * 60 * 60 * 1000L

/**
 * Polls for up to 5 seconds, idling the main looper and sleeping 20 ms between checks, so results
 * not ready after one idle can still arrive; otherwise it fails with "timed out".
 */
fun waitUntil(condition: () -> Boolean) {
  val end = System.currentTimeMillis() + 5000
  while (!condition()) {
    check(System.currentTimeMillis() < end) { "timed out" }
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
  }
}

// Saves the records, starts past the privacy dialog, shows the statistics page.
fun startOnStatistics(vararg records: TaskFinishLitePalData): Pair<ActivityController<MainActivity>, StatisticsFragment> {
  records.forEach { it.save() }
  // Clears the first-start flag so no privacy dialog covers the page.
  RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.isFirstKey, 0).edit().putBoolean(AppConstants.isFirstKey, false).commit()
  val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
  controller.get().binding.bottomNav.selectedItemId = R.id.home_statistics
  shadowOf(Looper.getMainLooper()).idle()
  // Returns the controller too, so callers can pause, stop and resume the activity.
  return controller to controller.get().supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
}

@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

  // The page shows what the builder made of all records, per day, week and month, moved by the arrows.
  @Test
  fun statisticsPageShowsPeriodsMovesAndRefreshes() {
    val now = System.currentTimeMillis()
    val (_, fragment) = startOnStatistics(TaskFinishLitePalData("读书", 25f, now), TaskFinishLitePalData("跑步", 35f, now),
      TaskFinishLitePalData("读书", 25f, now - DAY), TaskFinishLitePalData("读书", 50f, now - 40 * DAY))
    val b = fragment.binding
    val vm = ViewModelProvider(fragment).get(StatisticsViewModel::class.java)
    fun shows(count: String, label: String) {
      // An empty count skips that check, for the week and month views whose counts are not
      // asserted.
      waitUntil { b.dateTv.text == label && (count == "" || b.completeCountTv.text == count) }
      val data = vm.statisticsLiveData.value!!
      assertEquals(listOf(data.tomatoCount.toString(), data.tomatoTime, data.averageCount.toString(), data.categories.last()),
        listOf(b.completeCountTv.text, b.completeTimeTv.text, b.statAverageTv.text, b.dateTv.text))
      assertArrayEquals(data.picArray, b.pieChartView.aaChartModel.series[0].data)
      assertArrayEquals(data.categories, b.lineChartView.aaChartModel.categories)
      assertArrayEquals(data.lineArray, b.lineChartView.aaChartModel.series[0].data)
    }
    shows("2", formatTime("M月d", now))
    b.timeLeftButton.performClick()
    // One step left in the day view moves to yesterday, where only one record lies.
    shows("1", formatTime("M月d", now - DAY))
    b.timeRightButton.performClick()
    shows("2", formatTime("M月d", now))
    TaskFinishLitePalData("跑步", 30f, now).save()
    // what a pull does (the layout's end-of-animation hook that calls it does not run under Robolectric)
    b.statRefreshLayout.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.statRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    // The fifth record, saved today, raises the count from 2 to 3; the spinner stops when the
    // reload arrives.
    shows("3", formatTime("M月d", now))
    assertFalse(b.statRefreshLayout.isRefreshing)

    b.root.findViewById<View>(R.id.stat_month_rbtn).performClick()
    shows("", formatTime("M月第F周", now))
    b.root.findViewById<View>(R.id.stat_year_rbtn).performClick()
    shows("", formatTime("yy年M月", now))
    b.timeLeftButton.performClick()
    // In the month view the left arrow moves back one calendar month.
    shows("", formatTime("yy年M月", Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis))
  }
}
