package com.google.android.clockwork.common.suppliers;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

/**
 * A singleton wrapper around a Supplier that only constructs a shared instance once it has been
 * requested in {@link #get(Context)}.
 *
 * @param <V> A type of the singleton object.
 */
public final class LazyContextSupplier<V> extends LazySingletonSupplier<V> {

  private final InstanceCreator<? extends V> instanceCreator;
  private final String name;
  /**
   * Set once under valueLock; volatile so other threads see the published instance without taking
   * the lock.
   */
  private volatile LazySupplier lazySupplier;

  /**Instantiate a new Lazy Supplier wrapper around a Supplier.*/
  public LazyContextSupplier(InstanceCreator<? extends V> instanceCreator, String name) {
    Preconditions.checkNotNull(instanceCreator);
    this.instanceCreator = instanceCreator;
    Preconditions.checkNotNull(name);
    this.name = name;
  }

  /**
   * Returns the shared singleton instance, creating it on first use with the application context
   * (or the given context if it has none).
   */
  public V get(Context context) {
    Preconditions.checkNotNull(context);
    // Read the volatile field once into a local so the common path skips the lock.
    LazySupplier thisLazySupplier = this.lazySupplier;
    if (thisLazySupplier == null) {
      synchronized (valueLock) {
        // Rechecked under the lock so threads racing past the first check create only one
        // LazySupplier.
        if (this.lazySupplier == null) {
          Context appContext = context.getApplicationContext();
          // Prefer the application context so the cached instance does not keep a shorter-lived
          // context alive; use the given one when none exists.
          if (appContext != null) {
            context = appContext;
            this.lazySupplier = new LazySupplier(context);
          } else {
            this.lazySupplier = new LazySupplier(context);
          }
        }
        thisLazySupplier = this.lazySupplier;
      }
    }
    // Only the first context is ever kept; later calls with other contexts reuse it.
    return super.get(thisLazySupplier, name);
  }

  private final class LazySupplier implements Supplier<V> {

    private final Context applicationContext;

    private LazySupplier(Context applicationContext) {
      Preconditions.checkNotNull(applicationContext);
      this.applicationContext = applicationContext;
    }

    @Override
    public V get() {
      return instanceCreator.createNewInstance(applicationContext);
    }
  }

  /**Represents a function that creates a new instance of {@code V}.*/
  public static interface InstanceCreator<V> {

    /**
     * Returns a new instance of type {@code V}.
     *
     * @param context An application context.
     */
    V createNewInstance(Context context);
  }
}
