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

public final class TaskItemAdapter extends BaseQuickAdapter {
    public TaskItemAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TaskLitePalData taskLitePalData = (TaskLitePalData) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(taskLitePalData, "item");
        String taskName = taskLitePalData.getTaskName();
        boolean isEmpty = true;
        if (taskName.length() != 0) {
            isEmpty = false;
        }
        // An empty name shows a placeholder prompt instead of a blank row.
        if (isEmpty) {
            taskName = "请输入任务名称";
        }
        baseViewHolder.setText(R.id.taskName, taskName);
        baseViewHolder.setText(R.id.task_data, taskLitePalData.getCreationTime());
        // The completed count is shown as plain decimal text.
        baseViewHolder.setText(
                R.id.completedCountTV, String.valueOf(taskLitePalData.getCompleteClock()));
        Drawable background =
                ((ConstraintLayout) baseViewHolder.getView(R.id.taskItemCl)).getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "holder.getView<Constrain…id.taskItemCl).background");
        // SRC_IN paints the task colour inside the background's own shape. getColor() must be a
        // string that Color.parseColor accepts, or this throws IllegalArgumentException.
        background.setColorFilter(
                new PorterDuffColorFilter(
                        Color.parseColor(taskLitePalData.getColor()), PorterDuff.Mode.SRC_IN));
    }
}
