package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talmedex.simpletomato.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNav, ViewPager2 viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and added by hand only when z is true, which needs a
        // non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // i is set before each lookup, so the error message names the first missing id.
        int i = R.id.bottomNav;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) viewInflate.findViewById(R.id.bottomNav);
        if (bottomNavigationView != null) {
            i = R.id.viewPager2;
            ViewPager2 viewPager2 = (ViewPager2) viewInflate.findViewById(R.id.viewPager2);
            if (viewPager2 != null) {
                // The root is cast to ConstraintLayout, so a root of another type throws
                // ClassCastException.
                return new ActivityMainBinding((ConstraintLayout) viewInflate, bottomNavigationView, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
