/*
 * Adapts an Android Handler to MinimalHandler by forwarding each posted Runnable to it; the
 * constructor rejects a null handler.
 */
package com.google.android.clockwork.common.os;

import android.os.Handler;

import com.google.common.base.Preconditions;

public final class DefaultMinimalHandler implements MinimalHandler {

  private final Handler handler;

  public DefaultMinimalHandler(Handler handler) {
    Preconditions.checkNotNull(handler);
    this.handler = handler;
  }

  @Override
  public void post(Runnable runnable) {
    handler.post(runnable);
  }
}
