/*
 * Holds one set of statistics results: two Object arrays, a String array, two int counts, a time
 * string and a float average. The constructor stores the arrays as given, so later changes to
 * their elements show through this object. equals, hashCode and toString cover all seven fields.
 */
package app.util.model;

import java.util.Arrays;

import app.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StatTimeData {

    public final Object[] picArray;

    public final String[] categories;

    public final Object[] lineArray;

    public final int tomatoCount;

    public final String tomatoTime;

    public final int heightCount;

    public final float averageCount;

    public StatTimeData(
            Object[] picArray,
            String[] categories,
            Object[] lineArray,
            int tomatoCount,
            String tomatoTime,
            int heightCount,
            float averageCount) {
        this.picArray = picArray;
        this.categories = categories;
        this.lineArray = lineArray;
        this.tomatoCount = tomatoCount;
        this.tomatoTime = tomatoTime;
        this.heightCount = heightCount;
        this.averageCount = averageCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatTimeData)) {
            return false;
        }
        StatTimeData other = (StatTimeData) o;
        // Intrinsics.areEqual falls back to equals, which for arrays compares identity, so two
        // instances built from distinct arrays with the same contents are not equal. hashCode
        // hashes contents, which stays consistent because identical arrays hash alike.
        return Intrinsics.areEqual(picArray, other.picArray)
                && Intrinsics.areEqual(categories, other.categories)
                && Intrinsics.areEqual(lineArray, other.lineArray)
                && tomatoCount == other.tomatoCount
                && Intrinsics.areEqual(tomatoTime, other.tomatoTime)
                && heightCount == other.heightCount
                && Float.compare(averageCount, other.averageCount) == 0;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 and each step multiplies by 31. With all references null, both
        // counts 0 and average 0.0f, the result is 0.
        int result = (picArray != null ? Arrays.hashCode(picArray) : 0) * 31;
        result = (result + (categories != null ? Arrays.hashCode(categories) : 0)) * 31;
        result = ((result + (lineArray != null ? Arrays.hashCode(lineArray) : 0)) * 31 + tomatoCount) * 31;
        result = ((result + (tomatoTime != null ? tomatoTime.hashCode() : 0)) * 31 + heightCount) * 31;
        // floatToIntBits agrees with the Float.compare used in equals: NaN matches NaN, while 0.0f
        // and -0.0f differ.
        return Float.floatToIntBits(averageCount) + result;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderFrom("StatTimeData(picArray=").append(Arrays.toString(picArray)).append(", categories=")
                .append(Arrays.toString(categories))
                .append(", lineArray=").append(Arrays.toString(lineArray))
                .append(", tomatoCount=").append(tomatoCount)
                .append(", tomatoTime=").append(tomatoTime)
                .append(", heightCount=").append(heightCount)
                .append(", averageCount=").append(averageCount).append(")").toString();
    }
}
