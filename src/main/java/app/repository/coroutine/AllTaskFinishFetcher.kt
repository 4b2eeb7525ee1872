/*
 * Loads every TaskFinishLitePalData row through LitePal and emits the whole list once into the
 * given LiveData scope; StatisticsViewModel runs it on Dispatchers.IO.
 */
package app.repository.coroutine

import androidx.lifecycle.LiveDataScope
import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData
import org.litepal.LitePal

class AllTaskFinishFetcher(private val collector: LiveDataScope<ArrayList<TaskFinishLitePalData>>) {
  suspend fun fetch() {
    val dataList = LitePal.findAll(TaskFinishLitePalData::class.java)
    collector.emit(dataList as ArrayList<TaskFinishLitePalData>)
  }
}
