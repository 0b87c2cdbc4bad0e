package com.google.android.clockwork.common.os;

import com.google.errorprone.annotations.DoNotMock;

/**
 * Use in place of {@link android.os.Handler} in APIs.
 */
@DoNotMock("Use com.google.android.clockwork.common.os.testing.DirectHandler or"
    + "com.google.android.clockwork.testutil.FakeHandler.")
public interface MinimalHandler {
  /**
   * The only operation implementations provide; DefaultMinimalHandler forwards it to Handler.post.
   */
  public void post(Runnable runnable);
}
