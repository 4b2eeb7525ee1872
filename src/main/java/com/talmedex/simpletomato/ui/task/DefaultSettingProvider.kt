/*
 * Loads the countdown settings that CountdownActivity saves as JSON in private SharedPreferences
 * and parses them with Gson. Until something is saved, a built-in JSON turns keep-screen-on,
 * vibration and sound all on.
 */
package com.talmedex.simpletomato.ui.task

import android.content.Context
import com.talmedex.simpletomato.SimpleTomatoAppliction
import com.google.gson.Gson
import app.constants.AppConstants
import app.util.model.CountDownSettingData

object DefaultSettingProvider {
    fun loadSettings(): CountDownSettingData {
        val json = SimpleTomatoAppliction.getContext()
            .getSharedPreferences(AppConstants.spSignKey, Context.MODE_PRIVATE)
            .getString(
                AppConstants.countDownSettingKey,
                "{\n \n\"isBright\":true,\n\"isShock\":true,\n\"isSoundEffectOpen\":true\n\n}"
            )

        return Gson().fromJson(json, CountDownSettingData::class.java)
    }
}
