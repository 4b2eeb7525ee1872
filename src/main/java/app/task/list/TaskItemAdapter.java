/*
 * Binds each task record to one list row. The library calls convert once per row with a holder for
 * that row's views. The method fills in the name, the creation time and the completed count, then
 * tints the row's background with the task's own color.
 */
package app.task.list;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.simpletomato.R;
import com.talmedex.simpletomato.logic.model.TaskLitePalData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaskItemAdapter extends BaseQuickAdapter<TaskLitePalData, BaseViewHolder> {
    public TaskItemAdapter(int layoutResId, List<TaskLitePalData> list) {
        super(layoutResId, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, TaskLitePalData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String taskName = item.getTaskName();
        // A blank name would leave the row empty, so a prompt asking for a task name is shown
        // instead.
        if (taskName.length() == 0) {
            taskName = "请输入任务名称";
        }
        holder.setText(R.id.taskName, taskName);
        holder.setText(R.id.task_data, item.getCreationTime());
        holder.setText(
                R.id.completedCountTV, String.valueOf(item.getCompleteClock()));
        Drawable background =
                holder.<ConstraintLayout>getView(R.id.taskItemCl).getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "holder.getView<Constrain…id.taskItemCl).background");
        // SRC_IN keeps the background's shape but paints it in the parsed color; Color.parseColor
        // throws IllegalArgumentException on a string it cannot read.
        background.setColorFilter(
                new PorterDuffColorFilter(
                        Color.parseColor(item.getColor()), PorterDuff.Mode.SRC_IN));
    }
}
