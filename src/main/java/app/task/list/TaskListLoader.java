package app.task.list;

import app.repository.coroutine.AllTaskListFetcher;

import app.dispatch.g0;

import j.h.b.g;

public final class TaskListLoader<I, O> implements j.c.a.c.a {
    public static final TaskListLoader INSTANCE = new TaskListLoader<>();

    // Loads all tasks again whenever the trigger changes.
    @Override // j.c.a.c.a
    public Object a(Object value) {
        // The trigger value is ignored, and every call starts a new AllTaskListFetcher.
        return g.B(g0.b_3, 0L, new AllTaskListFetcher(null), 2);
    }
}
