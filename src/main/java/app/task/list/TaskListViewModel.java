/*
 * Holds the task list screen's state. Each value set on trigger makes switchMap drop the previous
 * load and start a new one, and the result shows up in tasksLiveData. taskList is a separate
 * mutable list that this class never fills.
 */
package app.task.list;

import androidx.lifecycle.LiveData;

import com.talmedex.simpletomato.logic.model.TaskLitePalData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TaskListViewModel extends ViewModel {

    public final MutableLiveData<Long> trigger = new MutableLiveData<>();

    public final LiveData<ArrayList<TaskLitePalData>> tasksLiveData = Transformations.switchMap(this.trigger, TaskListLoader.INSTANCE);
    public ArrayList<TaskLitePalData> taskList = new ArrayList<>();

    /**
     * Formats the current time with the given pattern in the default locale; a malformed pattern
     * makes SimpleDateFormat throw IllegalArgumentException.
     */
    public final String formatCurrentTime(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        String format = new SimpleDateFormat(pattern, Locale.getDefault()).format(System.currentTimeMillis());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(time)");
        return format;
    }
}
