/*
 * A LitePal-persisted, Serializable task definition holding color, name, completed clock count,
 * work and rest durations, creation time and an isAuto flag.
 */
package com.talmedex.simpletomato.logic.model

import java.io.Serializable
import org.litepal.crud.LitePalSupport

data class TaskLitePalData(
    var color: String = "",
    var taskName: String = "",
    var completeClock: Int = 0,
    var tomatoDuration: Int = 0,
    var restDuration: Int = 0,
    var creationTime: String = "",
    var isAuto: Boolean = false
) : LitePalSupport(), Serializable {
    val id: Long = 0
}
