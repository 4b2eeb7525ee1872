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
     * The divider view passed sixth is checked during inflate but is not stored.
     */
    public ActivitySettingBinding(ConstraintLayout root, ImageButton backButton, TextViewPlus clearButton, TextView versionText, TextViewPlus feedbackButton, View view, TextViewPlus praiseButton, TextViewPlus privacyButton, TextViewPlus qqButton, TextViewPlus updateButton) {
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

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and added by hand only when z is true. A
        // null viewGroup with z true throws.
        View viewInflate = layoutInflater.inflate(R.layout.activity_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // Lookups run in a fixed order and i tracks the current id. Only the first missing view is
        // reported, and the views after it are not checked.
        int i = R.id.setting_back_ibtn;
        ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.setting_back_ibtn);
        if (imageButton != null) {
            i = R.id.setting_clear_tvp;
            TextViewPlus textViewPlus = (TextViewPlus) viewInflate.findViewById(R.id.setting_clear_tvp);
            if (textViewPlus != null) {
                // versionText is a plain TextView while the buttons are TextViewPlus. A view of an
                // unexpected type at any id throws ClassCastException rather than the missing-view
                // error.
                i = R.id.setting_current_version;
                TextView textView = (TextView) viewInflate.findViewById(R.id.setting_current_version);
                if (textView != null) {
                    i = R.id.setting_feedback_tvp;
                    TextViewPlus textViewPlus2 = (TextViewPlus) viewInflate.findViewById(R.id.setting_feedback_tvp);
                    if (textViewPlus2 != null) {
                        i = R.id.setting_line_view;
                        // The divider must exist even though it is not kept, because removing it
                        // from the layout makes inflate throw.
                        View viewFindViewById = viewInflate.findViewById(R.id.setting_line_view);
                        if (viewFindViewById != null) {
                            i = R.id.setting_praise_tvp;
                            TextViewPlus textViewPlus3 = (TextViewPlus) viewInflate.findViewById(R.id.setting_praise_tvp);
                            if (textViewPlus3 != null) {
                                i = R.id.setting_privacy_tvp;
                                TextViewPlus textViewPlus4 = (TextViewPlus) viewInflate.findViewById(R.id.setting_privacy_tvp);
                                if (textViewPlus4 != null) {
                                    i = R.id.setting_qq_tvp;
                                    TextViewPlus textViewPlus5 = (TextViewPlus) viewInflate.findViewById(R.id.setting_qq_tvp);
                                    if (textViewPlus5 != null) {
                                        i = R.id.setting_update_tvp;
                                        TextViewPlus textViewPlus6 = (TextViewPlus) viewInflate.findViewById(R.id.setting_update_tvp);
                                        if (textViewPlus6 != null) {
                                            // Argument order must match the constructor's
                                            // parameter order. Several arguments share the
                                            // TextViewPlus type, so a swap would still compile.
                                            return new ActivitySettingBinding((ConstraintLayout) viewInflate, imageButton, textViewPlus, textView, textViewPlus2, viewFindViewById, textViewPlus3, textViewPlus4, textViewPlus5, textViewPlus6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName gives the full resource name of
        // the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
