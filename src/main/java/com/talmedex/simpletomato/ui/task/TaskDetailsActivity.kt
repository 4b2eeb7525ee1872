/*
 * Shows and edits one task passed in the launching intent's bundle, writing each change straight
 * to the LitePal database. The auto switch, name input, duration spinners and colour buttons each
 * build a sparse TaskLitePalData holding only the changed field and hand it to saveTask, which
 * updates the row by id and posts a MessageEvent with the list position. Delete removes the row
 * and returns "delete" plus the position as the result, while start opens CountdownActivity with
 * the chosen minutes. Incoming MessageCountEvents add finished tomatoes to the count and log a
 * TaskFinishLitePalData record.
 */
package com.talmedex.simpletomato.ui.task

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.TextWatcher
import android.transition.Transition
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.core.view.get
import app.base.BaseBindingActivity
import app.binding.ActivityTaskDetailsBinding
import app.constants.AppConstants
import app.task.list.MessageCountEvent
import app.task.list.MessageEvent
import app.ui.widget.ConfirmDialogHelper
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import com.skydoves.powerspinner.PowerSpinnerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import app.switcher.anim.setSwitcherChecked

class TaskDetailsActivity : BaseBindingActivity<ActivityTaskDetailsBinding>() {

  /**
   * In-memory copy of the task; the switch and completion handlers keep isAuto and completeClock
   * in step, but name, duration and colour edits go only to the database, so those fields here can
   * lag behind.
   */
  lateinit var taskLitePalData: TaskLitePalData
  /**
   * List index received from the caller, echoed in the delete result and in every MessageEvent; it
   * is 0 when the bundle lacks it.
   */
  var position = 0
    private set
  /**
   * Set by finishAfterTransition so the return transition's end does not show the controls again
   * while leaving.
   */
  private var finishing = false

  @SuppressLint("Range")
  override fun setupViews() {
    // Needed for onMessageEvent to receive events; paired with the unregister in onDestroy.
    EventBus.getDefault().register(this)

    // The bundle must carry a serialized TaskLitePalData under argOne, otherwise the cast to a
    // non-null type throws.
    taskLitePalData = intent.getBundleExtra(AppConstants.argOne)?.getSerializable(AppConstants.argOne) as TaskLitePalData

    position = intent.getBundleExtra(AppConstants.argOne)?.getInt(AppConstants.argTwo) ?: 0

    window.setBackgroundDrawableResource(R.drawable.bkcolor)

    // Applied before the listener below is attached, so this initial state is not saved back.
    binding.alwaysAutoSwitch.setSwitcherChecked(taskLitePalData.isAuto)

    binding.alwaysAutoSwitch.setOnCheckedChangeListener { isChecked ->
      taskLitePalData.isAuto = isChecked
      //根据用户选择修改切换开关逻辑
      val updateTask = TaskLitePalData().apply {
        this.isAuto = isChecked
        // LitePal's update skips fields holding default values, so false must be written
        // explicitly through setToDefault.
        if (!isChecked) setToDefault(TaskLitePalData::isAuto.name)
      }
      saveTask(updateTask)
    }

    // SRC_IN replaces the drawable's colour with the task colour while keeping its shape;
    // parseColor throws on a malformed colour string.
    binding.taskLayout.background.colorFilter = PorterDuffColorFilter(Color.parseColor(taskLitePalData.color),
      PorterDuff.Mode.SRC_IN)
    //进行任务信息数据的页面展示
    binding.taskNameInput.setText(taskLitePalData.taskName)
    binding.taskDataText.setText(taskLitePalData.creationTime)
    //根据用户输入修改数据库任务名称
    binding.taskNameInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Saves on every keystroke; the text set above is filled in before this watcher exists, so
      // it is not saved.
      override fun afterTextChanged(s: Editable?) {
        val updateTask = TaskLitePalData().apply {
          taskName = s.toString()
        }
        saveTask(updateTask)
      }
    })
    binding.completedCount.text = "${taskLitePalData.completeClock}"
    binding.clockSpinner.setItems(AppConstants.buildMinuteOptions())
    // Clock index i means i+1 minutes, matching the start button: a stored tomatoDuration of 24
    // selects item 24 and starts a 25-minute countdown.
    binding.clockSpinner.notifyItemSelected(taskLitePalData.tomatoDuration, AppConstants.buildMinuteOptions()[taskLitePalData.tomatoDuration])
    // The rest list has an extra no-rest entry at index 0, so a rest index equals its minutes,
    // e.g. restDuration 5 selects the fifth-minute item.
    binding.restSpinner.notifyItemSelected(taskLitePalData.restDuration, AppConstants.buildMinuteOptions().apply {
      add(0, "不休息")
    }[taskLitePalData.restDuration])
    binding.restSpinner.setItems(AppConstants.buildMinuteOptions().apply {
      add(0, "不休息")
    })

    binding.restSpinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
      val updateTask = TaskLitePalData()
      // Index 0 is the default value, which update would skip, so it is written through
      // setToDefault.
      if (newIndex == 0) {
        updateTask.setToDefault(TaskLitePalData::restDuration.name)
      } else {
        updateTask.restDuration = newIndex
      }
      saveTask(updateTask)
    }
    binding.clockSpinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
      val updateTask = TaskLitePalData()
      // Index 0 stores the default 0, which the start button turns into a 1-minute countdown.
      if (newIndex == 0) {
        updateTask.setToDefault(TaskLitePalData::tomatoDuration.name)
      } else {
        updateTask.tomatoDuration = newIndex
      }
      saveTask(updateTask)
    }
    val colorStr = taskLitePalData.color
    applySpinnerColor(binding.clockSpinner, colorStr)
    applySpinnerColor(binding.restSpinner, colorStr)

    binding.bgColorBinding.backgroundGroup.run {
      // Each button takes the colour at its own index, so colors needs at least childCount
      // entries; the 360dp radius makes the shapes round and only the checked state gets the 2dp
      // white ring.
      for (index in 0 until childCount) {
        val radioButton = getChildAt(index) as RadioButton
        val color = Color.parseColor(AppConstants.colors[index])
        val button = StateListDrawable().apply {
          addState(intArrayOf(android.R.attr.state_checked), GradientDrawable().apply {

            setColor(color)
            cornerRadius = TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              360f,
              Resources.getSystem().displayMetrics
            )
            setStroke(
              TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
              ).toInt(), Color.parseColor("#FFFFFF")
            )
          })

          addState(
            intArrayOf(), GradientDrawable().apply {

              setColor(color)
              cornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, Resources.getSystem().displayMetrics)

            })
        }
        radioButton.background = button
      }
    }

    binding.bgColorBinding.backgroundGroup.run {
      // The stored colour must be one of AppConstants.colors for this lookup to find a button.
      val checkedIndex = AppConstants.colors.indexOf(taskLitePalData.color)
      // Done before the listener is attached, so restoring the selection does not trigger a save.
      clearCheck()
      (this[checkedIndex] as RadioButton).isChecked = true

      setOnCheckedChangeListener { radioGroup, id ->
        val index = radioGroup.indexOfChild(delegate.findViewById<View>(id))

        val taskUpdateData = TaskLitePalData().apply {
          color = AppConstants.colors[index]
        }
        saveTask(taskUpdateData)
        binding.taskLayout.background.colorFilter = PorterDuffColorFilter(
          Color.parseColor(AppConstants.colors[index]),
          PorterDuff.Mode.SRC_IN
        )
        applySpinnerColor(binding.clockSpinner, AppConstants.colors[index])
        applySpinnerColor(binding.restSpinner, AppConstants.colors[index])
      }

    }

    binding.deleteButton.setOnClickListener {
      ConfirmDialogHelper.show(ConfirmDialogHelper.INSTANCE, this, null, "是否确认删除？",
        {
          // Runs only from the dialog's confirm action; the result lets the caller drop the entry
          // at position.
          LitePal.delete(TaskLitePalData::class.java, taskLitePalData.id)
          setResult(AppConstants.requestCode, Intent()
            .putExtra(AppConstants.argOne, "delete")
            .putExtra(AppConstants.argTwo, position))
          finishAfterTransition()
        }, null, "删 除", null, 82)
    }
    binding.startButton.setOnClickListener {
      // 在这里处理开始按钮点击事件
      val intent = Intent(this, CountdownActivity::class.java).apply {
        // Minutes come from the spinner indices, not the stored task, so unsaved selections still
        // apply.
        val selectedTimeInMinutes = binding.clockSpinner.selectedIndex + 1
        val selectedRestTimeInMinutes = binding.restSpinner.selectedIndex
        putExtra(AppConstants.argOne, selectedTimeInMinutes)
        putExtra(AppConstants.argTwo, selectedRestTimeInMinutes)
        putExtra(AppConstants.argThree, taskLitePalData.isAuto)
      }
      startActivity(intent)
    }
    binding.backButton.setOnClickListener {
      finishAfterTransition()
    }

    // Controls are hidden while the shared element moves and shown again only if the activity is
    // not finishing.
    window.sharedElementReturnTransition.addListener(object : Transition.TransitionListener {
      override fun onTransitionStart(transition: Transition) {
        setButtonsVisible(false)
      }

      override fun onTransitionEnd(transition: Transition) {
        if (finishing.not()) {
          setButtonsVisible(true)
        }
      }

      override fun onTransitionCancel(transition: Transition) {
      }

      override fun onTransitionPause(transition: Transition) {
      }

      override fun onTransitionResume(transition: Transition) {
      }

    })
  }

  /**
   * A count of 0 is ignored; with completeClock 3 and count 2 the screen and row show 5, and one
   * finish record is saved with the current name, clock minutes and timestamp, whatever the count.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: MessageCountEvent) {
    if (event.count != 0) {
      val count = taskLitePalData.completeClock + event.count
      taskLitePalData.completeClock = count
      binding.completedCount.text = count.toString()
      val updateTask = TaskLitePalData().apply {
        completeClock = count
      }
      saveTask(updateTask)

      TaskFinishLitePalData(
        binding.taskNameInput.text.toString(),
        (binding.clockSpinner.selectedIndex + 1).toFloat(),
        System.currentTimeMillis()
      ).save()
    }
  }

  override fun onResume() {
    super.onResume()
  }

  override fun finishAfterTransition() {
    // Set before super so the transition listener already sees it when the return transition ends.
    finishing = true
    super.finishAfterTransition()
  }

  fun setButtonsVisible(flag: Boolean) {
    // INVISIBLE keeps the views' layout space, so the screen does not reflow during the
    // transition.
    val visibility = if (flag) View.VISIBLE else View.INVISIBLE
    binding.deleteButton.visibility = visibility
    binding.startButton.visibility = visibility
    binding.bgColorBinding.backgroundGroup.visibility = visibility
    binding.bgText.visibility = visibility
    binding.restSpinner.visibility = visibility
    binding.clockSpinner.visibility = visibility
  }

  fun applySpinnerColor(psv: PowerSpinnerView, color: String) {
    psv.setBackgroundColor(Color.parseColor(color))
    psv.spinnerPopupBackgroundColor = Color.parseColor(color)
  }

  /**
   * Only the non-default fields set on taskData are written to the row with this task's id; every
   * edit then posts a MessageEvent carrying the position and id.
   */
  fun saveTask(taskData: TaskLitePalData) {
    taskData.update(taskLitePalData.id)
    EventBus.getDefault().post(MessageEvent(true, position, taskLitePalData.id))
  }

  override fun onDestroy() {
    // Unregisters before super so no event reaches a destroyed activity.
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }
}
