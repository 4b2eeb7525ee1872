package app.task.list;

import androidx.lifecycle.LiveData;

import com.talmedex.simpletomato.logic.model.TaskLitePalData;

import j.m.b0;
import j.m.u;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import l.n.b.g;

public final class TaskListViewModel extends b0 {

    /**
     * Each value set here is passed to TaskListLoader, which fetches all tasks again.
     */
    public final u<Long> trigger = new u<>();

    public final LiveData<ArrayList<TaskLitePalData>> tasksLiveData = j.h.b.g.V(this.trigger, TaskListLoader.INSTANCE);
    public ArrayList<TaskLitePalData> taskList = new ArrayList<>();

    public final String formatCurrentTime(String pattern) {
        g.e(pattern, "pattern");
        g.e(pattern, "pattern");
        // Uses the device's default locale. For example, pattern "yyyy-MM-dd" yields only the
        // current date.
        Object format = new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        g.d(format, "sdf.format(time)");
        return (String) format;
    }
}
