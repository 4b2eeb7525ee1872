/*
 * Holds the statistics screen state (period, baseTime, cachedFinishes) and two LiveData streams
 * driven by timestamp triggers. refreshFinishes sets a trigger that loads all finish records on
 * Dispatchers.IO via FinishTaskMapper; refreshStatistics sets one that reruns
 * StatisticsDataBuilder. The builder reads the state and calls the helpers here, so state must be
 * set before refreshStatistics. The helpers compare times by formatting them with digit-only
 * patterns and parsing the result as an integer.
 */
package app.statistics

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.coroutine.AllTaskFinishFetcher
import app.repository.coroutine.DateUtilsKt.daysInMonth
import app.repository.coroutine.DateUtilsKt.formatTime
import app.util.model.StatTimeData
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import kotlinx.coroutines.Dispatchers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

class StatisticsViewModel : ViewModel() {
  /**
   * Long because of the L suffix, so products such as 365 * dayMillis (over 3.1 billion) do not
   * overflow Int.
   */
  val dayMillis = 1000 * 24 * 60 * 60L // 一天的时间

  // 两个 LiveData 部分
  private val taskFinishTrigger = MutableLiveData<Long>() // 数据源触发器，传入时间戳
  private val statTrigger = MutableLiveData<Long>() // 数据触发器，传入时间戳

  // 下面都是可以操作的部分 -------------------------------------------------------------------------------------------------

  val dayUnit = "day"
  val weekUnit = "week"
  val monthUnit = "month"
  /**
   * Only weekUnit and monthUnit are checked for; any other value is handled as a day.
   */
  var period = dayUnit
  /**
   * Anchor for both the labels and the range checks; labels run back in time from here.
   */
  var baseTime = System.currentTimeMillis()
  /**
   * Nothing in this class fills this list, yet the builder reads only it, so it must hold the
   * records before refreshStatistics is called.
   */
  var cachedFinishes = ArrayList<TaskFinishLitePalData>() // 统计时使用的完成记录

  // 下面都是数据相关 -----------------------------------------------------------------------------------------------------

  // 触发器变化时重新获取数据
  val finishesLiveData = Transformations.switchMap(taskFinishTrigger, FinishTaskMapper)
  /**
   * The trigger value itself is ignored; each new value just rebuilds the statistics from the
   * current state.
   */
  val statisticsLiveData = Transformations.switchMap(statTrigger) {
    liveData<StatTimeData> {
      StatisticsDataBuilder(this@StatisticsViewModel, this).build()
    }
  }

  // 根据 period 类型（week/month/day）从 baseTime 往前生成对应的时间标签
  fun buildTimeLabels(): Array<String> {
    val times = ArrayList<String>()
    var curTimeInMillis = baseTime
    // Week and day give 7 labels, month gives 12 (one plus 11 loop steps); earlier labels are
    // inserted at index 0, so the list runs oldest first and ends on baseTime.
    if (period == weekUnit) {
      // 周
      times.add(SimpleDateFormat("M月第F周", Locale.getDefault()).format(curTimeInMillis))
      for (i in 0..5) {
        curTimeInMillis -= 7 * dayMillis
        times.add(0, SimpleDateFormat("M月第F周", Locale.getDefault()).format(curTimeInMillis))
      }
    } else if (period == monthUnit) {
      // 月
      times.add(SimpleDateFormat("yy年M月", Locale.getDefault()).format(curTimeInMillis))
      // 先移到本月最后一天，每次减去本月天数才正好落在上个月（从月初往回减会跳过一个月）
      curTimeInMillis += (daysInMonth(formatTime("yyyy", curTimeInMillis).toInt(), formatTime("M", curTimeInMillis).toInt()) - formatTime("d", curTimeInMillis).toInt()) * dayMillis
      for (i in 0..10) {
        val days = daysInMonth(
          formatTime("yyyy", curTimeInMillis).toInt(),
          formatTime("M", curTimeInMillis).toInt()
        )
        curTimeInMillis -= days * dayMillis
        times.add(0, formatTime("yy年M月", curTimeInMillis))
      }
    } else {
      // 天
      times.add(SimpleDateFormat("M月d", Locale.getDefault()).format(curTimeInMillis))
      for (i in 0..5) {
        curTimeInMillis -= dayMillis
        times.add(0, SimpleDateFormat("M月d", Locale.getDefault()).format(curTimeInMillis))
      }
    }
    return times.toTypedArray()
  }

  // 判断时间是否在统一时间段内 -- pattern用来格式化时间，使其转换为对应的格式；time是传入的时间戳；range是从baseTime往前推的毫秒数
  fun isInRange(pattern: String, time: Long, range: Long): Boolean {
    // As every pattern starts with yyyy, the parsed integers keep time order across year ends.
    // Example with yyyyMM: year*100+month of the record must lie between the values for baseTime
    // minus range and baseTime.
    val beginTime = SimpleDateFormat(pattern, Locale.getDefault()).format(time).toInt()
    return beginTime >= SimpleDateFormat(pattern, Locale.getDefault()).format(baseTime - range).toInt() && beginTime <= SimpleDateFormat(pattern, Locale.getDefault()).format(baseTime).toInt()
  }

  // 判断时间是否在同一时间段内 -- pattern用来格式化时间，使其转换为对应的格式；time是传入的时间戳
  fun isSamePeriod(pattern: String, time: Long): Boolean {
    // With yyyyMMF, days 1–7 of a month share week 1, days 8–14 week 2, and so on, so a week never
    // crosses a month.
    val beginTime = SimpleDateFormat(pattern, Locale.getDefault()).format(time).toInt()
    return beginTime == SimpleDateFormat(pattern, Locale.getDefault()).format(baseTime).toInt()
  }

  // 传入时间戳，触发 finishesLiveData
  fun refreshFinishes(time: Long) {
    taskFinishTrigger.value = time
  }

  // 传入时间戳，触发 statisticsLiveData
  fun refreshStatistics(time: Long) {
    statTrigger.value = time
  }

  // 保留两位小数
  fun roundToTwoDecimals(number: Float): Float {
    val numberFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)) // 小数点固定为 "."，toFloat 才能解析
    // FLOOR cuts rather than rounds: 25 / 60 = 0.41666667 becomes 0.4167 after setScale and then
    // 0.41, not 0.42.
    numberFormat.roundingMode = RoundingMode.FLOOR
    // 先按四位小数去掉 Float 的误差（0.58f 实为 0.57999998，1f + 0.58f 为 1.5799999），再向下取两位
    return numberFormat.format(number.toBigDecimal().setScale(4, RoundingMode.HALF_UP)).toFloat()
  }

  // 查询全部完成记录
  object FinishTaskMapper : Function<Long, LiveData<ArrayList<TaskFinishLitePalData>>> {
    /**
     * switchMap drops the previous result, and each trigger starts a new query in the context
     * Dispatchers.IO.
     */
    override fun apply(input: Long): LiveData<ArrayList<TaskFinishLitePalData>> = liveData(Dispatchers.IO) {
      // The input timestamp is not used; every trigger queries all finish records again.
      AllTaskFinishFetcher(this).fetch()
    }
  }
}
