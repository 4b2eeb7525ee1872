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
     * The separator view is required by inflate but is not kept as a field.
     */
    public ActivityAgentWebBinding(ConstraintLayout root, LinearLayout webLayout, ImageButton backButton, View view, TextView titleText) {
        this.root = root;
        this.webLayout = webLayout;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityAgentWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAgentWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated with attachToRoot false. When z is true it is added to
        // viewGroup explicitly, so viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.activity_agent_web, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // i is updated before each lookup, so the exception names the first missing view. Later
        // views are not checked.
        int i = R.id.web_ll;
        LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.web_ll);
        if (linearLayout != null) {
            i = R.id.webview_back_ibtn;
            ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.webview_back_ibtn);
            if (imageButton != null) {
                i = R.id.webview_line_view;
                View viewFindViewById = viewInflate.findViewById(R.id.webview_line_view);
                if (viewFindViewById != null) {
                    i = R.id.webview_title_Tv;
                    TextView textView = (TextView) viewInflate.findViewById(R.id.webview_title_Tv);
                    if (textView != null) {
                        // The inflated root is cast to ConstraintLayout, so a layout whose root
                        // has another type throws ClassCastException.
                        return new ActivityAgentWebBinding((ConstraintLayout) viewInflate, linearLayout, imageButton, viewFindViewById, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
