/*
 * Declares a public interface that has no methods or constants.
 */
package com.google.android.clockwork.actions;

public interface WearableHostFeatureMap {}
