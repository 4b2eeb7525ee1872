/*
 * Checks the statistics view model's rules one at a time, then its whole build, which turns finish
 * records into pie, line, count and average data. vm sets period, base time and cached finishes
 * directly on a new model. build subscribes before refreshing and drains the main looper before it
 * reads the value.
 */
package com.talmedex.simpletomato.ui.statistics

import android.os.Looper
import app.repository.coroutine.DateUtilsKt.daysInMonth
import app.statistics.StatisticsViewModel
import app.util.model.StatTimeData
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData as Finish
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatisticsRulesTest {
  /**
   * clear() also zeroes seconds and milliseconds, so equal arguments give equal instants; months
   * here are 1-based and are shifted to Calendar's 0-based field.
   */
  private fun at(m: Int, d: Int, h: Int = 12) = Calendar.getInstance().apply { clear(); set(2024, m - 1, d, h, 0) }.timeInMillis
  private fun vm(period: String, base: Long, vararg records: Finish) =
    StatisticsViewModel().apply { this.period = period; baseTime = base; cachedFinishes = arrayListOf(*records) }

  private fun build(vm: StatisticsViewModel): StatTimeData {
    var data: StatTimeData? = null
    vm.statisticsLiveData.observeForever { data = it }
    vm.refreshStatistics(0)
    shadowOf(Looper.getMainLooper()).idle()
    return data!!
  }

  @Test
  fun timeLabelsEndAtBaseTimeForDayWeekAndMonth() {
    assertEquals((25..30).map { "4月$it" } + "5月1", vm("day", at(5, 1)).buildTimeLabels().toList())
    assertEquals(listOf(3, 4, 1, 2, 3, 4).mapIndexed { i, w -> "${if (i < 2) 3 else 4}月第${w}周" } + "5月第1周", vm("week", at(5, 1)).buildTimeLabels().toList())
    assertEquals((6..12).map { "23年${it}月" } + (1..5).map { "24年${it}月" }, vm("month", at(5, 1)).buildTimeLabels().toList()) // from a month's first day no month is skipped
  }

  @Test
  fun samePeriodAndRangeCompareFormattedDates() {
    val v = vm("day", at(5, 1))
    // In SimpleDateFormat, F is the weekday's occurrence in the month: days 1 to 7 give 1 and days
    // 8 to 14 give 2, so May 7 shares the base's period and May 8 does not.
    assertEquals(listOf(true, false, true, false),
      listOf("yyyyMMdd" to at(5, 1, 23), "yyyyMMdd" to at(4, 30, 23), "yyyyMMF" to at(5, 7), "yyyyMMF" to at(5, 8)).map { v.isSamePeriod(it.first, it.second) })
    assertEquals(listOf(true, false, false), listOf(at(4, 24, 0), at(4, 23, 23), at(5, 2, 0)).map { v.isInRange("yyyyMMdd", it, 7 * DAY) })
  }

  @Test
  fun roundingFloorsToTwoDecimals() {
    // 0.58f is stored just below 0.58 and must still show 0.58
    assertEquals(listOf(2.67f, -1.24f, 0.41f, 0.58f), listOf(2.678f, -1.234f, 25f / 60, 0.58f).map { StatisticsViewModel().roundToTwoDecimals(it) })
    val locale = Locale.getDefault()
    Locale.setDefault(Locale.GERMANY) // decimal comma
    try { assertEquals(2.67f, StatisticsViewModel().roundToTwoDecimals(2.678f)) } finally { Locale.setDefault(locale) }
  }

  @Test
  fun builderSumsTasksCountsPeriodsAndAveragesOverAllLabels() {
    val records = arrayOf(Finish("读书", 30f, at(5, 1, 9)), Finish("跑步", 35f, at(5, 1, 10)), Finish("读书", 30f, at(5, 1, 11)),
      Finish("读书", 25f, at(4, 29)), Finish("读书", 25f, at(4, 20)))
    val day = build(vm("day", at(5, 1), *records))
    assertEquals(listOf(listOf("读书", 1.0f), listOf("跑步", 0.58f)), day.picArray.toList())
    // Count and time cover only the base day, which has three records and 95 minutes, and 95 / 60
    // floors to 1.58; the average instead divides the four records inside the seven labels, since
    // April 20 falls outside them.
    assertEquals(listOf(3, "1.58", 0.57f), listOf(day.tomatoCount, day.tomatoTime, day.averageCount)) // average 4 / 7
    assertEquals(listOf(0, 0, 0, 0, 1, 0, 3).map { listOf(it) }, day.lineArray.toList())
    val month = build(vm("month", at(5, 1), *records))
    // Month labels end at May 2024, so both April records fall in the eleventh slot.
    assertEquals((List(10) { 0 } + listOf(2, 3)).map { listOf(it) }, month.lineArray.toList())
    assertEquals(0.41f, month.averageCount) // 5 / 12
  }

  @Test
  fun daysInMonthKnowsLeapAndCenturyYears() {
    assertEquals(listOf(29, 28, 28, 29, 30, 31, 0),
      listOf(2024 to 2, 2023 to 2, 1900 to 2, 2000 to 2, 2023 to 4, 2023 to 12, 2023 to 13).map { daysInMonth(it.first, it.second) })
  }
}
