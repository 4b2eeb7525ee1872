package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.simpletomato.R;
import com.talmedex.simpletomato.ui.widget.TextViewPlus;
import com.bitvale.switcher.SwitcherX;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Holds only the views used later. Several other views must exist in the layout but are not
 * stored.
 */
public final class ActivityTaskDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final SwitcherX alwaysAutoSwitch;
    public final PowerSpinnerView clockSpinner;
    public final TextViewPlus completedCount;
    public final PowerSpinnerView restSpinner;
    public final ImageButton backButton;
    public final TextView bgText;
    public final LayoutTaskBgBinding bgColorBinding;
    public final ConstraintLayout taskLayout;
    public final TextView taskDataText;
    public final Button deleteButton;
    public final AppCompatEditText taskNameInput;
    public final Button startButton;

    /**
     * taskAutoText, taskItemClock, taskItemRest, taskSetting, bottomDivider and topDivider are
     * accepted but not stored. They only need to exist in the layout for inflate to succeed.
     */
    public ActivityTaskDetailsBinding(ConstraintLayout root, SwitcherX alwaysAutoSwitch, PowerSpinnerView clockSpinner, TextViewPlus completedCount, PowerSpinnerView restSpinner, TextView taskAutoText, ImageButton backButton, TextView bgText, LayoutTaskBgBinding bgColorBinding, ConstraintLayout taskLayout, TextView taskDataText, Button deleteButton, TextView taskItemClock, TextView taskItemRest, AppCompatEditText taskNameInput, TextView taskSetting, Button startButton, View bottomDivider, View topDivider) {
        this.root = root;
        this.alwaysAutoSwitch = alwaysAutoSwitch;
        this.clockSpinner = clockSpinner;
        this.completedCount = completedCount;
        this.restSpinner = restSpinner;
        this.backButton = backButton;
        this.bgText = bgText;
        this.bgColorBinding = bgColorBinding;
        this.taskLayout = taskLayout;
        this.taskDataText = taskDataText;
        this.deleteButton = deleteButton;
        this.taskNameInput = taskNameInput;
        this.startButton = startButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityTaskDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTaskDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and added by hand only when z is true,
        // which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_task_details, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // i is set before each lookup, so the exception names the first missing id. Views after it
        // are not looked up.
        int i = R.id.always_auto_sx;
        SwitcherX switcherX = (SwitcherX) viewInflate.findViewById(R.id.always_auto_sx);
        if (switcherX != null) {
            i = R.id.clockSpinner;
            PowerSpinnerView powerSpinnerView = (PowerSpinnerView) viewInflate.findViewById(R.id.clockSpinner);
            if (powerSpinnerView != null) {
                i = R.id.completedCountTV;
                TextViewPlus textViewPlus = (TextViewPlus) viewInflate.findViewById(R.id.completedCountTV);
                if (textViewPlus != null) {
                    i = R.id.restSpinner;
                    PowerSpinnerView powerSpinnerView2 = (PowerSpinnerView) viewInflate.findViewById(R.id.restSpinner);
                    if (powerSpinnerView2 != null) {
                        i = R.id.task_auto_tv;
                        TextView textView = (TextView) viewInflate.findViewById(R.id.task_auto_tv);
                        if (textView != null) {
                            i = R.id.taskBack;
                            ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.taskBack);
                            if (imageButton != null) {
                                i = R.id.task_bg;
                                TextView textView2 = (TextView) viewInflate.findViewById(R.id.task_bg);
                                if (textView2 != null) {
                                    i = R.id.taskBgColor;
                                    // taskBgColor is found as a plain View and wrapped by
                                    // LayoutTaskBgBinding.bind instead of being stored directly.
                                    View viewFindViewById = viewInflate.findViewById(R.id.taskBgColor);
                                    if (viewFindViewById != null) {
                                        // bind runs while i still holds taskBgColor. i only moves
                                        // on to taskCL afterwards.
                                        LayoutTaskBgBinding layoutTaskBgBindingBind = LayoutTaskBgBinding.bind(viewFindViewById);
                                        i = R.id.taskCL;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate.findViewById(R.id.taskCL);
                                        if (constraintLayout != null) {
                                            i = R.id.task_data;
                                            TextView textView3 = (TextView) viewInflate.findViewById(R.id.task_data);
                                            if (textView3 != null) {
                                                i = R.id.taskDeleteBtn;
                                                Button button = (Button) viewInflate.findViewById(R.id.taskDeleteBtn);
                                                if (button != null) {
                                                    i = R.id.task_item_clock;
                                                    TextView textView4 = (TextView) viewInflate.findViewById(R.id.task_item_clock);
                                                    if (textView4 != null) {
                                                        i = R.id.task_item_rest;
                                                        TextView textView5 = (TextView) viewInflate.findViewById(R.id.task_item_rest);
                                                        if (textView5 != null) {
                                                            i = R.id.taskName;
                                                            // The name field must be an AppCompatEditText, and
                                                            // any other widget type at this id throws
                                                            // ClassCastException.
                                                            AppCompatEditText appCompatEditText = (AppCompatEditText) viewInflate.findViewById(R.id.taskName);
                                                            if (appCompatEditText != null) {
                                                                i = R.id.task_setting;
                                                                TextView textView6 = (TextView) viewInflate.findViewById(R.id.task_setting);
                                                                if (textView6 != null) {
                                                                    i = R.id.taskStartBtn;
                                                                    Button button2 = (Button) viewInflate.findViewById(R.id.taskStartBtn);
                                                                    if (button2 != null) {
                                                                        i = R.id.viewBottom;
                                                                        View viewFindViewById2 = viewInflate.findViewById(R.id.viewBottom);
                                                                        if (viewFindViewById2 != null) {
                                                                            i = R.id.viewTop;
                                                                            View viewFindViewById3 = viewInflate.findViewById(R.id.viewTop);
                                                                            if (viewFindViewById3 != null) {
                                                                                // Nineteen positional arguments must match the
                                                                                // constructor's order. Many share the TextView, View
                                                                                // or Button type, so a swap would compile and put
                                                                                // the wrong view in a field.
                                                                                return new ActivityTaskDetailsBinding((ConstraintLayout) viewInflate, switcherX, powerSpinnerView, textViewPlus, powerSpinnerView2, textView, imageButton, textView2, layoutTaskBgBindingBind, constraintLayout, textView3, button, textView4, textView5, appCompatEditText, textView6, button2, viewFindViewById2, viewFindViewById3);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, with i holding the id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
