package com.android.clockwork.gestures.detector.util;

import com.android.clockwork.gestures.detector.AccelData;
import com.google.common.base.Preconditions;

import java.util.List;

public class RawAccelData {
    private TimedVec3[] mData = new TimedVec3[0];
    private int mSize = 0;

    /**
     * Copies the raw TimedVec3 data from the AccelData object onto this one.
     * @param accelData Accelerometer data to be copied to this object.
     */
    public void setData(AccelData accelData) {
        Preconditions.checkNotNull(accelData);
        List<TimedVec3> accelDataList = accelData.getData();
        // toArray reuses mData when it is large enough, so the array can be longer than the list.
        // mSize counts the valid entries. An AccelDataProcessor holding the old array sees these
        // new values.
        mData = accelDataList.toArray(mData);
        mSize = accelDataList.size();
    }

    /**
     * @return the data list where the accelerometer data has been stored.
     */
    public TimedVec3[] getData() {
        return mData;
    }

    /**
     * @return the size of the data list where the accelerometer data has been stored.
     */
    public int getSize() {
        return mSize;
    }
}
