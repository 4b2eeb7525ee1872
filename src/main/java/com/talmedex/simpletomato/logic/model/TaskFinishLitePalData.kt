/*
 * A LitePal-persisted, Serializable record of one finished task: its name, tomato duration and
 * finish time.
 */
package com.talmedex.simpletomato.logic.model

import java.io.Serializable
import org.litepal.crud.LitePalSupport

data class TaskFinishLitePalData(
    var taskName: String = "",
    var tomatoDuration: Float = 0f,
    var finishTime: Long = 0L
) : LitePalSupport(), Serializable {
    val id: Long = 0
}
