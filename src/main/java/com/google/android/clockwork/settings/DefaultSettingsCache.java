/*
 * Caches the integer values of chosen keys under a settings URI and tells listeners when that URI
 * changes. subscribe creates a UriListener and subscribes it to the SettingsContentResolver with
 * the shared handler. Callers then register keys, which loads each key's value, and read them with
 * get. A content change reloads every registered key under the lock and then calls the
 * subscription's listeners; the value map and the resolver subscription are shared state guarded
 * by the per-URI lock.
 */
package com.google.android.clockwork.settings;

import android.net.Uri;
import android.os.Handler;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps a {@link SettingsContentResolver} and offers simplified methods for registering, reading,
 * and listening to related changes.
 */
public final class DefaultSettingsCache implements SettingsCache {

    private static final String TAG = "DefaultSettingsCache";

    /**
     * Built lazily with a handler on the context's main looper, and that handler is passed to
     * every resolver subscription.
     */
    public static final LazyContextSupplier<SettingsCache> INSTANCE =
            new LazyContextSupplier<>(
                    context -> new DefaultSettingsCache(
                            new DefaultMinimalHandler(new Handler(context.getMainLooper())),
                            new DefaultSettingsContentResolver(context.getContentResolver())),
                    TAG
            );

    private final MinimalHandler handler;
    private final SettingsContentResolver settings;

    public DefaultSettingsCache(MinimalHandler handler, SettingsContentResolver settings) {
        Preconditions.checkNotNull(handler);
        this.handler = handler;
        Preconditions.checkNotNull(settings);
        this.settings = settings;
    }

    @Override
    public UriListener subscribe(Uri uri) {
        UriListener listener = new UriListener(uri);
        listener.subscribe();
        return listener;
    }

    private final class UriListener
            implements SettingsContentResolver.ChangeListener, UriSubscription {

        private final Object lock = new Object();
        private final Uri uri;
        private final List<Listener> listeners = new ArrayList<>();

        // Guarded by lock.
        private final Map<String, Integer> values = new HashMap<>();

        // Guarded by lock.
        private SettingsContentResolver.Subscription subscription;

        public UriListener(Uri uri) {
            this.uri = uri;
        }

        public void subscribe() {
            synchronized (lock) {
                // The null check makes repeated subscribe calls on one listener a no-op.
                if (subscription == null) {
                    subscription = settings.subscribe(uri, this, handler);
                }
            }
        }

        @Override
        public void register(String key) {
            synchronized (lock) {
                // Registering is idempotent: a key already present, even with a null value, is not
                // read again; call update to force a reload.
                if (!values.containsKey(key)) {
                    update(key);
                }
            }
        }

        @Override
        public Integer get(String key, Integer defaultValue) {
            Integer value;
            synchronized (lock) {
                // A registered key whose setting is absent is stored as null, so get returns
                // defaultValue for it, while an unregistered key throws NotRegisteredException
                // instead of returning the default.
                if (subscription == null || !values.containsKey(key)) {
                    throw new NotRegisteredException("The key is not registered for updates");
                }
                value = values.get(key);
            }
            return value == null ? defaultValue : value;
        }

        @Override
        public void onContentsChanged() {
            synchronized (lock) {
                for (String key : values.keySet()) {
                    update(key);
                }
            }
            // Listeners are called outside the lock, after every registered key has been reloaded,
            // so a listener that calls get sees the fresh values.
            for (Listener listener : listeners) {
                listener.onValuesChanged();
            }
        }

        @Override
        public void update(String key) {
            // The resolver is read before the lock is taken, and null is stored for a missing
            // setting so the key still counts as registered.
            Integer value = settings.getIntegerValueForKey(uri, key, /* default= */ null);
            synchronized (lock) {
                values.put(key, value);
            }
        }

        @Override
        public void addListener(UriSubscription.Listener listener) {
            listeners.add(listener);
        }
    }

    public class NotRegisteredException extends IllegalStateException {
        public NotRegisteredException(String message) {
            super(message);
        }
    }
}
