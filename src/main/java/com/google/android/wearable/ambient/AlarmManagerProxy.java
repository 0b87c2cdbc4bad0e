/*
 * Lets callers set and cancel exact alarms through their own OnAlarmListener interface. Each
 * caller listener maps to a single adapter kept in mListeners, and setExact reuses that adapter.
 * Setting again for the same listener therefore passes AlarmManager the same object, which
 * replaces the pending alarm. cancel removes the adapter and cancels with that same object.
 */
package com.google.android.wearable.ambient;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

class AlarmManagerProxy {
    private final AlarmManager mAlarmManager;
    private final Map<OnAlarmListener, OnAlarmListenerAdapter> mListeners = new HashMap();

    public interface OnAlarmListener {
        void onAlarm();
    }

    public AlarmManagerProxy(Context context) {
        this.mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void cancel(OnAlarmListener listener) {
        AlarmManager.OnAlarmListener alarmListener = this.mListeners.remove(listener);
        // Cancelling a listener that was never set, or was already cancelled, only logs a warning.
        if (alarmListener != null) {
            this.mAlarmManager.cancel(alarmListener);
        } else {
            Log.w("AlarmManagerProxy", "Removing unknown listener");
        }
    }

    public void setExact(int type, long triggerAtMillis, String tag, OnAlarmListener listener, Handler handler) {
        OnAlarmListenerAdapter listenerAdapter = this.mListeners.get(listener);
        // An alarm that has fired keeps its entry here until cancel is called.
        if (listenerAdapter == null) {
            listenerAdapter = new OnAlarmListenerAdapter(listener);
            this.mListeners.put(listener, listenerAdapter);
        }
        this.mAlarmManager.setExact(type, triggerAtMillis, tag, listenerAdapter, handler);
    }

    /**
     * Forwards the system callback to the wrapped listener; a null listener fails in the
     * constructor.
     */
    private static class OnAlarmListenerAdapter implements AlarmManager.OnAlarmListener {
        private final OnAlarmListener mListener;

        OnAlarmListenerAdapter(OnAlarmListener listener) {
            Preconditions.checkNotNull(listener);
            this.mListener = listener;
        }

        @Override
        public void onAlarm() {
            this.mListener.onAlarm();
        }
    }
}
