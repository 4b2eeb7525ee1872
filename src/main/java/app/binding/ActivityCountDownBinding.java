/*
 * View binding for the activity_count_down layout. inflate builds the view tree and looks up the
 * close, clock, filter and play/pause views in that order. It throws on the first missing one, and
 * otherwise returns a holder whose root and contentLayout fields refer to the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.simpletomato.R;
import com.talmedex.simpletomato.ui.widget.ClockView;

public final class ActivityCountDownBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageButton closeButton;
    /**
     * findViewById is generic, so a view of another class at count_down_cv throws
     * ClassCastException at the assignment in inflate instead of producing the missing-view
     * message.
     */
    public final ClockView clockView;
    public final ImageButton filterButton;
    public final ImageButton playPauseButton;

    public ActivityCountDownBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageButton closeButton, ClockView clockView, ImageButton filterButton, ImageButton playPauseButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.clockView = clockView;
        this.filterButton = filterButton;
        this.playPauseButton = playPauseButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Convenience overload with no parent and no attaching; the caller places getRoot itself.
     */
    public static ActivityCountDownBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityCountDownBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand only when attachToParent
        // is true, which needs a non-null parent.
        View rootView = layoutInflater.inflate(R.layout.activity_count_down, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // contentLayout is the root itself, cast before any lookup, so a root that is not a
        // ConstraintLayout fails here with ClassCastException before any missing-view check.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id always holds the view id being looked up, so the exception reports the first
        // absent view.
        int id = R.id.count_close_ibtn;
        ImageButton closeButton = rootView.findViewById(R.id.count_close_ibtn);
        if (closeButton != null) {
            id = R.id.count_down_cv;
            ClockView clockView = rootView.findViewById(R.id.count_down_cv);
            if (clockView != null) {
                id = R.id.count_down_filter;
                ImageButton filterButton = rootView.findViewById(R.id.count_down_filter);
                if (filterButton != null) {
                    id = R.id.count_down_palyorStop_ibtn;
                    ImageButton playPauseButton = rootView.findViewById(R.id.count_down_palyorStop_ibtn);
                    if (playPauseButton != null) {
                        return new ActivityCountDownBinding((ConstraintLayout) rootView, contentLayout, closeButton, clockView, filterButton, playPauseButton);
                    }
                }
            }
        }
        // Example: if count_down_filter is missing, closeButton and clockView were found, id was
        // last set to count_down_filter, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
