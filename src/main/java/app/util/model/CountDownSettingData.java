/*
 * Holds three on/off flags for the countdown settings, each starting true, and gives the class
 * value equality over those three flags.
 */
package app.util.model;

import app.util.TextHelper;

/**
 * 番茄钟设置
 */
public final class CountDownSettingData {

    public boolean isBright = true;

    public boolean isShock = true;

    public boolean isSoundEffectOpen = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountDownSettingData)) {
            return false;
        }
        CountDownSettingData other = (CountDownSettingData) o;
        return isBright == other.isBright && isShock == other.isShock
                && isSoundEffectOpen == other.isSoundEffectOpen;
    }

    @Override
    public int hashCode() {
        // Folds the flags as 0 or 1 in base 31, so all true gives (31+1)*31+1 = 993 and all false
        // gives 0; equal flags always give equal hashes.
        int result = (isBright ? 1 : 0) * 31;
        result = (result + (isShock ? 1 : 0)) * 31;
        return result + (isSoundEffectOpen ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderFrom("CountDownSettingData(isBright=").append(isBright)
                .append(", isShock=").append(isShock).append(", isSoundEffectOpen=").append(isSoundEffectOpen)
                .append(")").toString();
    }
}
