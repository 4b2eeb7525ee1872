/*
 * Shows finish-record statistics for one day, week or month around viewModel.baseTime. Loading
 * runs as a chain: refreshFinishes fills finishesLiveData, whose observer caches the records and
 * calls refreshStatistics, which publishes statisticsLiveData for showStatistics to draw. The
 * radio group picks the unit and the arrows move baseTime; both only recompute from the cached
 * records, while resume and pull-to-refresh reload them.
 */
package com.talmedex.simpletomato.ui.statistics

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import app.binding.StatisticsFragmentBinding
import app.statistics.StatisticsViewModel
import app.util.model.StatTimeData
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.ui.setting.SettingActivity
import java.util.Calendar

class StatisticsFragment : BaseBindingFragment<StatisticsFragmentBinding>() {

  /**
   * Scoped to this fragment, so the tests get the same instance through
   * ViewModelProvider(fragment).
   */
  private val viewModel by lazy { ViewModelProvider(this).get(StatisticsViewModel::class.java) }

  override fun initViews() {
    binding.statRefreshLayout.setOnRefreshListener { viewModel.refreshFinishes(System.currentTimeMillis()) }
    // The month tab counts by week and the year tab by month; any other id, the day tab included,
    // counts by day.
    binding.statRadioGroup.setOnCheckedChangeListener { _, checkedId ->
      viewModel.period = when (checkedId) {
        R.id.stat_month_rbtn -> viewModel.weekUnit
        R.id.stat_year_rbtn -> viewModel.monthUnit
        else -> viewModel.dayUnit
      }
      viewModel.refreshStatistics(System.currentTimeMillis())
    }
    binding.timeLeftButton.setOnClickListener { movePeriod(-1) }
    binding.timeRightButton.setOnClickListener { movePeriod(1) }
    binding.statSettingButton.setOnClickListener { startActivity(Intent(requireContext(), SettingActivity::class.java)) }
    viewModel.finishesLiveData.observe(viewLifecycleOwner) { finishes ->
      viewModel.cachedFinishes = finishes
      // Pull-to-refresh ends only here, once the reloaded records arrive.
      binding.statRefreshLayout.isRefreshing = false
      viewModel.refreshStatistics(System.currentTimeMillis())
    }
    viewModel.statisticsLiveData.observe(viewLifecycleOwner) { showStatistics(it) }
  }

  // 每次显示时重新读取完成记录
  override fun onResume() {
    super.onResume()
    viewModel.refreshFinishes(System.currentTimeMillis())
  }

  // 左右箭头按当前统计单位把 baseTime 前后移动一格
  private fun movePeriod(step: Int) {
    val calendar = Calendar.getInstance().apply { timeInMillis = viewModel.baseTime }
    when (viewModel.period) {
      // A week step moves 7 days: step -1 from a Wednesday lands on the previous Wednesday.
      viewModel.weekUnit -> calendar.add(Calendar.DAY_OF_MONTH, 7 * step)
      viewModel.monthUnit -> calendar.add(Calendar.MONTH, step)
      else -> calendar.add(Calendar.DAY_OF_MONTH, step)
    }
    viewModel.baseTime = calendar.timeInMillis
    viewModel.refreshStatistics(System.currentTimeMillis())
  }

  private fun showStatistics(data: StatTimeData) {
    binding.completeCountTv.text = data.tomatoCount.toString()
    binding.completeTimeTv.text = data.tomatoTime
    binding.statAverageTv.text = data.averageCount.toString()
    // The header shows the last category, which the tests expect to be the label of the period
    // holding baseTime.
    binding.dateTv.text = data.categories.last()
    binding.pieChartView.aa_drawChartWithChartModel(
      AAChartModel().chartType(AAChartType.Pie).series(arrayOf(AASeriesElement().name("专注时长").data(data.picArray)))
    )
    binding.lineChartView.aa_drawChartWithChartModel(
      AAChartModel().chartType(AAChartType.Column).categories(data.categories).series(arrayOf(AASeriesElement().name("番茄数").data(data.lineArray)))
    )
  }
}
