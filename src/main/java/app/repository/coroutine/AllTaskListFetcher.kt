/*
 * Loads every TaskLitePalData row through LitePal and emits the whole list once into the LiveData
 * scope passed to the constructor.
 */
package app.repository.coroutine

import androidx.lifecycle.LiveDataScope
import com.talmedex.simpletomato.logic.model.TaskLitePalData
import org.litepal.LitePal

class AllTaskListFetcher(private val collector: LiveDataScope<ArrayList<TaskLitePalData>>) {
  suspend fun fetch() {
    val dataList = LitePal.findAll(TaskLitePalData::class.java)
    collector.emit(dataList as ArrayList<TaskLitePalData>)
  }
}
