package app.task.clear;

import com.talmedex.simpletomato.logic.model.TaskFinishLitePalData;

import l.j_2;
import l.n.b.h;

import org.litepal.LitePal;

/**
 * Deletes every TaskFinishLitePalData row. The empty condition array adds no filter, so no row is
 * kept.
 */
public final class ClearAllTasksAction extends h implements l.n.a.a<j_2> {
    public static final ClearAllTasksAction INSTANCE = new ClearAllTasksAction();

    public ClearAllTasksAction() {
        super(0);
    }

    @Override // l.n.a.a
    public j_2 a() {
        LitePal.deleteAll(TaskFinishLitePalData.class, new String[0]);
        // report the deletion to the user
        j.p.a.g("删除成功", null, 0, 3);
        return j_2.a;
    }
}
