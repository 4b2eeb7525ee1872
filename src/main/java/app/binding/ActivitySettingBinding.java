/*
 * View binding for the activity_setting layout, holding typed references to the back button, the
 * version text and six TextViewPlus rows. inflate builds the tree and checks nine child views one
 * after another. It then either returns the holder or throws NullPointerException naming the first
 * id it could not find. Every field is final and set once in the constructor, so a holder never
 * changes after inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.simpletomato.R;
import com.talmedex.simpletomato.ui.widget.TextViewPlus;

public final class ActivitySettingBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final TextViewPlus clearButton;
    public final TextView versionText;
    public final TextViewPlus feedbackButton;
    public final TextViewPlus praiseButton;
    public final TextViewPlus privacyButton;
    public final TextViewPlus qqButton;
    public final TextViewPlus updateButton;

    /**
     * lineView is required by inflate and passed in, but the constructor drops it, so the divider
     * cannot be reached through this holder.
     */
    public ActivitySettingBinding(ConstraintLayout root, ImageButton backButton, TextViewPlus clearButton, TextView versionText, TextViewPlus feedbackButton, View lineView, TextViewPlus praiseButton, TextViewPlus privacyButton, TextViewPlus qqButton, TextViewPlus updateButton) {
        this.root = root;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.versionText = versionText;
        this.feedbackButton = feedbackButton;
        this.praiseButton = praiseButton;
        this.privacyButton = privacyButton;
        this.qqButton = qqButton;
        this.updateButton = updateButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Shorthand for inflate with a null parent and attachToParent false, so the root stays
     * detached.
     */
    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand only when attachToParent
        // is true. A null parent with attachToParent true throws.
        View rootView = layoutInflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // The root is added to parent before the lookups, so a missing view throws with the
            // root already attached to parent.
            parent.addView(rootView);
        }
        // Lookups run in a fixed order and id tracks the current view id. Only the first missing
        // view is reported, and the views after it are not checked.
        int id = R.id.setting_back_ibtn;
        ImageButton backButton = rootView.findViewById(R.id.setting_back_ibtn);
        if (backButton != null) {
            id = R.id.setting_clear_tvp;
            // The generic findViewById casts at the assignment, so a view of another class at a
            // TextViewPlus id throws ClassCastException instead of counting as missing.
            TextViewPlus clearButton = rootView.findViewById(R.id.setting_clear_tvp);
            if (clearButton != null) {
                id = R.id.setting_current_version;
                TextView versionText = rootView.findViewById(R.id.setting_current_version);
                if (versionText != null) {
                    id = R.id.setting_feedback_tvp;
                    TextViewPlus feedbackButton = rootView.findViewById(R.id.setting_feedback_tvp);
                    if (feedbackButton != null) {
                        id = R.id.setting_line_view;
                        View lineView = rootView.findViewById(R.id.setting_line_view);
                        if (lineView != null) {
                            id = R.id.setting_praise_tvp;
                            TextViewPlus praiseButton = rootView.findViewById(R.id.setting_praise_tvp);
                            if (praiseButton != null) {
                                id = R.id.setting_privacy_tvp;
                                TextViewPlus privacyButton = rootView.findViewById(R.id.setting_privacy_tvp);
                                if (privacyButton != null) {
                                    id = R.id.setting_qq_tvp;
                                    TextViewPlus qqButton = rootView.findViewById(R.id.setting_qq_tvp);
                                    if (qqButton != null) {
                                        id = R.id.setting_update_tvp;
                                        TextViewPlus updateButton = rootView.findViewById(R.id.setting_update_tvp);
                                        if (updateButton != null) {
                                            // Reached only when all nine lookups succeed. Casting
                                            // the root to ConstraintLayout throws
                                            // ClassCastException if the layout root is a different
                                            // type.
                                            return new ActivitySettingBinding((ConstraintLayout) rootView, backButton, clearButton, versionText, feedbackButton, lineView, praiseButton, privacyButton, qqButton, updateButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if setting_privacy_tvp is absent, the six lookups before it pass, id was set to
        // setting_privacy_tvp just before the failing lookup, and setting_qq_tvp and
        // setting_update_tvp are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
