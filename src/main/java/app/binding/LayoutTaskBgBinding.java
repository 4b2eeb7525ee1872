/*
 * Wraps the views of the task background layout, whose root is a RadioGroup holding six radio
 * buttons. Either inflate overload inflates R.layout.layout_task_bg and hands the root to bind.
 * bind can also be called on a view inflated elsewhere, and it checks that each button id exists
 * before building the instance. The group is exposed both as root and as backgroundGroup, which
 * refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmedex.simpletomato.R;

public final class LayoutTaskBgBinding implements ViewBinding {
  public final @NonNull RadioGroup root;

  public final @NonNull RadioGroup backgroundGroup;

  public LayoutTaskBgBinding(@NonNull RadioGroup root, @NonNull RadioButton bg1,
      @NonNull RadioButton bg2, @NonNull RadioButton bg3, @NonNull RadioButton bg4,
      @NonNull RadioButton bg5, @NonNull RadioButton bg6, @NonNull RadioGroup backgroundGroup) {
    this.root = root;
    this.backgroundGroup = backgroundGroup;
  }

  @Override
  public @NonNull View getRoot() {
    return root;
  }

  public static @NonNull LayoutTaskBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater is told not to attach, so it returns
   * the layout's own root rather than the parent; parent still supplies layout params, and the
   * view is added by hand afterwards.
   */
  public static @NonNull LayoutTaskBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bg1 to bg6 in order, and the first one not found ends the search; id still holds that
   * value, so the thrown message names it. The root is cast to RadioGroup, so a root of another
   * type fails with ClassCastException.
   */
  public static @NonNull LayoutTaskBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg1;
      RadioButton bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RadioButton bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      RadioButton bg3 = rootView.findViewById(id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      RadioButton bg4 = rootView.findViewById(id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg5;
      RadioButton bg5 = rootView.findViewById(id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bg6;
      RadioButton bg6 = rootView.findViewById(id);
      if (bg6 == null) {
        break missingId;
      }

      // The root view itself is the radio group.
      RadioGroup backgroundGroup = (RadioGroup) rootView;

      return new LayoutTaskBgBinding((RadioGroup) rootView, bg1, bg2, bg3, bg4, bg5, bg6,
          backgroundGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
