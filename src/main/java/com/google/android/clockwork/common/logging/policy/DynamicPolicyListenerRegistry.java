/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.google.android.clockwork.common.logging.policy;

public interface DynamicPolicyListenerRegistry {}
