/*
 * Runs the tomato countdown screen: it reads work minutes, rest minutes and an auto-continue flag
 * from the launching intent, and hands them to the play/pause listener and the clock's finish
 * listener. Settings are loaded once through a lazy, and that single cached object is shared: the
 * settings dialog changes and saves it, while CountdownFinishListener reads it through getSettings
 * when a countdown ends. The alarm MediaPlayer is also created lazily and is released in
 * onDestroy. Back navigation asks for confirmation unless the clock has finished or flipped.
 */
package com.talmedex.simpletomato.ui.task

import android.app.AlertDialog
import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.edit
import com.talmedex.simpletomato.R
import com.talmedex.simpletomato.SimpleTomatoAppliction
import com.bitvale.switcher.SwitcherX
import com.google.gson.Gson
import app.base.BaseBindingActivity
import app.binding.ActivityCountDownBinding
import app.constants.AppConstants
import app.ui.widget.ConfirmDialogHelper
import app.util.model.CountDownSettingData

class CountdownActivity : BaseBindingActivity<ActivityCountDownBinding>() {

    /**
     * Reads the saved preferences on first access only; later toggles change this in-memory
     * object, which saveSetting then writes back whole.
     */
    private val settingLazy = lazy { DefaultSettingProvider.loadSettings() }

    /**
     * Created on first use from the raw alarm_clock resource.
     */
    private val alarmPlayerLazy = lazy { MediaPlayer.create(this, R.raw.alarm_clock) }

    override fun setupViews() {
        // Defaults are 25 work minutes and 0 rest minutes; a rest of 0 makes the finish listener
        // skip the rest phase entirely.
        val min = intent.getIntExtra(AppConstants.argOne, 25)
        val restMin =
            intent.getIntExtra(AppConstants.argTwo, 0)
        val isAuto = intent.getBooleanExtra(AppConstants.argThree, false)
        binding.apply {

            closeButton.setOnClickListener {
                onBackPressed()
            }
            // Minutes to milliseconds, for example 25 * 60 * 1000 = 1,500,000 ms.
            clockView.setCountDownTime(min * 60 * 1000L)
            playPauseButton.setOnClickListener(
                StartPauseClickListener(
                    this,
                    this@CountdownActivity,
                    min,
                    restMin,
                    isAuto
                )
            )

            // Applies the saved keep-screen-on choice as soon as the screen opens, before the user
            // touches the dialog.
            if (settingLazy.value.isBright) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            clockView.setCountDownListener(
                CountdownFinishListener(
                    this,
                    this@CountdownActivity,
                    min,
                    restMin,
                    isAuto
                )
            )
            filterButton.setOnClickListener {
                val setting = settingLazy.value
                // Each ConfirmCallback slot serves as one switch's handler: onConfirm for
                // keep-screen-on, onCancel for sound and onDismiss for vibration, and each one
                // saves immediately.
                val listener = object : ConfirmDialogHelper.ConfirmCallback {
                    override fun onConfirm(isChecked: Boolean) {
                        if (isChecked) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                        settingLazy.value.isBright = isChecked
                        saveSetting(settingLazy.value)
                    }

                    override fun onCancel(isChecked: Boolean) {
                        settingLazy.value.isSoundEffectOpen = isChecked
                        saveSetting(settingLazy.value)
                    }

                    override fun onDismiss(isChecked: Boolean) {
                        settingLazy.value.isShock = isChecked
                        saveSetting(settingLazy.value)
                    }
                }
                // 倒计时设置弹窗：常亮、震动、音效三个开关
                val builder = AlertDialog.Builder(this@CountdownActivity, R.style.transparentDialog)
                val dialogView = LayoutInflater.from(SimpleTomatoAppliction.getContext())
                    .inflate(R.layout.dialog_count_down_setting, null, false)
                builder.setView(dialogView)
                val alwaysBrightSwitcher = dialogView.findViewById<SwitcherX>(R.id.always_bright_sx)
                alwaysBrightSwitcher.setChecked(setting.isBright)
                // setting is the same object as settingLazy.value, so the finish listener sees a
                // change as soon as the switch moves.
                alwaysBrightSwitcher.setOnCheckedChangeListener { checked ->
                    setting.isBright = checked
                    listener.onConfirm(checked)
                }
                val shockSwitcher = dialogView.findViewById<SwitcherX>(R.id.shock_sx)
                shockSwitcher.setChecked(setting.isShock)
                shockSwitcher.setOnCheckedChangeListener { checked ->
                    setting.isShock = checked
                    listener.onDismiss(checked)
                }
                val soundEffectSwitcher = dialogView.findViewById<SwitcherX>(R.id.sound_effect_sx)
                soundEffectSwitcher.setChecked(setting.isSoundEffectOpen)
                soundEffectSwitcher.setOnCheckedChangeListener { checked ->
                    setting.isSoundEffectOpen = checked
                    listener.onCancel(checked)
                }
                builder.show()
            }
        }
    }

    /**
     * Serializes the whole settings object to JSON under countDownSettingKey, the key
     * DefaultSettingProvider.loadSettings reads; core-ktx edit applies the write asynchronously.
     */
    private fun saveSetting(countDownSettingData: CountDownSettingData) {
        val sharedPreferences = SimpleTomatoAppliction.getContext()
            .getSharedPreferences(AppConstants.spSignKey, Context.MODE_PRIVATE)
        sharedPreferences.edit {
            putString(AppConstants.countDownSettingKey, Gson().toJson(countDownSettingData))
        }
    }

    /**
     * Stops, resets and releases the player before the superclass teardown; calling getAlarmPlayer
     * here creates the player if the alarm never rang.
     */
    override fun onDestroy() {
        getAlarmPlayer().stop()
        getAlarmPlayer().reset()
        getAlarmPlayer().release()
        super.onDestroy()
    }

    /**
     * Returns the settings cached by the activity passed in, which need not be the receiver.
     */
    fun getSettings(activity: CountdownActivity) = activity.settingLazy.value

    fun getAlarmPlayer() = alarmPlayerLazy.value

    /**
     * true starts the clock and shows the stop icon; false stops it and shows the play icon.
     */
    fun setRunning(start: Boolean) {
        if (start) {
            binding.playPauseButton.setImageResource(R.mipmap.count_down_stop)
            binding.clockView.start()
        } else {
            binding.clockView.stop()
            binding.playPauseButton.setImageResource(R.mipmap.count_down_paly)
        }
    }

    override fun onBackPressed() {
        // A finished or flipped clock leaves without asking; otherwise a dialog warns that the
        // unfinished tomato won't count, and only its exit action runs the superclass back
        // handling.
        if (binding.clockView.finished || binding.clockView.flipped) {
            super.onBackPressed()
        } else {
            ConfirmDialogHelper.show(
                ConfirmDialogHelper.INSTANCE, this@CountdownActivity, null, "未完成的番茄钟将不计数",
                { super.onBackPressed() }, null, "退 出", "继 续", 18
            )
        }

    }
}
