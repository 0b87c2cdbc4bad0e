package com.google.android.clockwork.common.suppliers;

import android.os.Trace;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

/**
 * A singleton wrapper around a Supplier that only constructs a shared instance once it has been
 * requested in {@link #get(Supplier, String)}.
 *
 * @param <V> A type of the singleton object.
 */
public class LazySingletonSupplier<V> {

  protected final Object valueLock = new Object();
  private volatile V value;
  private V testValue;

  /**Clear the test value, if one was set.*/
  public void clearTestInstance() {
    synchronized (valueLock) {
      testValue = null;
    }
  }

  /**
   * Returns the test value if one is set, otherwise the shared singleton instance, creating it
   * from the Supplier on first use. Throws if the Supplier returns null.
   */
  protected V get(Supplier<V> supplier, String name) {
    V result = value;
    // A set test value wins over the real instance, even one already created.
    V testValueVal = testValue;
    if (testValueVal != null) {
      return testValueVal;
    }
    if (result != null) {
      return result;
    }
    synchronized (valueLock) {
      // Rechecked under the lock so only one caller runs the supplier.
      if (value == null) {
        Trace.beginSection(name);
        value = supplier.get();
        Trace.endSection();
        // On a null result this throws and leaves value null, so the next call runs the supplier
        // again.
        Preconditions.checkNotNull(
            value,
            "Supplier returned a null value. [supplier class=%s]",
            supplier.getClass());
      }
      result = value;
    }
    return result;
  }
}
