package com.android.clockwork.gestures.detector.util;

import java.util.ArrayList;
import java.util.List;

/**
 * This circular buffer is used to serialize reads and writes to the same buffer.
 * To keep it minimal for now.
 */
public final class SynchronizedDualCircularBuffer<T extends Copyable<T>> {

  private final int mBufferSize;
  private final CircularBuffer<T> mWriteCircularBuffer;
  private final CircularBuffer<T> mReadCircularBuffer;
  private final List<T> mTransferBuffer;

  public SynchronizedDualCircularBuffer(int bufferSize) {
    mBufferSize = bufferSize;

    mWriteCircularBuffer = new CircularBuffer<T>(mBufferSize);
    mReadCircularBuffer = new CircularBuffer<T>(mBufferSize);
    mTransferBuffer = new ArrayList<T>(mBufferSize);
  }

  /**
   * This method must be executing in the write thread.
   */
  public synchronized void pushCopy(T element) {
    mWriteCircularBuffer.pushCopy(element);
  }

  /**
   * This method must be called from the read thread.
   * <b>Attention</b>: Calling this method will modify <code>paramOutput</code>.
   */
  public synchronized List<T> getLatestK(int latestK, List<T> paramOutput) {
    // We move from write buffer to the read buffer.
    transferFromWriteToReadBuffer();

    return mReadCircularBuffer.getLatestK(latestK, paramOutput);
  }

  /**
   * Elements pushed but not yet transferred are dropped as well.
   */
  public synchronized void reset() {
    mWriteCircularBuffer.reset();
    mReadCircularBuffer.reset();
  }

  /**
   * Called only from synchronized methods, so a push cannot land between copying the write buffer
   * and resetting it.
   */
  private void transferFromWriteToReadBuffer() {
    int size = mWriteCircularBuffer.size();
    mWriteCircularBuffer.getLatestK(size, mTransferBuffer);

    for (int i = 0; i < size; ++i) {
      mReadCircularBuffer.pushCopy(mTransferBuffer.get(i));
    }

    // Emptying the write buffer makes each element reach the read buffer exactly once.
    mWriteCircularBuffer.reset();
  }

}
