package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import l.n.b.g;

public abstract class BaseBindingFragment<VB extends j.w.a> extends Fragment {
    public boolean viewInitialized = false;
    public VB binding;

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        g.e(inflater, "inflater");
        // Reuses an existing binding, so the same root view is returned until onDestroyView clears
        // it.
        if (binding == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            g.d(layoutInflater, "layoutInflater");
            binding = (VB) k.d.a.a.b(this, layoutInflater);
        }
        VB b = binding;
        g.c(b);
        View view = b.a();
        g.d(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g.e(view, "view");
        // initViews runs once per fragment instance. viewInitialized is never reset, even by
        // onDestroyView.
        if (!viewInitialized) {
            super.onViewCreated(view, savedInstanceState);
            initViews();
            viewInitialized = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the next onCreateView inflates a new view hierarchy.
        binding = null;
    }
}
