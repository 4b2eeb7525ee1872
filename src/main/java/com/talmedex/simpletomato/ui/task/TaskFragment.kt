/*
 * Lists tasks as cards and keeps the list in step with storage and the details screen. The adapter
 * is built on viewModel.taskList, so every change edits that list in place and then notifies the
 * adapter at the matching position. Reloads go through viewModel.trigger: setting it starts a
 * fetch whose result replaces the list's contents, at view setup and on each update event. Tapping
 * a card opens the details screen, whose delete result removes that card here.
 */
package com.talmedex.simpletomato.ui.task

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AnimationWrapperAdapter
import app.animation.BaseAnimationAdapter
import app.base.BaseBindingFragment
import app.binding.TaskFragmentBinding
import app.constants.AppConstants
import app.task.list.MessageEvent
import app.task.list.TaskItemAdapter
import app.task.list.TaskListViewModel
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskFragment : BaseBindingFragment<TaskFragmentBinding>() {

  private val viewModel by lazy { ViewModelProvider(this).get(TaskListViewModel::class.java) }
  /**
   * Built on viewModel.taskList; the code below only clears, refills, adds to and removes from
   * that list.
   */
  private val adapter by lazy { TaskItemAdapter(R.layout.item_task, viewModel.taskList) }

  // 详情页删除任务后带回 requestCode、"delete" 和卡片位置
  private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    val data = result.data
    if (result.resultCode == AppConstants.requestCode && data?.getStringExtra(AppConstants.argOne) == "delete") {
      // The position is the one openTask sent; a missing extra falls back to 0.
      val position = data.getIntExtra(AppConstants.argTwo, 0)
      viewModel.taskList.removeAt(position)
      adapter.notifyItemRemoved(position)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered here and unregistered in onDestroy, so events can arrive between the fragment's
    // views too.
    EventBus.getDefault().register(this)
  }

  override fun initViews() {
    binding.taskTimeText.text = viewModel.formatCurrentTime("yyyy年MM月dd日")
    adapter.setOnItemClickListener { _, _, position -> openTask(position) }
    binding.taskCardList.layoutManager = LinearLayoutManager(requireContext())
    binding.taskCardList.adapter = AnimationWrapperAdapter(adapter)
    binding.taskCardList.itemAnimator = BaseAnimationAdapter()
    binding.addTaskButton.setOnClickListener { addTask() }
    viewModel.tasksLiveData.observe(viewLifecycleOwner) { tasks ->
      viewModel.taskList.clear()
      viewModel.taskList.addAll(tasks)
      // The whole list changed, so every card is redrawn.
      adapter.notifyDataSetChanged()
    }
    // First load; the event handler below sets the same trigger for each reload.
    viewModel.trigger.value = System.currentTimeMillis()
  }

  // 新任务：随机颜色，专注 25 分钟（下标 24），休息 5 分钟
  private fun addTask() {
    val task = TaskLitePalData(
      color = AppConstants.colors.random(),
      creationTime = viewModel.formatCurrentTime("yyyy-MM-dd HH:mm"),
      tomatoDuration = 24,
      restDuration = 5
    )
    task.save()
    viewModel.taskList.add(task)
    // Appended at the end: with three tasks the new one is index 3.
    adapter.notifyItemInserted(viewModel.taskList.size - 1)
  }

  private fun openTask(position: Int) {
    val bundle = Bundle().apply {
      putSerializable(AppConstants.argOne, viewModel.taskList[position])
      putInt(AppConstants.argTwo, position)
    }
    // Task and position go in a Bundle that travels as the argOne extra.
    detailsLauncher.launch(Intent(requireContext(), TaskDetailsActivity::class.java).putExtra(AppConstants.argOne, bundle))
  }

  // 详情页每次保存后重新读取任务列表
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: MessageEvent) {
    if (event.isUpdate) viewModel.trigger.value = System.currentTimeMillis()
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }
}
