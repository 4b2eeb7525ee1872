/*
 * Exercises the task list and details screens from MainActivity onward. Saved tasks show as tinted
 * cards, the add button saves a new task, and a card opens its details with the task in the
 * Intent. Edits are stored at once and the card follows, a confirmed delete removes the row and
 * the card, and start hands the durations to the countdown. openTaskList and waitFor, at the end,
 * are also used by other tests in this package. waitFor lets real time pass between main looper
 * idles, and details screens opened here are destroyed after each test.
 */
package com.talmedex.simpletomato.ui.task

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Color
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import app.adapter.AnimationWrapperAdapter
import app.animation.BaseAnimationAdapter
import app.constants.AppConstants
import app.task.list.TaskItemAdapter
import app.task.list.TaskListViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmedex.simpletomato.MainActivity
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {

  /**
   * Clock index 24 is shown as 25 分钟 and rest 5 as 5 分钟; save gives the returned task its database
   * id.
   */
  private fun task(name: String = "读书") =
    TaskLitePalData("#5fc87d", name, 3, 24, 5, "2024-01-02 08:00", false).apply { save() }

  private fun card(fragment: TaskFragment, i: Int, id: Int) =
    fragment.binding.taskCardList.getChildAt(i).findViewById<TextView>(id).text.toString()

  // EventBus outlives a test: details screens left open would take later tests' events.
  private val detailsScreens = mutableListOf<ActivityController<TaskDetailsActivity>>()
  @After fun closeDetailsScreens() { detailsScreens.forEach { it.destroy() } }

  // Opens the first card and starts the details screen with the Intent it launched.
  private fun open(fragment: TaskFragment): TaskDetailsActivity {
    fragment.binding.taskCardList.getChildAt(0).performClick()
    // nextStartedActivity removes the Intent the card click recorded, so a later call does not
    // return it again.
    val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
    return Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().also { detailsScreens += it }.get()
  }

  @Test
  fun listShowsEachSavedTaskAsACard() {
    task()
    val fragment = openTaskList(1)
    val list = fragment.binding.taskCardList
    assertTrue((list.adapter as AnimationWrapperAdapter).adapter is TaskItemAdapter)
    assertTrue(list.itemAnimator is BaseAnimationAdapter)
    assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(Date()), fragment.binding.taskTimeText.text)
    assertEquals("读书", card(fragment, 0, R.id.taskName))
    assertEquals("2024-01-02 08:00", card(fragment, 0, R.id.task_data))
    assertEquals("3", card(fragment, 0, R.id.completedCountTV))
    // The card background is tinted with the task's color in SRC_IN mode.
    assertEquals(PorterDuffColorFilter(Color.parseColor("#5fc87d"), PorterDuff.Mode.SRC_IN),
      list.getChildAt(0).background.colorFilter)
  }

  @Test
  fun addButtonSavesANewTaskAndShowsItsCard() {
    val fragment = openTaskList(0)
    fragment.binding.addTaskButton.performClick()
    waitFor { fragment.binding.taskCardList.childCount == 1 }
    val saved = LitePal.findAll(TaskLitePalData::class.java).single()
    assertTrue(saved.color in AppConstants.colors)
    assertTrue(saved.creationTime.isNotEmpty())
    // A new task gets the same values the task helper uses: clock index 24 and rest 5.
    assertEquals(24, saved.tomatoDuration)
    assertEquals(5, saved.restDuration)
  }

  // A new view for the same fragment (detached and attached again) is set up again: header, list and add button.
  @Test
  fun recreatedTaskViewIsSetUpAgain() {
    task()
    val fragment = openTaskList(1)
    fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
    // commitNow runs the detach and the attach at once. The fragment then has a new view, and
    // binding must point to it for the header and add button checks to pass.
    fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(Date()), fragment.binding.taskTimeText.text)
    fragment.binding.addTaskButton.performClick()
    assertEquals(2, LitePal.findAll(TaskLitePalData::class.java).size)
    assertEquals(2, fragment.binding.taskCardList.adapter!!.itemCount)
  }

  @Test
  fun tappingACardOpensItsDetails() {
    val saved = task()
    val details = open(openTaskList(1))
    val bundle = details.intent.getBundleExtra(AppConstants.argOne)!!
    assertEquals(saved.id, (bundle.getSerializable(AppConstants.argOne) as TaskLitePalData).id)
    // argTwo carries the card's position, 0 for the first card; the -1 default would show that it
    // is missing.
    assertEquals(0, bundle.getInt(AppConstants.argTwo, -1))
    assertEquals("读书", details.binding.taskNameInput.text.toString())
    assertEquals("3", details.binding.completedCount.text.toString())
    // Clock index 24 appears as 25 minutes, the spinner index plus one.
    assertEquals("25 分钟", details.binding.clockSpinner.text.toString())
    assertEquals("5 分钟", details.binding.restSpinner.text.toString())
  }

  @Test
  fun editsAreSavedAtOnceAndTheCardFollows() {
    task()
    val fragment = openTaskList(1)
    val details = open(fragment)
    details.binding.taskNameInput.setText("写作")
    (details.binding.bgColorBinding.backgroundGroup.getChildAt(3) as RadioButton).performClick()
    details.binding.clockSpinner.selectItemByIndex(9)
    details.binding.restSpinner.selectItemByIndex(0)
    details.binding.alwaysAutoSwitch.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val saved = LitePal.findAll(TaskLitePalData::class.java).single()
    // Indexes are stored as picked, clock 9 and rest 0, while the completed count 3 and the
    // creation time are kept; the row is compared with the expected task by equals.
    assertEquals(TaskLitePalData(AppConstants.colors[3], "写作", 3, 9, 0, "2024-01-02 08:00", true), saved)
    // The card updates asynchronously, so the test waits for it.
    waitFor { card(fragment, 0, R.id.taskName) == "写作" }
    assertEquals(PorterDuffColorFilter(Color.parseColor(AppConstants.colors[3]), PorterDuff.Mode.SRC_IN),
      fragment.binding.taskCardList.getChildAt(0).background.colorFilter)
  }

  @Test
  fun confirmedDeleteRemovesTheRowAndTheCard() {
    task("a")
    task("b")
    val fragment = openTaskList(2)
    val details = open(fragment)
    details.binding.deleteButton.performClick()
    ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(R.id.dialog_ensure_btn).performClick()
    assertEquals(listOf("b"), LitePal.findAll(TaskLitePalData::class.java).map { it.taskName })
    assertTrue(details.isFinishing)
    val result = shadowOf(details)
    // The details screen's result is handed to the main activity together with its launching
    // Intent, as on a real return, after which the list drops the card.
    shadowOf(fragment.requireActivity()).receiveResult(details.intent, result.resultCode, result.resultIntent)
    waitFor { fragment.binding.taskCardList.childCount == 1 }
    assertEquals("b", card(fragment, 0, R.id.taskName))
  }

  @Test
  fun startHandsTheTaskTimesToTheCountdown() {
    TaskLitePalData("#5fc87d", "读书", 0, 24, 5, "", true).save()
    val details = open(openTaskList(1))
    details.binding.startButton.performClick()
    val intent: Intent = shadowOf(details).nextStartedActivity
    assertEquals(CountdownActivity::class.java.name, intent.component!!.className)
    // Clock index 24 becomes 25 minutes in argOne, rest 5 goes in argTwo and the auto flag in
    // argThree.
    assertEquals(25, intent.getIntExtra(AppConstants.argOne, -1))
    assertEquals(5, intent.getIntExtra(AppConstants.argTwo, -1))
    assertTrue(intent.getBooleanExtra(AppConstants.argThree, false))
  }
}

// Starts the main screen (privacy dialog already agreed) and waits until the task list has loaded.
internal fun openTaskList(cards: Int): TaskFragment {
  // The preferences file and the key share the isFirstKey name.
  RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.isFirstKey, 0).edit()
    .putBoolean(AppConstants.isFirstKey, false).commit()
  val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
  // A ViewModelProvider on the fragment returns the instance the fragment itself holds, so this
  // LiveData is the one the list loads from.
  val loaded = ViewModelProvider(fragment).get(TaskListViewModel::class.java).tasksLiveData
  // Waiting for a loaded value as well as the card count matters when cards is 0, because an empty
  // list also has no children before loading.
  waitFor { loaded.value != null && fragment.binding.taskCardList.childCount == cards }
  return fragment
}

internal fun waitFor(condition: () -> Boolean) {
  // The deadline is 5 s of real time, and the condition is checked after each idle, so a condition
  // met on the last step still passes.
  val end = System.currentTimeMillis() + 5000
  while (true) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    if (condition()) return
    assertTrue("timed out", System.currentTimeMillis() < end)
    // Real sleeps let work outside the main looper move on between idles.
    Thread.sleep(20)
  }
}
