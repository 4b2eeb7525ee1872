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
    public final ClockView clockView;
    public final ImageButton filterButton;
    public final ImageButton playPauseButton;

    /**
     * inflate passes the same view as both root and contentLayout.
     */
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

    public static ActivityCountDownBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityCountDownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and added by hand only when z is true,
        // which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_count_down, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // The root itself serves as the content layout. This cast runs before any child lookup, so
        // a root of another type fails with ClassCastException, not the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // i always holds the id currently being looked up, so the exception reports the first
        // absent view.
        int i = R.id.count_close_ibtn;
        ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.count_close_ibtn);
        if (imageButton != null) {
            i = R.id.count_down_cv;
            ClockView clockView = (ClockView) viewInflate.findViewById(R.id.count_down_cv);
            if (clockView != null) {
                i = R.id.count_down_filter;
                ImageButton imageButton2 = (ImageButton) viewInflate.findViewById(R.id.count_down_filter);
                if (imageButton2 != null) {
                    i = R.id.count_down_palyorStop_ibtn;
                    ImageButton imageButton3 = (ImageButton) viewInflate.findViewById(R.id.count_down_palyorStop_ibtn);
                    if (imageButton3 != null) {
                        return new ActivityCountDownBinding((ConstraintLayout) viewInflate, constraintLayout, imageButton, clockView, imageButton2, imageButton3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
