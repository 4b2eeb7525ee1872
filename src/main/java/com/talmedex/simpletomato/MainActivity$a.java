package com.talmedex.simpletomato;

import android.content.SharedPreferences;

import app.constants.AppConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A callback whose effect depends on action. 0 finishes the activity and exits the process. 1
 * marks the first-run dialog as accepted. Any other value throws.
 */
public final class MainActivity$a extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    public MainActivity$a(int i, Object obj) {
        super(0);
        this.action = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.action;
        if (i == 0) {
            ((MainActivity) this.target).finish();
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else if (i == 1) {
            MainActivity mainActivity = (MainActivity) this.target;
            AppConstants appConstants = AppConstants.INSTANCE;
            // This must be the same preference file and key that MainActivity reads, or the dialog
            // will keep showing.
            String str = AppConstants.isFirstKey;
            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(str, 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(APP_IS_FIRST, 0)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putBoolean(str, false);
            // apply writes to disk in the background. The in-memory value changes at once.
            edit.apply();
            return Unit.INSTANCE;
        } else {
            // Throws NullPointerException for any action other than 0 and 1.
            throw null;
        }
    }
}
