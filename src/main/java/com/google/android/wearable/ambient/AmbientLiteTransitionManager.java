/*
 * Drives an overlay window that first shows a screenshot of the screen and then fades it out,
 * while a second bitmap derived from that screenshot is handed to callers on request. initialize
 * takes a scaled screenshot on a two-thread executor, shows it in the overlay's image view, and
 * derives the second bitmap through a Guava transform. showOverlay adds the window separately, and
 * overlay-drawn callbacks fire only after both the screenshot draw and the window draw have
 * happened. One lock guards the state, view holder, animator and both futures; UI steps are posted
 * to the main looper and recheck the state there, since reset may have run in between. Illegal
 * calls and failed tasks are passed to the registered failure consumers instead of being thrown.
 */
package com.google.android.wearable.ambient;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.internal.util.IndentingPrintWriter;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Instances move UNINITIALIZED to INITIALIZING to DEFAULT_BACKGROUND, then between
 * DEFAULT_BACKGROUND and AMBIENT_LITE_BACKGROUND through TRANSITIONING; reset returns to
 * UNINITIALIZED from any state.
 */
class AmbientLiteTransitionManager {
    private static final String TAG = "AmbientLiteTransitionManager";

    /**
     * The state values double as switch cases in every entry point, and getStateString turns them
     * into names for messages and dump.
     */
    private static final int STATE_UNINITIALIZED = 0;
    private static final int STATE_INITIALIZING = 1;
    private static final int STATE_DEFAULT_BACKGROUND = 2;
    private static final int STATE_TRANSITIONING = 3;
    private static final int STATE_AMBIENT_LITE_BACKGROUND = 4;

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final ListeningExecutorService mExecutor;
    private final Handler mMainHandler;
    private final AmbientLiteBackgroundGenerator mBackgroundGenerator;

    /**
     * Each callback set is one-shot: its contents are copied and cleared under the lock when
     * fired, so a registered callback runs at most once and must be posted again for the next
     * event.
     */
    private final Set<Runnable> mOnEnteringTransitionFinishedCallbacks;
    private final Set<Runnable> mOnExitingTransitionFinishedCallbacks;
    private final Set<Runnable> mOnOverlayDrawnCallbacks;
    private final Set<Consumer<Throwable>> mOnFailureCallbacks;

    /**
     * Guards the state and the objects tied to one initialize-reset cycle; callbacks are always
     * run after leaving it.
     */
    private final Object mLock;

    /**
     * True only after the added window has gone through a pre-draw, not merely when addView was
     * called.
     */
    private boolean mIsOverlayShown;
    @GuardedBy("mLock")
    private int mState;
    @Nullable
    @GuardedBy("mLock")
    private Animator mAnimator;
    @Nullable
    @GuardedBy("mLock")
    private ViewHolder mViewHolder;
    @Nullable
    @GuardedBy("mLock")
    private ListenableFuture<Bitmap> mDefaultBackgroundFuture;
    @Nullable
    @GuardedBy("mLock")
    private ListenableFuture<Bitmap> mAmbientLiteBackgroundFuture;

    /**
     * True from addView until removeView, so showOverlay never adds the same root view twice and
     * hideOverlay removes only what was added.
     */
    private boolean mIsAddedWindow = false;

    AmbientLiteTransitionManager(@NonNull Context context) {
        mContext = context;
        mWindowManager = mContext.getSystemService(WindowManager.class);
        mMainHandler = new Handler(Looper.getMainLooper());
        mBackgroundGenerator = new AmbientLiteBackgroundGenerator(context);

        mOnEnteringTransitionFinishedCallbacks = new HashSet<>();
        mOnExitingTransitionFinishedCallbacks = new HashSet<>();
        mOnOverlayDrawnCallbacks = new HashSet<>();
        mOnFailureCallbacks = new HashSet<>();

        // Two threads run the screenshot; the derived bitmap is produced on whichever thread
        // completes the screenshot, because the transform uses the direct executor.
        mExecutor = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(2));
        mLock = new Object();

        // reset needs mLock and the callback sets to exist, which is why it runs last. The fresh
        // instance has no window in UNINITIALIZED, so reset's hideOverlay call raises an
        // IllegalStateException that reaches no listener, because the failure set is empty.
        reset();
    }

    /**
     * Only legal from UNINITIALIZED; a second call before reset is reported to the failure
     * consumers and starts nothing.
     */
    void initialize() {
        try {
            synchronized (mLock) {
                switch (mState) {
                    case STATE_UNINITIALIZED:
                        break;
                    default:
                        throw new IllegalStateException(
                                "initialize: illegal state - " + getStateString(mState));
                }

                if (mViewHolder == null) {
                    mViewHolder = new ViewHolder(mContext);
                }
                // The image stays hidden until a screenshot is set on it, so the window never
                // draws an empty image.
                mViewHolder.rootView.setVisibility(View.GONE);
                // Set before the screenshot starts, so a screenshot that fails at once still finds
                // the state it resets.
                mState = STATE_INITIALIZING;
                // The screenshot runs off the main thread; its result is handled by
                // onScreenshotReady or onScreenshotFailed on the executor thread.
                mDefaultBackgroundFuture = mExecutor.submit(
                        mBackgroundGenerator::takeScaledScreenshot);
                doOnFinished(
                        mDefaultBackgroundFuture,
                        this::onScreenshotReady,
                        this::onScreenshotFailed);
                // The derived bitmap is computed from the screenshot bitmap itself; if the
                // screenshot fails, this future fails too.
                mAmbientLiteBackgroundFuture =
                        Futures.transform(
                                mDefaultBackgroundFuture,
                                new BackgroundGeneratorFunction(mBackgroundGenerator),
                                MoreExecutors.directExecutor());
                // A failed screenshot also reaches this handler, but onScreenshotFailed has
                // usually already cleared the failure set, so each registered consumer still runs
                // once.
                doOnFailure(mAmbientLiteBackgroundFuture, this::triggerOnFailureCallbacks);
            }
        } catch (IllegalStateException e) {
            triggerOnFailureCallbacks(e);
        }
    }

    /**
     * A null result counts as a failure, because doOnFinished forwards whatever the future
     * produced, null included.
     */
    private void onScreenshotReady(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            onScreenshotFailed(new NullPointerException());
            return;
        }

        // Views may only be touched on the main thread, so the rest is posted to the main looper.
        mMainHandler.post(
                () -> doOnScreenshotReadyInMainThread(bitmap));
    }

    /**
     * By the time this runs, reset may have moved the state to UNINITIALIZED, and the result is
     * then dropped silently; any state other than INITIALIZING is reported as a failure.
     */
    private void doOnScreenshotReadyInMainThread(@NonNull Bitmap bitmap) {
        try {
            synchronized (mLock) {
                switch (mState) {
                    case STATE_UNINITIALIZED:
                        return;
                    case STATE_INITIALIZING:
                        break;
                    default:
                        throw new IllegalStateException(
                                "onScreenshotReady - illegal state " + mState);
                }

                mViewHolder.view.setImageBitmap(bitmap);
                mViewHolder.rootView.setVisibility(View.VISIBLE);
                // The state only becomes DEFAULT_BACKGROUND after the image has actually reached a
                // draw pass. The state is checked a second time because another reset can land
                // between posting and running.
                doOnViewRendered(mViewHolder.view, () -> {
                    try {
                        synchronized (mLock) {
                            switch (mState) {
                                case STATE_UNINITIALIZED:
                                    return;
                                case STATE_INITIALIZING:
                                    break;
                                default:
                                    throw new IllegalStateException(
                                            "onScreenshotReady - illegal state " + mState);
                            }

                            mState = STATE_DEFAULT_BACKGROUND;
                        }

                        // If showOverlay's window was drawn first, this is the call that releases
                        // the overlay-drawn callbacks; otherwise showOverlay's draw releases them
                        // later.
                        maybeTriggerOverlayDrawnCallbacks();
                    } catch (IllegalStateException e) {
                        triggerOnFailureCallbacks(e);
                    }
                });
            }
        } catch (IllegalStateException e) {
            triggerOnFailureCallbacks(e);
        }
    }

    /**
     * Drops back to UNINITIALIZED so initialize can be called again, but keeps the view holder. A
     * failure arriving after reset is ignored.
     */
    private void onScreenshotFailed(@NonNull Throwable throwable) {
        try {
            synchronized (mLock) {
                switch (mState) {
                    case STATE_UNINITIALIZED:
                        return;
                    case STATE_INITIALIZING:
                        break;
                    default:
                        throw new IllegalStateException(
                                "onScreenshotFailed - illegal state " + mState);
                }

                mState = STATE_UNINITIALIZED;
            }

            triggerOnFailureCallbacks(throwable);
        } catch (IllegalStateException e) {
            triggerOnFailureCallbacks(e);
        }
    }

    /**
     * Copies and clears under the lock, then runs the consumers unlocked, so a consumer may
     * register a new failure callback without it being invoked for this same error.
     */
    private void triggerOnFailureCallbacks(@NonNull Throwable throwable) {
        Set<Consumer<Throwable>> callbacks = new HashSet<>();
        synchronized (mLock) {
            callbacks.addAll(mOnFailureCallbacks);
            mOnFailureCallbacks.clear();
        }

        for (Consumer<Throwable> onFailure : callbacks) {
            onFailure.accept(throwable);
        }
    }

    /**
     * Runs r once, on a later turn of the main looper, after the first pre-draw of v. The listener
     * removes itself in finally so a throwing post still leaves no listener behind, and returning
     * true lets the draw proceed.
     */
    private void doOnViewRendered(@NonNull View v, @NonNull Runnable r) {
        v.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                try {
                                    mMainHandler.post(r);
                                } finally {
                                    v.getViewTreeObserver().removeOnPreDrawListener(this);
                                }
                                return true;
                            }
                        });
    }

    /**
     * Before initialize or after reset there is no future and the consumer is never called; on a
     * failed derivation it is not called either. If the bitmap is ready, the consumer runs at once
     * on the caller's thread.
     */
    void requestAmbientLiteBackground(@NonNull Consumer<Bitmap> consumer) {
        synchronized (mLock) {
            if (mAmbientLiteBackgroundFuture != null) {
                doOnSuccess(mAmbientLiteBackgroundFuture, consumer);
            }
        }
    }

    /**
     * Allowed in every state but UNINITIALIZED, including while the screenshot is still being
     * taken.
     */
    void showOverlay() {
        try {
            synchronized (mLock) {
                switch (mState) {
                    case STATE_UNINITIALIZED:
                        throw new IllegalStateException("Illegal state - " + getStateString(mState));
                    default:
                }

                // The window counts from when it is added, before its first draw.
                if (mIsAddedWindow || mViewHolder == null) {
                    return;
                }
                // A non-focusable system overlay with a transparent pixel format, so only what the
                // views draw covers the screen and input focus stays elsewhere.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        PixelFormat.TRANSPARENT
                );
                layoutParams.setTitle("AmbientLite");
                mWindowManager.addView(mViewHolder.rootView, layoutParams);
                mIsAddedWindow = true;

                // mIsOverlayShown is set only after the window's first pre-draw, and only if no
                // reset came in between.
                doOnViewRendered(mViewHolder.rootView, () -> {
                    synchronized (mLock) {
                        switch (mState) {
                            case STATE_UNINITIALIZED:
                                return;
                            default:
                        }

                        mIsOverlayShown = true;
                    }

                    maybeTriggerOverlayDrawnCallbacks();
                });
            }
        } catch (IllegalStateException e) {
            triggerOnFailureCallbacks(e);
        }
    }

    /**
     * Fires only when both conditions hold: the window was drawn and the screenshot stage is
     * finished. For example, with the window drawn but the state still INITIALIZING, it returns
     * and the later screenshot path calls it again.
     */
    private void maybeTriggerOverlayDrawnCallbacks() {
        Set<Runnable> callbacks = new HashSet<>();
        synchronized (mLock) {
            if (!mIsOverlayShown
                    || mState == STATE_INITIALIZING
                    || mState == STATE_UNINITIALIZED) {
                return;
            }
            callbacks.addAll(mOnOverlayDrawnCallbacks);
            mOnOverlayDrawnCallbacks.clear();
        }

        for (Runnable onOverlayShown : callbacks) {
            onOverlayShown.run();
        }
    }

    /**
     * Removes the overlay window if it was added; in UNINITIALIZED without a window, as after a
     * failed screenshot, it reports an IllegalStateException to the failure callbacks instead.
     */
    void hideOverlay() {
        try {
            synchronized (mLock) {
                // In UNINITIALIZED with a window still added, the case falls through to default so
                // the window can still be removed.
                switch (mState) {
                    case STATE_UNINITIALIZED:
                        if (!mIsAddedWindow) {
                            throw new IllegalStateException(
                                    "Illegal state - " + getStateString(mState));
                        }
                    default:
                }

                Log.d(
                        TAG,
                        "hideOverlay mIsOverlayShown= " + mIsOverlayShown
                                + " / ViewHolder = " + mViewHolder);
                if (!mIsAddedWindow || mViewHolder == null) {
                    return;
                }
                // Make sure the animator is not running before we remove the view
                if (mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.cancel();
                }
                mWindowManager.removeView(mViewHolder.rootView);
                mIsOverlayShown = false;
                mIsAddedWindow = false;
            }
        } catch (IllegalStateException e) {
            triggerOnFailureCallbacks(e);
        }
    }

    /**
     * True only between the screenshot being drawn and the start of an entering transition, or
     * after an exiting transition ends.
     */
    boolean isDefaultBackground() {
        synchronized (mLock) {
            return mState == STATE_DEFAULT_BACKGROUND;
        }
    }

    boolean isAmbientLiteBackground() {
        synchronized (mLock) {
            return mState == STATE_AMBIENT_LITE_BACKGROUND;
        }
    }

    boolean isOverlayShown() {
        synchronized (mLock) {
            return mIsOverlayShown;
        }
    }

    /**
     * Runs once when the next entering animation ends, since the animator's listener holds this
     * same set.
     */
    void postOnEnteringTransitionFinished(@NonNull Runnable onEnteringTransitionFinished) {
        synchronized (mLock) {
            mOnEnteringTransitionFinishedCallbacks.add(onEnteringTransitionFinished);
        }
    }

    void postOnExitingTransitionFinished(@NonNull Runnable onExitingTransitionFinished) {
        synchronized (mLock) {
            mOnExitingTransitionFinishedCallbacks.add(onExitingTransitionFinished);
        }
    }

    /**
     * Runs once when both the overlay window and the screenshot have been drawn, or at the next
     * such moment if that already happened.
     */
    void postOnOverlayDrawn(@NonNull Runnable onOverlayDrawn) {
        synchronized (mLock) {
            mOnOverlayDrawnCallbacks.add(onOverlayDrawn);
        }
    }

    void postOnFailure(@NonNull Consumer<Throwable> onFailure) {
        synchronized (mLock) {
            mOnFailureCallbacks.add(onFailure);
        }
    }

    /**
     * Posted to the main thread, where the animator is started; the checks run there, so state
     * changes queued before this call are seen. It needs DEFAULT_BACKGROUND and a drawn overlay,
     * otherwise the failure consumers are called.
     */
    void transitToAmbientLiteBackground(long durationMillis) {
        mMainHandler.post(
                () -> {
                    try {
                        synchronized (mLock) {
                            switch (mState) {
                                case STATE_DEFAULT_BACKGROUND:
                                    break;
                                default:
                                    throw new IllegalStateException(
                                            "transitToAmbientLiteBackground: illegal state - "
                                                    + getStateString(mState));
                            }

                            if (!mIsOverlayShown) {
                                throw new IllegalStateException(
                                        "transitToAmbientLiteBackground: overlay is hidden");
                            }

                            mState = STATE_TRANSITIONING;
                            // For 300 ms, both alpha animations run 300 ms together, and the state
                            // stays TRANSITIONING until the end listener sets
                            // AMBIENT_LITE_BACKGROUND.
                            mAnimator = buildEnteringAnimator(durationMillis);
                            mAnimator.start();
                        }
                    } catch (IllegalStateException e) {
                        triggerOnFailureCallbacks(e);
                    }
                });
    }

    /**
     * Mirrors the entering path: needs AMBIENT_LITE_BACKGROUND and a drawn overlay, and ends in
     * DEFAULT_BACKGROUND.
     */
    void transitToDefaultBackground(long durationMillis) {
        mMainHandler.post(
                () -> {
                    try {
                        synchronized (mLock) {
                            switch (mState) {
                                case STATE_AMBIENT_LITE_BACKGROUND:
                                    break;
                                default:
                                    throw new IllegalStateException(
                                            "transitToDefaultBackground: illegal state - "
                                                    + getStateString(mState));
                            }

                            if (!mIsOverlayShown) {
                                throw new IllegalStateException(
                                        "transitToDefaultBackground: overlay is hidden");
                            }

                            mState = STATE_TRANSITIONING;
                            mAnimator = buildExitingAnimator(durationMillis);
                            mAnimator.start();
                        }
                    } catch (IllegalStateException e) {
                        triggerOnFailureCallbacks(e);
                    }
                });
    }

    /**
     * Safe to call in any state. Posted work and future callbacks from before still run, but each
     * finds UNINITIALIZED and stops.
     */
    void reset() {
        synchronized (mLock) {
            // Cleared first, so the IllegalStateException that hideOverlay reports in
            // UNINITIALIZED without a window reaches no consumer.
            mOnFailureCallbacks.clear();

            hideOverlay();
            if (mViewHolder != null) {
                mViewHolder.view.setImageBitmap(null);
                mViewHolder = null;
            }

            // Runs while both futures are still set, since it reads them and then clears the
            // fields.
            recycleBitmapsLocked();

            mOnEnteringTransitionFinishedCallbacks.clear();
            mOnExitingTransitionFinishedCallbacks.clear();
            mOnOverlayDrawnCallbacks.clear();
            mAnimator = null;
            mState = STATE_UNINITIALIZED;
        }
    }

    /**
     * Bitmaps are recycled when their tasks finish, not now, so pending tasks do not need to be
     * cancelled.
     */
    @GuardedBy("mLock")
    private void recycleBitmapsLocked() {
        // The derived bitmap is recycled only if its task succeeds; on failure there is nothing to
        // free.
        if (mAmbientLiteBackgroundFuture != null) {
            doOnSuccess(mAmbientLiteBackgroundFuture, Bitmap::recycle);
        }
        if (mDefaultBackgroundFuture != null) {
            // Captured locally because the field is cleared below.
            ListenableFuture<Bitmap> ambientLiteBackgroundFuture = mAmbientLiteBackgroundFuture;
            if (ambientLiteBackgroundFuture == null) {
                doOnSuccess(
                        mDefaultBackgroundFuture,
                        defaultBackground -> defaultBackground.recycle());
            } else {
                // The screenshot bitmap is the transform's input, so it is recycled only after the
                // derived task has finished, whether it succeeded or failed.
                doOnSuccess(
                        mDefaultBackgroundFuture,
                        defaultBackground -> doOnFinished(
                                ambientLiteBackgroundFuture,
                                ambientLiteBackground -> defaultBackground.recycle(),
                                t -> defaultBackground.recycle()));
            }
        }
        mDefaultBackgroundFuture = null;
        mAmbientLiteBackgroundFuture = null;
    }

    /**
     * Container and shade fade together from opaque to transparent, removing the screenshot and
     * its black backing from the transparent window.
     */
    private Animator buildEnteringAnimator(long durationMillis) {
        Animator containerAnimator = ObjectAnimator.ofFloat(
                mViewHolder.container, View.ALPHA, 1F, 0F);
        Animator shadeAnimator = ObjectAnimator.ofFloat(
                mViewHolder.shade, View.ALPHA, 1F, 0F);

        AnimatorSet result = new AnimatorSet();
        result.play(containerAnimator).with(shadeAnimator);
        // Setting the duration on the set applies it to both children, so they stay in step.
        result.setDuration(durationMillis);
        // The listener gets the manager's own callback set, not a copy, so callbacks posted during
        // the animation still run at its end.
        result.addListener(
                new AnimatorListener(
                        STATE_AMBIENT_LITE_BACKGROUND, mOnEnteringTransitionFinishedCallbacks));
        return result;
    }

    /**
     * The reverse of the entering animator: both views fade back from transparent to opaque.
     */
    private Animator buildExitingAnimator(long durationMillis) {
        Animator containerAnimator = ObjectAnimator.ofFloat(
                mViewHolder.container, View.ALPHA, 0F, 1F);
        Animator shadeAnimator = ObjectAnimator.ofFloat(
                mViewHolder.shade, View.ALPHA, 0F, 1F);

        AnimatorSet result = new AnimatorSet();
        result.play(containerAnimator).with(shadeAnimator);
        result.setDuration(durationMillis);
        result.addListener(
                new AnimatorListener(STATE_DEFAULT_BACKGROUND, mOnExitingTransitionFinishedCallbacks));
        return result;
    }

    /**
     * Failures are ignored. The consumer runs on the thread that completes the future, or at once
     * on the caller's thread if it is already done, and it may receive null.
     */
    private static <T> void doOnSuccess(
            @NonNull ListenableFuture<T> future, Consumer<T> consumer) {
        Futures.addCallback(
                future,
                new FutureCallback<T>() {
                    @Override
                    public void onSuccess(@NullableDecl T result) {
                        consumer.accept(result);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        // Do nothing.
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * Success is ignored. It uses the same direct-executor rule, so the consumer may run on an
     * executor thread.
     */
    private static <T> void doOnFailure(
            @NonNull ListenableFuture<T> future, Consumer<Throwable> consumer) {
        Futures.addCallback(
                future,
                new FutureCallback<T>() {
                    @Override
                    public void onSuccess(@NullableDecl T result) {
                        // Do nothing.
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        consumer.accept(t);
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * Exactly one of the two consumers runs for the future, on the thread that completes it.
     */
    private static <T> void doOnFinished(
            @NonNull ListenableFuture<T> future,
            Consumer<T> onSuccess,
            Consumer<Throwable> onFailure) {
        Futures.addCallback(
                future,
                new FutureCallback<T>() {
                    @Override
                    public void onSuccess(@NullableDecl T result) {
                        onSuccess.accept(result);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        onFailure.accept(t);
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * A task counts as done only while its future is set, so after reset both lines print false.
     */
    void dump(@NonNull IndentingPrintWriter writer) {
        writer.println("AmbientLiteTransitionManager:");
        writer.increaseIndent();
        synchronized (mLock) {
            writer.println("mState: " + getStateString(mState));
            writer.println("mIsOverlayShown: " + mIsOverlayShown);
            writer.println(
                    "createDefaultBackgroundTaskDone: "
                            + (mDefaultBackgroundFuture != null && mDefaultBackgroundFuture.isDone()));
            writer.println(
                    "createAmbientLiteBackgroundTaskDone: "
                            + (mAmbientLiteBackgroundFuture != null
                            && mAmbientLiteBackgroundFuture.isDone()));
        }
        writer.decreaseIndent();
    }

    /**
     * Values outside the five states print with their number, for example 7 as UNKNOWN(7).
     */
    private static String getStateString(int state) {
        switch (state) {
            case STATE_UNINITIALIZED:
                return "STATE_UNINITIALIZED";
            case STATE_INITIALIZING:
                return "STATE_INITIALIZING";
            case STATE_DEFAULT_BACKGROUND:
                return "STATE_DEFAULT_BACKGROUND";
            case STATE_TRANSITIONING:
                return "STATE_TRANSITIONING";
            case STATE_AMBIENT_LITE_BACKGROUND:
                return "STATE_AMBIENT_LITE_BACKGROUND";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * Applies the target state and runs that transition's one-shot callbacks once the animation
     * ends.
     */
    private class AnimatorListener implements Animator.AnimatorListener {
        /**
         * AMBIENT_LITE_BACKGROUND for the entering animator, DEFAULT_BACKGROUND for the exiting
         * one.
         */
        private final int mEndState;
        private final Set<Runnable> mEndTransitionCallbacks;

        AnimatorListener(int endState, @NonNull Set<Runnable> endTransitionCallbacks) {
            mEndState = endState;
            mEndTransitionCallbacks = endTransitionCallbacks;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Post to the main thread queue so the state check runs after other queued
            // operations.
            mMainHandler.post(
                    () -> {
                        // Only a transition still in TRANSITIONING is completed. After reset it
                        // returns without running callbacks, and any other state is reported to
                        // the failure consumers.
                        try {
                            Set<Runnable> callbacks = new HashSet<>();
                            synchronized (mLock) {
                                switch (mState) {
                                    case STATE_UNINITIALIZED:
                                        return;
                                    case STATE_TRANSITIONING:
                                        break;
                                    default:
                                        throw new IllegalStateException(
                                                "onAnimationEnd: illegal state - " + getStateString(mState));
                                }

                                Log.d(TAG, "Transition finished!");
                                mState = mEndState;
                                callbacks.addAll(mEndTransitionCallbacks);
                                mEndTransitionCallbacks.clear();
                            }

                            for (Runnable callback : callbacks) {
                                callback.run();
                            }
                        } catch (IllegalStateException e) {
                            triggerOnFailureCallbacks(e);
                        }
                    });
        }

        /**
         * A cancelled animation is then ended too, so it takes the same path as one that completes
         * and the state still moves to the target, once.
         */
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * The container, holding the black-backed image, is added after the shade, so it draws on top
     * of it; both stay opaque until the entering animation.
     */
    private static class ViewHolder {
        public final FrameLayout rootView;
        public final FrameLayout shade;
        public final FrameLayout container;
        public final ImageView view;

        ViewHolder(@NonNull Context context) {
            rootView = new FrameLayout(context);
            shade = new FrameLayout(context);
            container = new FrameLayout(context);
            view = new ImageView(context);

            container.setBackgroundColor(Color.BLACK);
            container.addView(view);
            shade.setBackgroundColor(Color.BLACK);
            rootView.addView(shade);
            rootView.addView(container);
        }
    }
}
