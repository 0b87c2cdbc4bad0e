/*
 * Maps a brightness setting level to a doze-time screen brightness. It finds the level's position
 * in the normal-levels table and returns the entry at that position in either the doze table or
 * the charging table. The constructor pads all three tables to ten entries, so lookups can index
 * up to 9.
 */
package com.google.android.wearable.ambient;

final class SecDozeBrightnessLevels {
    private final int[] mChargingLevels;
    private final int[] mDozeLevels;
    private final int[] mNormalLevels;

    public SecDozeBrightnessLevels(int[] normalLevels, int[] dozeLevels, int[] chargingLevels) {

        mNormalLevels = setArray(normalLevels);
        mDozeLevels = setArray(dozeLevels);
        mChargingLevels = setArray(chargingLevels);

        for (int i = 0; i < mNormalLevels.length; i++) {
            SecLogUtil.logV("Ambient", "mNormalLevels[" + i + "] = " + mNormalLevels[i]);
        }

        for (int i = 0; i < mDozeLevels.length; i++) {
            SecLogUtil.logV("Ambient", "mDozeLevels[" + i + "] = " + mDozeLevels[i]);
        }

        for (int i = 0; i < mChargingLevels.length; i++) {
            SecLogUtil.logV("Ambient", "mChargingLevels[" + i + "] = " + mChargingLevels[i]);
        }

    }

    protected int getScreenBrightness(int level, boolean charging) {

        int brightness;

        if (charging) {
            brightness = getReferenceLevel(level , mNormalLevels, mChargingLevels);
        } else {
            brightness = getReferenceLevel(level, mNormalLevels, mDozeLevels);
        }

        SecLogUtil.logD("Ambient", "doze brightness: " + brightness + ", settingLevel=" + level);
        return brightness;
    }

    // Maps level to the target entry at the first index whose orig value is not below it;
    // falls back to the last index when level exceeds every orig value.
    private int getReferenceLevel(int level, int[] orig, int[] target) {

        int index = 0;
        // Example: with orig {10,20,30,...} and level 25, level exceeds the entries at i=0 and
        // i=1, then 25 ≤ 30 at i=2, so index is 2 and target[2] is returned.
        for (int i = 0; i < 10; i++) {

            if (level > orig[i]) {
                index = i;
            } else {
                index = i;
                break;
            }
        }

        return target[index];
    }

    /**
     * Copies up to ten entries, drops any beyond ten, and repeats the last entry into the unused
     * slots: {5,8,12} becomes {5,8,12,12,12,12,12,12,12,12}. arr must hold at least one entry,
     * because the padding reads its last element.
     */
    private int[] setArray(int arr[]) {

        int target[] = new int[10];

        for (int i = 0; i < 10; i++) {
            if (i < arr.length) {
                target[i] = arr[i];
            } else {
                target[i] = arr[arr.length - 1];
            }
        }

        return target;
    }

}
