/*
 * View binding for the activity_task_details layout, which has a name input, clock and rest
 * spinners, a switch, a completed-count row, start and delete buttons, and an included
 * background-color block. inflate builds the tree and looks up eighteen child views in a fixed
 * order. It binds the included taskBgColor view through LayoutTaskBgBinding.bind and returns the
 * holder. The first missing view ends the chain with a NullPointerException naming its id. Six of
 * the checked views are not kept, so besides the root the holder exposes twelve fields, one of
 * them the nested binding.
 */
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

public final class ActivityTaskDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final SwitcherX alwaysAutoSwitch;
    public final PowerSpinnerView clockSpinner;
    public final TextViewPlus completedCount;
    public final PowerSpinnerView restSpinner;
    public final ImageButton backButton;
    public final TextView bgText;
    /**
     * A nested binding for the included taskBgColor view, built by LayoutTaskBgBinding.bind during
     * inflate, not a plain view reference.
     */
    public final LayoutTaskBgBinding bgColorBinding;
    public final ConstraintLayout taskLayout;
    public final TextView taskDataText;
    public final Button deleteButton;
    public final AppCompatEditText taskNameInput;
    public final Button startButton;

    /**
     * Every checked view is passed in, but taskAutoText, taskItemClock, taskItemRest, taskSetting
     * and both dividers are dropped, so only the twelve views assigned below stay reachable.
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
        // Detached inflate with no parent and no attaching; the caller places getRoot.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTaskDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand only when attachToParent
        // is true, which needs a non-null parent.
        View rootView = layoutInflater.inflate(R.layout.activity_task_details, parent, false);
        if (attachToParent) {
            // The root is attached before the lookups, so if one of them then throws, parent still
            // holds the partly verified view.
            parent.addView(rootView);
        }
        // id is set before each lookup, so the exception names the first missing id. Views after it
        // are not looked up.
        int id = R.id.always_auto_sx;
        // findViewById is generic, so a view of another class at the SwitcherX or PowerSpinnerView
        // ids throws ClassCastException at the assignment instead of the missing-view message.
        SwitcherX alwaysAutoSwitch = rootView.findViewById(R.id.always_auto_sx);
        if (alwaysAutoSwitch != null) {
            id = R.id.clockSpinner;
            PowerSpinnerView clockSpinner = rootView.findViewById(R.id.clockSpinner);
            if (clockSpinner != null) {
                id = R.id.completedCountTV;
                TextViewPlus completedCount = rootView.findViewById(R.id.completedCountTV);
                if (completedCount != null) {
                    id = R.id.restSpinner;
                    PowerSpinnerView restSpinner = rootView.findViewById(R.id.restSpinner);
                    if (restSpinner != null) {
                        id = R.id.task_auto_tv;
                        // task_auto_tv must exist even though the binding does not keep it, so
                        // removing it from the layout makes every inflate throw.
                        TextView taskAutoText = rootView.findViewById(R.id.task_auto_tv);
                        if (taskAutoText != null) {
                            id = R.id.taskBack;
                            ImageButton backButton = rootView.findViewById(R.id.taskBack);
                            if (backButton != null) {
                                id = R.id.task_bg;
                                TextView bgText = rootView.findViewById(R.id.task_bg);
                                if (bgText != null) {
                                    id = R.id.taskBgColor;
                                    // taskBgColor is first found as a plain View and only checked
                                    // for null; its children are resolved by the bind call that
                                    // follows.
                                    View bgColorView = rootView.findViewById(R.id.taskBgColor);
                                    if (bgColorView != null) {
                                        // bind runs while id still holds taskBgColor. id only moves
                                        // on to taskCL afterwards.
                                        LayoutTaskBgBinding bgColorBinding = LayoutTaskBgBinding.bind(bgColorView);
                                        id = R.id.taskCL;
                                        ConstraintLayout taskLayout = rootView.findViewById(R.id.taskCL);
                                        if (taskLayout != null) {
                                            id = R.id.task_data;
                                            TextView taskDataText = rootView.findViewById(R.id.task_data);
                                            if (taskDataText != null) {
                                                id = R.id.taskDeleteBtn;
                                                Button deleteButton = rootView.findViewById(R.id.taskDeleteBtn);
                                                if (deleteButton != null) {
                                                    id = R.id.task_item_clock;
                                                    // task_item_clock and task_item_rest are required to
                                                    // exist but are not kept, so their text cannot be
                                                    // set through this binding.
                                                    TextView taskItemClock = rootView.findViewById(R.id.task_item_clock);
                                                    if (taskItemClock != null) {
                                                        id = R.id.task_item_rest;
                                                        TextView taskItemRest = rootView.findViewById(R.id.task_item_rest);
                                                        if (taskItemRest != null) {
                                                            id = R.id.taskName;
                                                            // Example: with taskName missing, id moves from
                                                            // task_item_rest to taskName just before this
                                                            // lookup, the null check fails, and the message
                                                            // names taskName; task_setting and later ids are
                                                            // never looked up.
                                                            AppCompatEditText taskNameInput = rootView.findViewById(R.id.taskName);
                                                            if (taskNameInput != null) {
                                                                id = R.id.task_setting;
                                                                // task_setting is another view that is checked but
                                                                // dropped. The checks, not the fields, decide which
                                                                // layout ids are mandatory.
                                                                TextView taskSetting = rootView.findViewById(R.id.task_setting);
                                                                if (taskSetting != null) {
                                                                    id = R.id.taskStartBtn;
                                                                    Button startButton = rootView.findViewById(R.id.taskStartBtn);
                                                                    if (startButton != null) {
                                                                        // The two divider views are the last checks. A
                                                                        // layout missing only viewTop passes seventeen
                                                                        // lookups and binds taskBgColor before it fails.
                                                                        id = R.id.viewBottom;
                                                                        View bottomDivider = rootView.findViewById(R.id.viewBottom);
                                                                        if (bottomDivider != null) {
                                                                            id = R.id.viewTop;
                                                                            View topDivider = rootView.findViewById(R.id.viewTop);
                                                                            if (topDivider != null) {
                                                                                // The root cast to ConstraintLayout runs only after
                                                                                // all eighteen lookups succeed, so a root of another
                                                                                // type throws ClassCastException at this point.
                                                                                return new ActivityTaskDetailsBinding((ConstraintLayout) rootView, alwaysAutoSwitch, clockSpinner, completedCount, restSpinner, taskAutoText, backButton, bgText, bgColorBinding, taskLayout, taskDataText, deleteButton, taskItemClock, taskItemRest, taskNameInput, taskSetting, startButton, bottomDivider, topDivider);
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
        // Reached only when a lookup returns null, with id holding the view id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
