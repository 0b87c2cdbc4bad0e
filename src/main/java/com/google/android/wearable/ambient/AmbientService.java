package com.google.android.wearable.ambient;

import android.app.ActivityTaskManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.util.IndentingPrintWriter;
import com.google.android.clockwork.common.wearable.pm.Packages;
import com.google.android.clockwork.settings.DefaultAmbientConfig;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The ambient service, started at boot by {@link BootCompletedReceiver}. It creates the parts of
 * ambient mode, sets them going, and stops them when it is destroyed.
 */
public class AmbientService extends Service {
    private TiltSensorListener mTiltSensorListener;
    private WristGestureDetectorController mWristGestureDetectorController;
    private IMULogger mImuLogger;

    @Override
    public void onCreate() {
        super.onCreate();
        AmbientServiceUIController.getInstance().setActiveAmbientService(true);

        mTiltSensorListener = new TiltSensorListener(getContentResolver(),
                new PowerManagerProxy(this), getSystemService(SensorManager.class),
                DefaultAmbientConfig.getInstance(this));
        mTiltSensorListener.setIsWatchFaceOnTopSupplier(this::isWatchFaceOnTop);
        mTiltSensorListener.startListening(this);
        mTiltSensorListener.checkForWetMode(this);

        // The tilt sensor listener is the hardware ungaze detector.
        mWristGestureDetectorController =
                new WristGestureDetectorController(this, mTiltSensorListener);
        mWristGestureDetectorController.start();

        mImuLogger = new IMULogger(this);
        mImuLogger.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mImuLogger.stop();
        mWristGestureDetectorController.destroy();
        mTiltSensorListener.stopListening(this);
        AmbientServiceUIController.getInstance().setActiveAmbientService(false);
        super.onDestroy();
    }

    /** The top activity of the focused root task, or null when there is none. */
    private ComponentName getTopActivity() {
        try {
            ActivityTaskManager.RootTaskInfo focused =
                    ActivityTaskManager.getService().getFocusedRootTaskInfo();
            return focused != null ? focused.topActivity : null;
        } catch (RemoteException e) {
            return null;
        }
    }

    private boolean isWatchFaceOnTop() {
        ComponentName top = getTopActivity();
        return top != null && top.getClassName().equals(Packages.getSysUiMainActivityName(this));
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        IndentingPrintWriter ipw = new IndentingPrintWriter(writer, "  ");
        mWristGestureDetectorController.dump(ipw);
        ipw.println("TiltSensorListener");
        ipw.increaseIndent();
        mTiltSensorListener.dump(ipw);
        ipw.decreaseIndent();
        ipw.flush();
    }
}
