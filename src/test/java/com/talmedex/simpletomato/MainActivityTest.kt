/*
 * Robolectric tests of the main screen's two pages. One skips the privacy dialog, checks the pager
 * and bottom navigation, then draws the window to a PNG and prints every visible text; the other
 * restores the activity from saved state and checks nothing is set up twice.
 */
package com.talmedex.simpletomato

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.constants.AppConstants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

  // Also the README's start command: prints the screen's texts and writes target/main-screen.png.
  @Test
  fun startsOnTasksAndBottomNavigationSwitchesPages() {
    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.isFirstKey, 0)
    // With the flag false no privacy dialog is shown; commit writes it before the activity starts
    // and reads it.
    prefs.edit().putBoolean(AppConstants.isFirstKey, false).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val binding = activity.binding
    assertEquals(2, binding.viewPager.adapter!!.itemCount)
    assertEquals(0, binding.viewPager.currentItem)
    // Pages change only through the bottom navigation, not by swiping.
    assertFalse(binding.viewPager.isUserInputEnabled)
    assertEquals(2, binding.bottomNav.menu.size())

    binding.bottomNav.selectedItemId = R.id.home_statistics
    // Idling the main looper runs any queued work before currentItem is read.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, binding.viewPager.currentItem)
    binding.bottomNav.selectedItemId = R.id.home_tast
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(0, binding.viewPager.currentItem)

    val root = activity.window.decorView
    // Measuring and laying out by hand gives the views real sizes matching the bitmap.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    printTexts(root)
  }

  // Restored from saved state (a rotation): pages and navigation are set up once, with one privacy dialog.
  @Test
  fun restoredMainScreenIsSetUpOnce() {
    val state = Bundle().also { Robolectric.buildActivity(MainActivity::class.java).setup().saveInstanceState(it) }
    // Counted before the restored start, so only dialogs that start adds are compared.
    val dialogs = ShadowDialog.getShownDialogs().size
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
    // No flag was saved, so the restored activity shows the privacy dialog again, exactly once.
    assertEquals(1, ShadowDialog.getShownDialogs().size - dialogs)
    activity.binding.bottomNav.selectedItemId = R.id.home_statistics
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, activity.binding.viewPager.currentItem)
    // ViewPager2 tags its fragments "f" plus the item id; two tags mean the restored pages were
    // reused, not added again.
    assertEquals(listOf("f0", "f1"), activity.supportFragmentManager.fragments.map { it.tag })
  }

  private fun printTexts(view: View) {
    // Walks the tree depth-first and prints only TextViews that are shown.
    if (view is TextView && view.isShown) println(view.text)
    if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
  }
}
