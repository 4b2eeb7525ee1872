/*
 * Binds the task screen in R.layout.fragment_task, exposing the add button, the RecyclerView of
 * task cards and the time text view alongside the ConstraintLayout root. inflate inflates the
 * layout and optionally attaches it to parent. It then looks up each required id in turn and
 * throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmedex.simpletomato.R;

public final class TaskFragmentBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull Button addTaskButton;

  public final @NonNull RecyclerView taskCardList;

  public final @NonNull TextView taskTimeText;

  /**
   * taskTitleText is looked up and passed in, but only root and the other three views become
   * fields.
   */
  public TaskFragmentBinding(@NonNull ConstraintLayout root, @NonNull Button addTaskButton,
      @NonNull RecyclerView taskCardList, @NonNull TextView taskTimeText,
      @NonNull TextView taskTitleText) {
    this.root = root;
    this.addTaskButton = addTaskButton;
    this.taskCardList = taskCardList;
    this.taskTimeText = taskTimeText;
  }

  @Override
  public @NonNull View getRoot() {
    return root;
  }

  public static @NonNull TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Attaching is done by hand after inflating with
   * attach false, so the returned view is the layout root that the ConstraintLayout cast expects.
   */
  public static @NonNull TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.taskAddBtn;
      Button addTaskButton = rootView.findViewById(id);
      if (addTaskButton == null) {
        break missingId;
      }

      id = R.id.taskCardRV;
      RecyclerView taskCardList = rootView.findViewById(id);
      if (taskCardList == null) {
        break missingId;
      }

      id = R.id.taskTime;
      TextView taskTimeText = rootView.findViewById(id);
      if (taskTimeText == null) {
        break missingId;
      }

      // R.id.tastTitle must exist in the layout even though its view is not kept as a field.
      id = R.id.tastTitle;
      TextView taskTitleText = rootView.findViewById(id);
      if (taskTitleText == null) {
        break missingId;
      }

      return new TaskFragmentBinding((ConstraintLayout) rootView, addTaskButton, taskCardList,
          taskTimeText, taskTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
