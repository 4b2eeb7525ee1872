package com.talmedex.simpletomato.ui.task

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.adapter.AnimationWrapperAdapter
import app.constants.AppConstants
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRulesTest {

  // Each edit writes only its own field; zero and false are written through setToDefault.
  @Test
  fun updatesWriteOnlyTheirFieldAndDefaultsWhenSetToDefault() {
    val task = TaskLitePalData("#5fc87d", "读书", 3, 24, 5, "t", true).apply { save() }
    val bundle = Bundle().apply { putSerializable(AppConstants.argOne, task) }
    val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra(AppConstants.argOne, bundle)
    val screen = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup()
    val details = screen.get()
    details.binding.clockSpinner.selectItemByIndex(0)
    details.binding.restSpinner.selectItemByIndex(10)
    details.binding.alwaysAutoSwitch.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(TaskLitePalData("#5fc87d", "读书", 3, 0, 10, "t", false), LitePal.findAll(TaskLitePalData::class.java).single())
    screen.destroy() // leaves EventBus, so later tests' events don't reach it
  }

  // Cards show a placeholder for an empty name; only positions past the last animated one slide in,
  // rebound ones are reset in place.
  @Test
  fun cardsShowPlaceholderAndOnlyNewPositionsAnimate() {
    TaskLitePalData("#5fc87d", "", creationTime = "t").save()
    TaskLitePalData("#5fc87d", "b", creationTime = "t").save()
    val fragment = openTaskList(2)
    val list = fragment.binding.taskCardList
    assertEquals("请输入任务名称", list.getChildAt(0).findViewById<TextView>(R.id.taskName).text)
    assertEquals("b", list.getChildAt(1).findViewById<TextView>(R.id.taskName).text)
    val wrapper = list.adapter as AnimationWrapperAdapter
    assertEquals(1, wrapper.lastAnimatedPosition)

    list.getChildAt(0).translationY = 30f
    list.getChildAt(1).translationY = 30f
    wrapper.notifyDataSetChanged()
    // Lay out at once: rebinding happens now, before any animation frame could move the views.
    list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
    list.layout(list.left, list.top, list.right, list.bottom)
    assertEquals(0f, list.getChildAt(0).translationY)
    assertEquals(0f, list.getChildAt(1).translationY)
    assertEquals(1, wrapper.lastAnimatedPosition)

    fragment.binding.addTaskButton.performClick()
    list.scrollToPosition(2)
    waitFor { wrapper.lastAnimatedPosition == 2 }
  }
}
