/*
 * View binding for the activity_main layout, pairing a BottomNavigationView with a ViewPager2
 * under a ConstraintLayout root. inflate builds the tree and requires both children by id. It then
 * either returns the holder or throws NullPointerException naming the first absent id.
 */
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

    /**
     * No parent and no attaching; the returned root stays detached until the caller adds it.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true, which
        // needs a non-null parent.
        View rootView = layoutInflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is set before each lookup, so the error message names the first missing id.
        int id = R.id.bottomNav;
        BottomNavigationView bottomNav = rootView.findViewById(R.id.bottomNav);
        if (bottomNav != null) {
            id = R.id.viewPager2;
            ViewPager2 viewPager = rootView.findViewById(R.id.viewPager2);
            if (viewPager != null) {
                // Casting the root to ConstraintLayout throws ClassCastException if the layout's
                // root has another type.
                return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, viewPager);
            }
        }
        // Example: with bottomNav present and viewPager2 absent, id is viewPager2 here, so the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
