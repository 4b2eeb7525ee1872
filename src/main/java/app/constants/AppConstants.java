/*
 * Holds app-wide constant values: external page addresses, a group key, a list of hex color
 * strings, argument and preference key names, a request code, and a builder for minute-option
 * labels.
 */
package app.constants;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppConstants {
    public static final AppConstants INSTANCE = null;

    public static final String showdocUrl = "https://www.showdoc.com.cn/p/PLACEHOLDER_PAGE_ID";
    public static final String supportUrl = "https://support.qq.com/product/PLACEHOLDER_PRODUCT_ID";
    public static final String qqGroupKey = "PLACEHOLDER_QQ_GROUP_KEY";

    public static final List<String> colors = CollectionsKt.listOf(new String[]{"#2c27d2", "#5fc87d", "#e8bb3c", "#d47e5b", "#6ad5ec", "#9160e1", "#2c27d2"});

    public static final String argOne = "arg1";
    public static final String argTwo = "arg2";
    public static final String argThree = "arg3";

    public static final int requestCode = 101;

    public static final String spSignKey = "base_sp_sign";
    public static final String countDownSettingKey = "count_down_setting";

    public static final String isFirstKey = "is_first";

    /**
     * Builds a new list of 480 labels, from "1 分钟" to "480 分钟", one per whole minute; each call
     * allocates a fresh ArrayList.
     */
    public static final List<String> buildMinuteOptions() {
        List<String> options = new ArrayList<>();
        for (int i = 1; i <= 480; i++) {
            options.add(i + " 分钟");
        }
        return options;
    }
}
