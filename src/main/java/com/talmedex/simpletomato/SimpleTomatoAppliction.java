/*
 * Stores the application context in a static field when the process starts, then initializes the
 * LitePal database library and Bugly crash reporting.
 */
package com.talmedex.simpletomato;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.tencent.bugly.Bugly;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.LitePal;

public final class SimpleTomatoAppliction extends Application {
    @SuppressLint({"StaticFieldLeak"})
    public static Context context;

    /**
     * Calling this before onCreate has assigned context throws instead of returning null.
     */
    public static final Context getContext() {
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Assigned before the library setup below, so getContext already works during it.
        context = applicationContext;
        LitePal.initialize(this);
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false);
    }
}
