/*
 * Records wake-up accelerometer and gyroscope samples into private app files in a compact binary
 * format. onSensorChanged computes each event's microsecond delta from the previous one and posts
 * a copy to the IMUWriter thread. That thread's handler rotates files, keeps disk use within
 * budgets, and writes an 8-byte header followed by 10-byte records. start must run before stop,
 * since stop uses the thread and handler that start creates. After any open or write failure, no
 * new file is opened for 10 minutes.
 */
package com.google.android.wearable.ambient;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.GregorianCalendar;

public class IMULogger implements SensorEventListener {
  private Context mContext;
  
  private SensorManager mSensorManager;
  
  private HandlerThread mHandlerThread;
  
  private Handler mHandler;
  
  private long mLastIOFailure;
  
  private IMUSensorState mAccelState;
  
  private IMUSensorState mGyroState;
  
  IMULogger(Context context) {
    this.mContext = context;
    this.mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
  }
  
  public void start() {
    Log.i("IMULogger", "start");
    long now = System.currentTimeMillis();
    // Scale factors turn float readings into 16-bit integers: an accelerometer reading of 9.81
    // becomes round(9.81 * 400) = 3924, and values past 32767 / 400, about 81.9, clamp.
    this.mAccelState = new IMUSensorState(now, 400.0F);
    this.mGyroState = new IMUSensorState(now, 900.0F);
    // Set one back-off period in the past so the first file can open at once, since now minus this
    // is at least 600000.
    this.mLastIOFailure = -600000L;
    this.mHandlerThread = new HandlerThread("IMUWriter");
    this.mHandlerThread.start();
    this.mHandler = new Handler(this.mHandlerThread.getLooper()) {
        public void handleMessage(Message message) {
          IMULogger.IMUSensorState state;
          String sensorName;
          switch (message.what) {
            default:
              Log.w("IMULogger", "Unknown sensor event type received!");
              return;
            // Message 3 closes both streams; 2 and 1 carry gyroscope and accelerometer samples.
            case 3:
              try {
                if (mAccelState.mSampleStream != null)
                  mAccelState.mSampleStream.close(); 
              } catch (IOException e) {
                Log.w("IMULogger", "Failed to close sensor log!");
              } 
              try {
                if (mGyroState.mSampleStream != null)
                  mGyroState.mSampleStream.close(); 
              } catch (IOException e) {
                Log.w("IMULogger", "Failed to close sensor log!");
              } 
              return;
            case 2:
              state = mGyroState;
              sensorName = "gyro";
              break;
            case 1:
              state = mAccelState;
              sensorName = "accel";
              break;
          } 
          // The message carries a copied event and its delta in microseconds as arg1.
          SensorEvent event = (SensorEvent)message.obj;
          // A new file's header is the time its first record's delta counts from.
          updateSampleStreamIfNeeded(state, event.timestamp - message.arg1 * 1000L, sensorName);
          if (state.mSampleStream != null)
            writeSampleToStream(event, message.arg1, state); 
        }
      };
    // The second argument asks for the wake-up variants; without both sensors nothing is
    // registered.
    Sensor accelerometer = this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER, true);
    Sensor gyroscope = this.mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE, true);
    if (accelerometer == null) {
      Log.w("IMULogger", "Failed to find wake accelerometer!");
      return;
    } 
    if (gyroscope == null) {
      Log.w("IMULogger", "Failed to find wake gyroscope!");
      return;
    } 
    // Samples at game rate and lets the platform batch them for up to 120000000 microseconds,
    // which is 120 seconds.
    if (!this.mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, 120000000)) {
      Log.w("IMULogger", "Failed to register accelerometer listener!\n");
    } else if (!this.mSensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, 120000000)) {
      Log.w("IMULogger", "Failed to register gyroscope listener!\n");
      // If the gyroscope cannot be registered, the accelerometer listener is removed too, so
      // either both sensors log or neither does.
      this.mSensorManager.unregisterListener(this);
    } 
  }
  
  public void stop() {
    Log.i("IMULogger", "stop");
    this.mSensorManager.unregisterListener(this);
    // The close message queues behind any samples already posted, and quitSafely lets those queued
    // messages run before the thread ends.
    this.mHandler.obtainMessage(3, 0, 0, null).sendToTarget();
    this.mHandlerThread.quitSafely();
  }
  
  private FileOutputStream getSensorStream(String sensorName) {
    GregorianCalendar calendar = new GregorianCalendar();
    // Names are samples_, the sensor name and an underscore, then the date as year-month-day and
    // the time as hours:minutes.
    String fileName = String.format("samples_%s_%tF-%tR", sensorName, calendar, calendar);
    try {
      return this.mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
    } catch (FileNotFoundException e) {
      Log.w("IMULogger", "Failed to open file for IMU logging!");
      this.mLastIOFailure = System.currentTimeMillis();
      return null;
    } 
  }
  
  private File getOldestSamples(String sensorName) {
    File[] files = this.mContext.getFilesDir().listFiles();
    File oldest = null;
    String prefix = "samples_" + sensorName;
    // A null listing counts as no files found.
    if (files == null)
      return null; 
    for (File file : files) {
      // Only non-empty files with the prefix are candidates; the one with the smallest
      // last-modified time wins.
      if (file.getName().startsWith(prefix) && file.length() > 0L && (oldest == null || file
        .lastModified() < oldest.lastModified()))
        oldest = file; 
    } 
    return oldest;
  }
  
  private long getBytesUsed(String sensorName) {
    File[] files = this.mContext.getFilesDir().listFiles();
    long bytesUsed = 0L;
    String prefix = "samples_" + sensorName;
    if (files == null)
      return 0L; 
    for (File file : files) {
      if (file.getName().startsWith(prefix))
        bytesUsed += file.length(); 
    } 
    return bytesUsed;
  }
  
  private boolean makeFreeSpace(String sensorName) {
    File file = getOldestSamples(sensorName);
    if (file == null) {
      Log.w("IMULogger", "Unable to create free space, logging suspended");
      return false;
    } 
    String fileName = file.getName();
    if (!file.delete()) {
      Log.w("IMULogger", String.format("Failed to delete sample file, '%s', logging suspended", fileName));
      return false;
    } 
    Log.i("IMULogger", String.format("Discarded old samples file: %s", fileName));
    return true;
  }
  
  private void updateSampleStreamIfNeeded(IMUSensorState state, long timestamp, String sensorName) {
    long now = System.currentTimeMillis();
    // Rotates after 1080000 records, a file of 1080000 * 10 + 8 = 10800008 bytes.
    if (state.mFileSamplesCount >= 1080000) {
      try {
        state.mSampleStream.close();
      } catch (IOException e) {
        Log.w("IMULogger", "Failed to close sensor log!");
      } 
      state.mSampleStream = null;
      state.mFileSamplesCount = 0;
    } 
    // Opens a new file only when none is open and at least 600000 ms, ten minutes, have passed
    // since the last I/O failure.
    if (state.mSampleStream == null && now - this.mLastIOFailure >= 600000L) {
      File file = this.mContext.getDataDir();
      long usableSpace = file.getUsableSpace();
      // Keep room for one full sample file (10-byte records plus 8-byte header).
      for (long bytesUsed = getBytesUsed(sensorName); bytesUsed + 1080000L * 10L + 8L > 100000000L; bytesUsed = getBytesUsed(sensorName)) {
        Log.i("IMULogger", String.format("Usage exceeds %d bytes", 100000000L));
        if (!makeFreeSpace(sensorName)) {
          // Having nothing left to delete starts the back-off, so the next samples do not retry
          // straight away.
          this.mLastIOFailure = now;
          return;
        } 
      } 
      // 210800008 is the 200000000-byte floor plus one full file; each pass deletes one oldest
      // file and rereads the usable space.
      while (usableSpace < 210800008L) {
        Log.i("IMULogger", String.format("Less than %d bytes of free space remaining", 200000000L));
        if (!makeFreeSpace("")) {
          this.mLastIOFailure = now;
          return;
        } 
        usableSpace = file.getUsableSpace();
      } 
      state.mSampleStream = getSensorStream(sensorName);
      // Each file starts with the timestamp its first record's delta counts from, which is the
      // first event's own in the first file; the records hold deltas.
      if (state.mSampleStream != null)
        writeHeaderTimestamp(state, timestamp); 
    } 
  }
  
  // Writes the first sample's timestamp as 8 little-endian bytes.
  private void writeHeaderTimestamp(IMUSensorState state, long timestamp) {
    byte[] header = new byte[8];
    // For timestamp 258 (0x0102) the bytes are 02, 01, then six zeros.
    for (int i = 0; i < 8; i++)
      header[i] = (byte)(timestamp >>> i * 8); 
    try {
      state.mSampleStream.write(header);
    } catch (IOException e) {
      Log.w("IMULogger", "Failed to write initial timestamp to sample file!");
      closeSampleStreamAfterFailure(state);
    } 
  }

  // No record goes to a file that failed; a new file opens only after the back-off.
  private void closeSampleStreamAfterFailure(IMUSensorState state) {
    try {
      state.mSampleStream.close();
    } catch (IOException e) {
      Log.w("IMULogger", "Failed to close sensor log!");
    } 
    state.mSampleStream = null;
    state.mFileSamplesCount = 0;
    this.mLastIOFailure = System.currentTimeMillis();
  }
  
  // Record: 32-bit time delta followed by three scaled 16-bit axis values, little-endian.
  private void writeSampleToStream(SensorEvent event, int timeDelta, IMUSensorState state) {
    // Example: a gyroscope reading of -50 scales to -45000 and clamps to -32768.
    int x = Math.round(event.values[0] * state.mScaleFactor);
    int y = Math.round(event.values[1] * state.mScaleFactor);
    int z = Math.round(event.values[2] * state.mScaleFactor);
    x = Math.min(x, 32767);
    y = Math.min(y, 32767);
    z = Math.min(z, 32767);
    x = Math.max(x, -32768);
    y = Math.max(y, -32768);
    z = Math.max(z, -32768);
    byte[] record = { (byte)timeDelta, (byte)(timeDelta >>> 8), (byte)(timeDelta >>> 16), (byte)(timeDelta >>> 24), (byte)x, (byte)(x >>> 8), (byte)y, (byte)(y >>> 8), (byte)z, (byte)(z >>> 8) };
    try {
      state.mSampleStream.write(record);
      // Counted only after a successful write, so rotation counts whole records.
      state.mFileSamplesCount++;
    } catch (IOException e) {
      Log.w("IMULogger", "Failed to write sensor sample to file!");
      closeSampleStreamAfterFailure(state);
    } 
  }
  
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}
  
  public void onSensorChanged(SensorEvent event) {
    IMUSensorState state;
    String sensorName;
    int what;
    long now = System.currentTimeMillis();
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      what = 1;
      state = this.mAccelState;
      sensorName = "accelerometer";
    } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
      what = 2;
      state = this.mGyroState;
      sensorName = "gyroscope";
    } else {
      what = -1;
      state = null;
      sensorName = null;
    } 
    if (what != -1) {
      // A gap of over one second since the last arrival ends a batch; its count and span are
      // logged and a new batch starts.
      if (now > state.mLastSampleTime + 1000L) {
        int batchSamplesCount = state.mBatchSamplesCount;
        if (batchSamplesCount > 0)
          Log.d("IMULogger", String.format("%d %s samples received in %d ms", batchSamplesCount, sensorName, state.mLastSampleTime - state.mLastBatchTime)); 
        state.mBatchSamplesCount = 0;
        state.mLastBatchTime = state.mLastSampleTime;
      } 
      state.mLastSampleTime = now;
      state.mBatchSamplesCount++;
      int timeDelta = 0;
      // The first event has no predecessor, so its delta is 0 and the file header holds its own
      // timestamp.
      if (state.mLastTimestamp != -1L)
        timeDelta = (int)((event.timestamp - state.mLastTimestamp) / 1000L); 
      // The platform may reuse the event once this returns, so the writer gets a copy.
      this.mHandler.obtainMessage(what, timeDelta, 0, new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone())).sendToTarget();
      // Updated after posting, so the next event's delta is taken from this one; the writer thread
      // uses only the copied message values.
      state.mLastTimestamp = event.timestamp;
    } 
  }
  
  /**
   * Per-sensor bookkeeping: the batch fields and mLastTimestamp are updated in onSensorChanged,
   * while the stream and file count are used by the writer thread; -1 in mLastTimestamp means no
   * event seen yet.
   */
  private static class IMUSensorState {
    public long mLastBatchTime;
    
    public long mLastSampleTime;
    
    public long mLastTimestamp = -1L;
    
    public int mBatchSamplesCount;
    
    public int mFileSamplesCount;
    
    public float mScaleFactor;
    
    public FileOutputStream mSampleStream;
    
    IMUSensorState(long startTime, float scaleFactor) {
      this.mLastBatchTime = startTime;
      this.mLastSampleTime = startTime;
      this.mBatchSamplesCount = 0;
      this.mFileSamplesCount = 0;
      this.mScaleFactor = scaleFactor;
    }
  }
}
