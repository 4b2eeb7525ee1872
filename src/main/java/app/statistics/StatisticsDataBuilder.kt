/*
 * Turns the view model's cached finish records into one StatTimeData and emits it once. Records in
 * the same period as baseTime are summed per task name into pie entries. Records inside a wider
 * range are counted per period and lined up with the labels from buildTimeLabels, with zero for
 * empty labels, to give bar values. The total time, the largest count and the average count come
 * from these. Everything is read from the view model, so period, baseTime and cachedFinishes must
 * be set before build runs.
 */
package app.statistics

import androidx.lifecycle.LiveDataScope
import app.util.model.StatTimeData
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import java.text.SimpleDateFormat
import java.util.Locale

class StatisticsDataBuilder(private val viewModel: StatisticsViewModel, private val collector: LiveDataScope<StatTimeData>) {
  suspend fun build() {
    // 筛选饼状图数据
    val periodFinishes = ArrayList<TaskFinishLitePalData>()
    // Any period other than week or month is treated as a day; the week pattern matches 7-day
    // blocks counted from the first of the month.
    viewModel.cachedFinishes.forEach { data ->
      when (viewModel.period) {
        viewModel.weekUnit -> if (viewModel.isSamePeriod("yyyyMMF", data.finishTime)) periodFinishes.add(data)
        viewModel.monthUnit -> if (viewModel.isSamePeriod("yyyyMM", data.finishTime)) periodFinishes.add(data)
        else -> if (viewModel.isSamePeriod("yyyyMMdd", data.finishTime)) periodFinishes.add(data)
      }
    }
    // 整理饼状图数据
    val pieChartList = ArrayList<MutableList<Any?>>()
    // Each pie entry is [taskName, value], with value being tomatoDuration divided by 60 and
    // floored to two decimals, accumulated for records with the same name. Example: durations 25
    // and 30 give 0.41 (0.41666 floored), then 0.41 + 0.5 = 0.91.
    periodFinishes.forEach { data ->
      var haveSame = false
      pieChartList.forEach {
        val name = it[0]
        if (name is String && name == data.taskName) {
          val originTime = it[1] as Float
          val addTime = 1f * data.tomatoDuration.toFloat() / 60
          it[1] = viewModel.roundToTwoDecimals(originTime + addTime)
          haveSame = true
        }
      }
      if (!haveSame) pieChartList.add(mutableListOf(data.taskName, viewModel.roundToTwoDecimals(1f * data.tomatoDuration.toFloat() / 60)))
    }
    // 计算饼状图时间总和
    var allTime = 0f
    // Sums the already rounded per-task values; the total is rounded again when StatTimeData is
    // built.
    pieChartList.forEach {
      val time = it[1] as Float
      allTime += time
    }
    // 柱状图时间区间
    val averageData = ArrayList<MutableList<Any?>>()
    // Windows reach back 42 days for weeks, 365 days for months and 7 days for days; as the ends
    // are compared by formatted period, partial periods at either end still count.
    val rangeFinishes = ArrayList<TaskFinishLitePalData>()
    viewModel.cachedFinishes.forEach { data ->
      when (viewModel.period) {
        viewModel.weekUnit -> if (viewModel.isInRange("yyyyMMF", data.finishTime, 7 * viewModel.dayMillis * 6)) rangeFinishes.add(data)
        viewModel.monthUnit -> if (viewModel.isInRange("yyyyMM", data.finishTime, 365 * viewModel.dayMillis)) rangeFinishes.add(data)
        else -> if (viewModel.isInRange("yyyyMMdd", data.finishTime, 7 * viewModel.dayMillis)) rangeFinishes.add(data)
      }
    }
    // 整理柱状图数据
    rangeFinishes.forEach { data ->
      var haveSame = false
      // Groups range records by formatted period; a group holds [taskName, count, finishTime] from
      // its first record, and only the count and time are used later.
      averageData.forEach {
        val sourceTime = SimpleDateFormat(when (viewModel.period) {
          viewModel.weekUnit -> "yyyyMMF"
          viewModel.monthUnit -> "yyyyMM"
          else -> "yyyyMMDD"
        }, Locale.getDefault()).format(it[2] as Long)
        val thisTime = SimpleDateFormat(when (viewModel.period) {
          viewModel.weekUnit -> "yyyyMMF"
          viewModel.monthUnit -> "yyyyMM"
          else -> "yyyyMMDD"
        }, Locale.getDefault()).format(data.finishTime)
        if (sourceTime == thisTime) {
          val originData = it[1] as Int
          it[1] = originData + 1
          haveSame = true
        }
      }
      if (!haveSame) averageData.add(mutableListOf(data.taskName, 1, data.finishTime))
    }
    val averageDataEnd = ArrayList<List<Any?>>()
    val timeList = viewModel.buildTimeLabels()
    var progressBarMax = 0 // 取最大的那个作为界线
    // For each label, appends the count of the group whose stored time formats to that label;
    // progressBarMax becomes the largest count of all groups.
    timeList.forEachIndexed { index, s ->
      averageData.forEach {
        val thisCount = it[1] as Int
        if (thisCount > progressBarMax) progressBarMax = thisCount
        val time = SimpleDateFormat(when (viewModel.period) {
          viewModel.weekUnit -> "M月第F周"
          viewModel.monthUnit -> "yy年M月"
          else -> "M月d"
        }, Locale.getDefault()).format(it[2] as Long)
        if (s == time) {
          averageDataEnd.add(mutableListOf<Any?>(it[1])) // 这里应该只会有一个数据
        }
      }
      // A label with no matching group gets a 0, so bar values line up with labels. Example with
      // seven day labels and groups on two of them: [0, 0, 3, 0, 0, 1, 0].
      if (averageDataEnd.size < index + 1) averageDataEnd.add(index, mutableListOf<Any?>(0))
    }
    // 计算平均值
    var averageDataTotal = 0f
    averageDataEnd.forEach {
      averageDataTotal += (it[0] as Int).toFloat()
    }
    // The average divides summed counts by the number of bar values, zero-filled labels included:
    // the example above gives 4 / 7, stored as 0.57.
    val data = StatTimeData(
      pieChartList.toArray(), viewModel.buildTimeLabels(), averageDataEnd.toArray(), periodFinishes.size, viewModel.roundToTwoDecimals(allTime).toString(), progressBarMax, viewModel.roundToTwoDecimals(averageDataTotal / averageDataEnd.size)
    )
    collector.emit(data)
  }
}
