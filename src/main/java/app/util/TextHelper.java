/*
 * Static helpers that join strings, int values and object descriptions by concatenation or
 * StringBuilder appends, plus one linear formula and one call that fills a library object. The
 * methods are independent, and none keeps state between calls.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bugly.proguard.k;

import org.xmlpull.v1.XmlPullParser;

/** Small string-building and arithmetic helpers. */
public class TextHelper {
    /**
     * Returns (start - startValue) * range + endValue; for example, lerp(5, 2, 3, 1) gives (5 - 2)
     * * 3 + 1 = 10.
     */
    public static float lerp(float start, float startValue, float range, float endValue) {
        return (start - startValue) * range + endValue;
    }

    /**
     * Creates a new k.a and passes it to device.a before returning it. A null device throws
     * before anything is returned.
     */
    public static k.a createFilledInfo(k device) {
        k.a info = new k.a();
        device.a(info);
        return info;
    }

    public static StringBuilder joinThreeToBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /**
     * Appends the string form of recyclerView to the caller's builder, so builder itself is
     * changed; a null recyclerView appends "null".
     */
    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView);
        return builder.toString();
    }

    /**
     * String concatenation turns a null prefix into "null", so concatWithInt(null, 5) returns
     * "null5".
     */
    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Changes the passed builder by adding the parser's position description and then suffix, and
     * returns the whole text.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderFrom(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder joinTwoToBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
