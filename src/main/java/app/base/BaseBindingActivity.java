package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import j.b.c.h;

import l.n.b.g;

public abstract class BaseBindingActivity<VB extends j.w.a> extends h {
    public VB binding;

    /**
     * Throws if called before onCreate has assigned the binding.
     */
    public final VB getBinding() {
        VB value = binding;
        if (value == null) {
            g.k("binding");
            throw null;
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        g.d(layoutInflater, "layoutInflater");
        // The binding is inflated and set as content before setupViews runs, so subclasses can
        // call getBinding there.
        j.w.a inflatedBinding = k.d.a.a.b(this, layoutInflater);
        binding = (VB) inflatedBinding;
        if (inflatedBinding == null) {
            g.k("binding");
            throw null;
        }
        setContentView(inflatedBinding.a());
        // The flag is applied only on API 23 and later.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            g.d(window, "window");
            View decorView = window.getDecorView();
            g.d(decorView, "window.decorView");
            decorView.setSystemUiVisibility(8192);
        }
        // setupViews runs only on a fresh start, not when the activity is restored from saved
        // state.
        if (savedInstanceState == null) {
            setupViews();
        }
    }

    public abstract void setupViews();
}
