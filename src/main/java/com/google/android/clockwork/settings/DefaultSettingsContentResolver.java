/*
 * Answers settings lookups against a key/value table exposed by a ContentResolver and relays
 * change notifications. Each lookup queries the whole URI, returns from the first row whose "key"
 * column equals the key, and closes the cursor on every path. Integer reads fall back to parsing
 * "true"/"false" through a second query, and the boolean equality check is built on a tri-state
 * variant.
 */
package com.google.android.clockwork.settings;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.os.MinimalHandler;

public final class DefaultSettingsContentResolver implements SettingsContentResolver {
    private final ContentResolver contentResolver;

    @Deprecated
    public DefaultSettingsContentResolver(ContentResolver contentResolver) {
        // Rejects null when the object is built, instead of at the first query.
        Preconditions.checkNotNull(contentResolver);
        this.contentResolver = contentResolver;
    }

    /**
     * The matching row's text wins even when it is null; defaultValue comes back only when there
     * is no cursor or no matching row. key must be non-null because equals is called on it.
     */
    public String getStringValueForKey(Uri queryUri, String key, String defaultValue) {
        Cursor cursor = this.contentResolver.query(queryUri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyColumn = cursor.getColumnIndex("key");
                int valueColumn = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyColumn))) {
                        return cursor.getString(valueColumn);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return defaultValue;
    }

    @Override
    public Integer getIntegerValueForKey(Uri queryUri, String key, Integer defaultValue) {
        Cursor cursor = this.contentResolver.query(queryUri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyColumn = cursor.getColumnIndex("key");
                int valueColumn = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyColumn))) {
                        // A null stored value yields defaultValue, the same as a missing row.
                        return cursor.isNull(valueColumn) ? defaultValue : getIntOrParseBoolean(queryUri, key, cursor, valueColumn);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return defaultValue;
    }

    /**
     * If getInt throws NumberFormatException, the key is looked up again as text: "true" or
     * "false" in any case give 1 or 0, and anything else rethrows the original exception.
     */
    private Integer getIntOrParseBoolean(Uri queryUri, String key, Cursor cursor, int valueColumn) {
        try {
            return Integer.valueOf(cursor.getInt(valueColumn));
        } catch (NumberFormatException e) {
            Log.w("DefaultSettingsContentR", "Value for " + key + " not stored as number. Attempting parse as boolean.");
            String stringValueForKey = getStringValueForKey(queryUri, key, null);
            if ("true".equalsIgnoreCase(stringValueForKey)) {
                return 1;
            }
            if ("false".equalsIgnoreCase(stringValueForKey)) {
                return 0;
            }
            throw e;
        }
    }

    /**
     * Returns 1 if the first matching row equals value, 0 if it differs, and -1 if the key is
     * absent or no cursor came back.
     */
    public int queryIsValueEqualsForKeyStrict(Uri queryUri, String key, int value) {
        Cursor cursor = this.contentResolver.query(queryUri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyColumn = cursor.getColumnIndex("key");
                int valueColumn = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyColumn))) {
                        return cursor.getInt(valueColumn) == value ? 1 : 0;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    @Override
    public boolean queryIsValueEqualsForKey(Uri queryUri, String key, int value) {
        // A missing key reads as false, the same as a different stored value.
        return queryIsValueEqualsForKeyStrict(queryUri, key, value) == 1;
    }

    @Override
    public Subscription subscribe(Uri queryUri, ChangeListener changeListener, MinimalHandler minimalHandler) {
        final Runnable contentsChangedRunnable = changeListener::onContentsChanged;
        // notifyForDescendants is false, so only queryUri itself notifies. onChange runs on
        // whatever thread delivers it, so the listener call is posted onto minimalHandler.
        this.contentResolver.registerContentObserver(queryUri, false, new ContentObserver(null) {
            public void onChange(boolean selfChange) {
                minimalHandler.post(contentsChangedRunnable);
            }
        });
        return new Subscription() {
        };
    }
}
