/*
 * Maps a refresh value to a new LiveData that loads the full task list in a coroutine;
 * TaskListViewModel uses the shared INSTANCE as its switchMap function.
 */
package app.task.list;

import app.repository.coroutine.AllTaskListFetcher;

import com.talmedex.simpletomato.logic.model.TaskLitePalData;

import java.util.ArrayList;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.Dispatchers;

public final class TaskListLoader implements androidx.arch.core.util.Function<Long, LiveData<ArrayList<TaskLitePalData>>> {
    public static final TaskListLoader INSTANCE = new TaskListLoader();

    // Loads all tasks again whenever the trigger changes.
    @Override // androidx.arch.core.util.Function
    public LiveData<ArrayList<TaskLitePalData>> apply(Long value) {
        // The Long itself is ignored; 5000 ms is how long the block keeps running after its last
        // observer leaves before it is cancelled.
        return CoroutineLiveDataKt.<ArrayList<TaskLitePalData>>liveData(Dispatchers.getIO(), 5000L, (scope, continuation) -> new AllTaskListFetcher(scope).fetch(continuation));
    }
}
