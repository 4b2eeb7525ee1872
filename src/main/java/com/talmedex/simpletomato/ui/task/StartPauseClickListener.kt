/*
 * Toggles the countdown on each tap: a paused clock is started and a running one is stopped,
 * through CountdownActivity.setRunning.
 */
package com.talmedex.simpletomato.ui.task

import android.view.View
import app.binding.ActivityCountDownBinding

class StartPauseClickListener(
    private val binding: ActivityCountDownBinding,
    private val activity: CountdownActivity,
    min: Int,
    restMin: Int,
    isAuto: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setRunning(binding.clockView.paused)
    }
}
