package com.talmedex.simpletomato;

import android.content.SharedPreferences;

import app.constants.AppConstants;

import l.j_2;
import l.n.a.a;
import l.n.b.g;
import l.n.b.h;

/**
 * A callback whose effect depends on action. 0 finishes the activity and exits the process. 1
 * marks the first-run dialog as accepted. Any other value throws.
 */
public final class MainActivity$a extends h implements a<j_2> {
    public final int action;
    public final Object target;

    public MainActivity$a(int i, Object obj) {
        super(0);
        this.action = i;
        this.target = obj;
    }

    @Override // l.n.a.a
    public final Object a() {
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
            String str = AppConstants.APP_IS_FIRST;
            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(str, 0);
            g.d(sharedPreferences, "getSharedPreferences(APP_IS_FIRST, 0)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            g.b(edit, "editor");
            edit.putBoolean(str, false);
            // apply writes to disk in the background. The in-memory value changes at once.
            edit.apply();
            return j_2.a;
        } else {
            // Throws NullPointerException for any action other than 0 and 1.
            throw null;
        }
    }
}
