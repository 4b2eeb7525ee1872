/*
 * Base fragment that inflates its VB binding through ViewBindingInflater on the first onCreateView
 * of each view lifecycle and returns its root. It calls the abstract initViews once per view
 * hierarchy from onViewCreated. onDestroyView clears both binding and viewInitialized, so the
 * whole cycle repeats when the fragment gets a new view.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ViewBindingInflater;

public abstract class BaseBindingFragment<VB extends androidx.viewbinding.ViewBinding> extends Fragment {
    public boolean viewInitialized = false;
    public VB binding;

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // An existing binding is reused, so a second onCreateView before onDestroyView returns the
        // same root instead of inflating again.
        if (binding == null) {
            // The fragment's own getLayoutInflater is used here; the inflater parameter is only
            // null-checked.
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            binding = (VB) ViewBindingInflater.inflate(this, layoutInflater);
        }
        VB b = binding;
        Intrinsics.checkNotNull(b);
        View view = b.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initViews runs once per view hierarchy; onDestroyView resets viewInitialized.
        if (!viewInitialized) {
            super.onViewCreated(view, savedInstanceState);
            initViews();
            viewInitialized = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the next onCreateView inflates a new view hierarchy and initViews sets it up.
        binding = null;
        viewInitialized = false;
    }
}
