/*
 * Handles a countdown reaching zero: it stops the clock, may ring the alarm, loads the next
 * phase's length into the clock, posts a count event when a tomato completes, shows a toast, may
 * vibrate and, with isAuto, restarts through the play button. With restMin > 0 the clock's flipped
 * flag picks whether work time or rest time is loaded next. With no rest, every finish counts one
 * tomato and reloads work time.
 */
package com.talmedex.simpletomato.ui.task

import android.content.Context
import android.os.Vibrator
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.ui.widget.ClockView
import app.binding.ActivityCountDownBinding
import app.task.list.MessageCountEvent
import org.greenrobot.eventbus.EventBus
import util.toast.showToast

class CountdownFinishListener(
    private val binding: ActivityCountDownBinding,
    private val activity: CountdownActivity,
    private val min: Int,
    private val restMin: Int,
    private val isAuto: Boolean
) : ClockView.CountDownListener {
    override fun finish() {
        // Stopping first resets the button to its play icon, so the auto restart at the end goes
        // through the normal toggle.
        activity.setRunning(false)
        val isSoundOpen = activity.getSettings(activity).isSoundEffectOpen
        if (isSoundOpen) {
            // 播放默认铃声
            val player = activity.getAlarmPlayer()
            player.start()
        }
        // Example with min 25 and restMin 5: flipped false reloads 1,500,000 ms on a red
        // background; flipped true counts one tomato and loads 300,000 ms on a green background.
        val message = if (this.restMin > 0) {
            val clockView = binding.clockView
            if (!clockView.flipped) {
                // 翻转重置
                clockView.countDownMillis = this.min * 60 * 1000L
                // Resetting the rotation and invalidating redraws the dial from its start for the
                // new duration.
                clockView.dialRotation = 0f
                clockView.invalidate()
                // 休息结束
                binding.contentLayout.setBackgroundResource(R.color.red_color)
                "你休息够了，开始下一个番茄钟吧"
            } else {
                // 翻转重置
                clockView.countDownMillis = this.restMin * 60 * 1000L
                clockView.dialRotation = 0f
                clockView.invalidate()
                // 数量加一
                EventBus.getDefault().post(MessageCountEvent(1))
                // 一个番茄钟完成，开始休息
                binding.contentLayout.setBackgroundResource(R.color.st_green)
                "恭喜，你成功完成了一个番茄钟"
            }
        } else {
            // 一个番茄钟完成
            EventBus.getDefault().post(MessageCountEvent(1))
            // 翻转重置
            binding.clockView.countDownMillis = this.min * 60 * 1000L
            binding.clockView.dialRotation = 0f
            binding.clockView.invalidate()
            binding.contentLayout.setBackgroundResource(R.color.red_color)
            "恭喜，你成功完成了一个番茄钟"
        }
        showToast(message)
        // When enabled, vibrates for 1000 ms.
        if (activity.getSettings(activity).isShock) {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(1000)
        }

        if (this.isAuto) {
            // Simulates a tap, so StartPauseClickListener calls setRunning with the clock's
            // current paused state.
            binding.playPauseButton.callOnClick()
        }
    }
}
