/*
 * Stand-in for the sign-in library's hash builder: folds values into one hash, 31 at a time. A
 * null object adds 0, like an empty string, since the options treat null and "" alike.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class HashAccumulator {
    private int mHash = 1;

    public HashAccumulator addObject(Object object) {
        mHash = 31 * mHash + (object == null ? 0 : object.hashCode());
        return this;
    }

    public HashAccumulator addBoolean(boolean value) {
        mHash = 31 * mHash + (value ? 1 : 0);
        return this;
    }

    public int hash() {
        return mHash;
    }
}
