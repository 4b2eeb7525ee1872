/*
 * Hosts the app's two main pages in a ViewPager2 driven only by a bottom navigation bar, keeping
 * the checked menu item in step with the shown page. Until the user agrees, each setup shows a
 * consent dialog whose two actions either store an agreed flag in shared preferences or end the
 * process. The back key needs two presses within exitIntervalMillis to exit; a single press only
 * shows a toast and starts the window.
 */
package com.talmedex.simpletomato;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBindingActivity;
import app.binding.ActivityMainBinding;
import app.constants.AppConstants;
import app.ui.widget.ConfirmDialogHelper;

import com.talmedex.simpletomato.ui.statistics.StatisticsFragment;
import com.talmedex.simpletomato.ui.task.TaskFragment;
import com.talmedex.simpletomato.ui.web.AgentWebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.toast.ToastUtils;

public final class MainActivity extends BaseBindingActivity<ActivityMainBinding> {
    /**
     * Starts at 0, so the first back press is always far outside the window and only shows the
     * toast.
     */
    public long lastBackPressTime;
    public final long exitIntervalMillis = 2000;

    @Override
    public void setupViews() {
        // File and key share one name, and the true default means a missing key shows the dialog;
        // only DialogAction 1 writes false, so the dialog returns on every setup until agreed.
        if (getSharedPreferences(AppConstants.isFirstKey, Context.MODE_PRIVATE).getBoolean(AppConstants.isFirstKey, true)) {
            SpannableString spannableString = new SpannableString("• 我们会遵守隐私政策收集、使用信息,但不会仅因同意本隐私政策采取强制捆绑的方式收集信息\r\n\r\n• 为保证软件的正常运行,我们可能会申请存储权限,但不会收集您手机的存储信息\r\n\r\n• 点同意即代表你同意本隐私政策，可正常使用本软件\r\n\r\n您可以查看《隐私政策》作进一步的了解");
            spannableString.setSpan(new ClickableSpan() {
                @Override // android.text.style.ClickableSpan
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    // Opens the web screen with the policy URL passed under argOne.
                    Intent intent = new Intent(MainActivity.this, AgentWebActivity.class);
                    intent.putExtra(AppConstants.argOne, AppConstants.showdocUrl);
                    MainActivity.this.startActivity(intent);
                }

                @Override // android.text.style.ClickableSpan
                public void updateDrawState(TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    super.updateDrawState(ds);
                    // Blue, with the link underline removed.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            }, 124, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Size 12 in dp, since the second argument marks the size as density-independent.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 119, 137, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 89, 117, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Action 1 stores the agreed flag, and action 0 ends the process.
            ConfirmDialogHelper.show(ConfirmDialogHelper.INSTANCE, this, null, spannableString, new DialogAction(1, this), new DialogAction(0, this), "同意", "退出", 2);
        }
        // Page index 0 and 1 line up with the navigation handler's setCurrentItem calls and with
        // onPageSelected's getItem(position), so fragment order and menu item order must match.
        Fragment[] fragmentArr = {new TaskFragment(), new StatisticsFragment()};
        List<Fragment> fragmentList = new ArrayList<>(Arrays.asList(fragmentArr));
        ViewPager2 viewPager = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager2");
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                return fragmentList.size();
            }

            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }
        });
        // Swiping is off, so the page changes only through the navigation bar or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                BottomNavigationView bottomNavigationView = MainActivity.this.getBinding().bottomNav;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNav");
                // The page position is used directly as the menu index.
                MenuItem item = bottomNavigationView.getMenu().getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "binding.bottomNav.menu.getItem(position)");
                item.setChecked(true);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        getBinding().bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
            public final boolean onNavigationItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "it");
                int itemId = menuItem.getItemId();
                // The statistics item shows page 1 and the task item page 0; any other id leaves
                // the page unchanged but still returns true, which marks the item selected.
                if (itemId != R.id.home_statistics) {
                    if (itemId == R.id.home_tast) {
                        MainActivity.this.getBinding().viewPager.setCurrentItem(0, true);
                    }
                } else {
                    MainActivity.this.getBinding().viewPager.setCurrentItem(1, true);
                }
                return true;
            }
        });
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Example: a press at 10000 ms stores 10000; a press at 11500 gives 1500 < 2000 and exits,
        // while a press at 12500 gives 2500, shows the toast again and restarts the window.
        if (System.currentTimeMillis() - this.lastBackPressTime < this.exitIntervalMillis) {
            finish();
            System.exit(0);
            // Reached only if System.exit returns, which it does not normally do.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        this.lastBackPressTime = System.currentTimeMillis();
        ToastUtils.showToast("再按一次退出");
        // Returning true consumes the key, so the default back handling does not finish the
        // activity.
        return true;
    }

    @Override // android.app.Activity
    public void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // The pager adapter, the listeners and, if still first run, the dialog were built again by
        // BaseBindingActivity.onCreate, which runs setupViews on every creation.
    }

    /**
     * One Function0 type serves both dialog buttons, with the behaviour picked by the action code
     * it was built with; the dialog helper calls invoke with no arguments.
     */
    public static final class DialogAction extends Lambda<Unit> implements Function0<Unit> {
        public final int action;
        public final MainActivity activity;

        public DialogAction(int action, MainActivity activity) {
            super(0);
            this.action = action;
            this.activity = activity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Unit invoke() {
            if (this.action == 0) {
                this.activity.finish();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            } else if (this.action == 1) {
                // Same file and key that setupViews reads, so once this runs later setups skip the
                // dialog; apply updates memory at once and writes to disk in the background.
                SharedPreferences sharedPreferences = this.activity.getSharedPreferences(AppConstants.isFirstKey, Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(APP_IS_FIRST, 0)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean(AppConstants.isFirstKey, false);
                editor.apply();
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }
    }
}
