/*
 * Deletes every finished-task record through LitePal, then shows a toast; the shared INSTANCE
 * serves as a no-argument Kotlin callback that returns Unit.
 */
package app.task.clear;

import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.litepal.LitePal;

import util.toast.ToastUtils;

public final class ClearAllTasksAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearAllTasksAction INSTANCE = new ClearAllTasksAction();

    public ClearAllTasksAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // An empty conditions array puts no filter on the delete, so the whole table is cleared.
        LitePal.deleteAll(TaskFinishLitePalData.class, new String[0]);
        // report the deletion to the user
        ToastUtils.showToast("删除成功");
        return Unit.INSTANCE;
    }
}
