/*
 * View binding for the activity_agent_web layout. inflate builds the view tree, checks that each
 * required child view exists, and returns a holder of typed references to the root, the web
 * container, the back button and the title text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.simpletomato.R;

public final class ActivityAgentWebBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout webLayout;
    public final ImageButton backButton;
    public final TextView titleText;

    /**
     * lineView is checked during inflate but is not kept as a field.
     */
    public ActivityAgentWebBinding(ConstraintLayout root, LinearLayout webLayout, ImageButton backButton, View lineView, TextView titleText) {
        this.root = root;
        this.webLayout = webLayout;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching, so the caller places getRoot in a container
     * itself.
     */
    public static ActivityAgentWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAgentWebBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false. When attachToParent is true it is
        // added to parent explicitly, so parent must then be non-null.
        View rootView = layoutInflater.inflate(R.layout.activity_agent_web, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is updated before each lookup, so the exception names the first missing view. Later
        // views are not checked.
        int id = R.id.web_ll;
        LinearLayout webLayout = rootView.findViewById(R.id.web_ll);
        if (webLayout != null) {
            id = R.id.webview_back_ibtn;
            ImageButton backButton = rootView.findViewById(R.id.webview_back_ibtn);
            if (backButton != null) {
                id = R.id.webview_line_view;
                View lineView = rootView.findViewById(R.id.webview_line_view);
                if (lineView != null) {
                    id = R.id.webview_title_Tv;
                    TextView titleText = rootView.findViewById(R.id.webview_title_Tv);
                    if (titleText != null) {
                        // The root is cast to ConstraintLayout, so a layout whose root has another
                        // type throws ClassCastException here.
                        return new ActivityAgentWebBinding((ConstraintLayout) rootView, webLayout, backButton, lineView, titleText);
                    }
                }
            }
        }
        // Example: if webview_back_ibtn is absent, web_ll was found, id was last set to
        // webview_back_ibtn, and the message ends with that id's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
