/*
 * Base activity that inflates a VB view binding through ViewBindingInflater, shows its root as the
 * content view, and then calls the abstract setupViews. The binding is stored in the public field
 * binding during onCreate. getBinding therefore only works once super.onCreate has run in a
 * subclass, and before that it throws an uninitialized-property exception. On API 23 and above the
 * status bar is set to light mode.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ViewBindingInflater;

public abstract class BaseBindingActivity<VB extends androidx.viewbinding.ViewBinding> extends AppCompatActivity {
    public VB binding;

    public final VB getBinding() {
        VB value = binding;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        androidx.viewbinding.ViewBinding inflatedBinding = ViewBindingInflater.inflate(this, layoutInflater);
        // The cast is unchecked, so a binding of another type fails only where a subclass uses it
        // as VB.
        binding = (VB) inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflatedBinding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // setupViews runs on every creation, also when the activity is restored from saved state,
        // so the new views get their listeners.
        setupViews();
    }

    public abstract void setupViews();
}
