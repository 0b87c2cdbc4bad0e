/*
 * Runs an ambient lite session for the active watch face as a state machine: non-ambient-lite,
 * then entering, ambient lite and exiting, and back, with an error state that reset clears. Binder
 * attachment is accepted only from the app whose package matches the current wallpaper. The steps
 * are called in order: onInitializeAmbient, onWatchFaceLaunched (which requests the background
 * that triggers onAmbientLiteBackgroundReady), the entering transition, then onExitAmbientOrUnlock
 * and onActivityAutoResumed or the timeout alarm. Each step runs under mLock through
 * runAtomicallyAndReportErrors, which turns any throw into the error state and fires failure
 * callbacks outside the lock. With no bound watch face, a separate global AOD service is started
 * with a JPEG of the screen instead.
 */
package com.google.android.wearable.ambient;

import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;
import com.android.internal.annotations.VisibleForTesting;
import com.android.internal.util.IndentingPrintWriter;
import com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceCallbacks;
import com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceRegistrationService;
import com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceService;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Provides ambient lite services to watch faces.
 */
public class AmbientLiteManager extends IAmbientWatchFaceRegistrationService.Stub {
    private static final String TAG = "AmbientLiteManager";
    /**
     * Explicit target of every global AOD start, remove and stop intent built by
     * getGlobalAODIntent.
     */
    private static final ComponentName COMPONENT_GLOBAL_AOD =
            new ComponentName("com.google.android.apps.wearable.systemui",
                    "com.google.android.clockwork.systemui.globalaod.SamsungGlobalAodService");

    private final WallpaperManager mWallpaperManager;
    private final PackageManager mPackageManager;
    private final AmbientLiteTransitionManager mTransitionManager;

    /**
     * Schedules the exact timeout alarm that fires onAmbientLiteTimeout.
     */
    private final AlarmManagerProxy mAlarmManager;
    /**
     * Runs the delayed cleanup posted 400 ms after auto-resume and after timeout on the main
     * looper.
     */
    private final Handler mMainHandler;
    /**
     * Held in one field so the same listener object reaches both setExact and cancel; a fresh
     * method reference at each call site would be a different object.
     */
    private final AlarmManagerProxy.OnAlarmListener mTimeOutListener = this::onAmbientLiteTimeout;

    /**
     * Guards the binding, state, callback sets and the in-ambient-lite flag; Java monitors are
     * reentrant, so locked methods may call other synchronized helpers.
     */
    private final Object mLock;


    /**
     * Start of the current enter or exit transition in elapsed-realtime ms, used only for the
     * duration logs; 0 when idle.
     */
    private long mBeginTimestamp;
    /**
     * Elapsed-realtime ms when the watch face launched; the timeout alarm is set relative to this,
     * not to the start of entering.
     */
    private long mWatchFaceLaunchTimestamp;

    @GuardedBy("mLock")
    private IAmbientWatchFaceCallbacks mCurrentWatchFaceBinding;
    @GuardedBy("mLock")
    private String mCurrentBoundWatchFacePackage;
    @GuardedBy("mLock")
    private final Set<Consumer<Throwable>> mOnFailureCallbacks;
    @GuardedBy("mLock")
    private final Set<Runnable> mWatchFaceInAmbientLiteCallbacks;
    @GuardedBy("mLock")
    private final Set<Runnable> mOnTimeoutCallbacks;
    @GuardedBy("mLock")
    private int mState;
    @GuardedBy("mLock")
    private boolean mWatchFaceInAmbientLite;

    /**
     * Whether the session arms the timeout alarm; written under the lock in
     * onInitializeAmbientLocked.
     */
    private boolean mIsExpirable;

    /**
     * Set only by the Context constructor; the global AOD start and stop paths use it to send
     * intents.
     */
    private Context mContext;
    /**
     * Tracks whether the global AOD service was started, so repeated start or stop calls send no
     * second intent.
     */
    private boolean mIsDefaultGlobalAODLaunched = false;

    /** The timeout duration of the ambient lite session in MS. */
    private long mTimeout = 0;

    /**
     * State indicating that we are not in the process of entering/exiting ambient lite,
     * nor are we in ambient lite mode.
     */
    private static final int STATE_NON_AMBIENT_LITE = 0;

    /**
     * State indicating that we are in the process of entering ambient lite.
     */
    private static final int STATE_ENTERING_AMBIENT_LITE = 1;

    /**
     * State indicating that we are in ambient lite mode.
     */
    private static final int STATE_AMBIENT_LITE = 2;

    /**
     * State indicating that we are in the process of exiting ambient lite.
     */
    private static final int STATE_EXITING_AMBIENT_LITE = 3;

    /**
     * State indicating that an error has occurred. We are resetting at this point.
     */
    private static final int STATE_ERROR = 4;

    /**
     * Lets the locked steps throw checked exceptions such as RemoteException, which
     * runAtomicallyAndReportErrors catches as Throwable.
     */
    interface AtomicTask {
        void run() throws Throwable;
    }

    AmbientLiteManager(
            ContentResolver contentResolver,
            WallpaperManager wallpaperManager,
            PackageManager packageManager,
            AmbientLiteTransitionManager transitionManager,
            AlarmManagerProxy alarmManager) {
        mWallpaperManager = wallpaperManager;
        mPackageManager = packageManager;
        mTransitionManager = transitionManager;
        mAlarmManager = alarmManager;

        mMainHandler = new Handler(Looper.getMainLooper());

        mLock = new Object();
        mOnFailureCallbacks = new HashSet<>();
        mWatchFaceInAmbientLiteCallbacks = new HashSet<>();
        mOnTimeoutCallbacks = new HashSet<>();

        // A new manager starts idle with no binding; attach must supply one before ambient lite is
        // allowed.
        mState = STATE_NON_AMBIENT_LITE;
    }

    AmbientLiteManager(Context context) {
        this(
                context.getContentResolver(),
                context.getSystemService(WallpaperManager.class),
                context.getPackageManager(),
                new AmbientLiteTransitionManager(context),
                new AlarmManagerProxy(context));

        // Assigned after the delegating constructor, which leaves mContext unset.
        mContext = context;
    }

    @Override
    public IAmbientWatchFaceService attach(
            String packageName,
            IAmbientWatchFaceCallbacks ambientWatchFaceCallbacks)
            throws RemoteException {
        // A static wallpaper yields null here, so no app can attach while one is set.
        String currentPackage = getCurrentWatchFacePackage();

        // The caller's uid must own the reported package and that package must be the current
        // wallpaper watch face; otherwise the attach is refused with a null service.
        if (!checkCallingAppReportsCorrectPackage(packageName, Binder.getCallingUid())
                || currentPackage == null
                || !currentPackage.equals(packageName)) {
            return null;
        }

        // If a session is in progress this reports the error to failure callbacks and sets the
        // error state; the reset below then returns the manager to idle before the new binding is
        // stored.
        checkState(
                STATE_NON_AMBIENT_LITE, "Another watch face has bound during an ambient lite session.");

        synchronized (mLock) {
            // Clears any state tied to the previous binding before the new watch face replaces it.
            reset();

            mCurrentWatchFaceBinding = ambientWatchFaceCallbacks;
            mCurrentBoundWatchFacePackage = packageName;
        }

        // When the watch face process dies, the same cleanup as detach runs for this exact
        // binding.
        ambientWatchFaceCallbacks
                .asBinder()
                .linkToDeath(() -> onWatchFaceBindingDied(packageName, ambientWatchFaceCallbacks), 0);

        Log.i(TAG, "Watchface " + packageName + " connected!");

        return new AmbientWatchFaceStub();
    }

    @Override
    public void detach(String packageName, IAmbientWatchFaceCallbacks callbacks)
            throws RemoteException {
        // Detach is ignored unless the caller's uid owns the package, so one app cannot drop
        // another's binding.
        if (!checkCallingAppReportsCorrectPackage(packageName, Binder.getCallingUid())) {
            return;
        }

        onWatchFaceBindingDied(packageName, callbacks);
    }

    /**
     * Shared by detach and binder death; only the currently stored binding is torn down, so a
     * stale death notice for an older binding changes nothing.
     */
    private void onWatchFaceBindingDied(String packageName, IAmbientWatchFaceCallbacks callbacks) {
        Log.i(TAG, "Watchface " + packageName + " disconnected!");

        runAtomicallyAndReportErrors(
                () -> {
                    // Losing the bound watch face mid-session counts as an error, which fires the
                    // failure callbacks before the reset below.
                    if (checkBindingLocked(packageName, callbacks) && mState != STATE_NON_AMBIENT_LITE) {
                        throw new IllegalStateException(
                                "Watch face binding is dead during an ambient lite session!");
                    }
                });

        synchronized (mLock) {
            if (checkBindingLocked(packageName, callbacks)) {
                reset();

                mCurrentWatchFaceBinding = null;
                mCurrentBoundWatchFacePackage = null;
            }
        }
    }

    /**
     * Matches by package and by underlying binder, so a different proxy object for the same remote
     * binder still counts as the current binding.
     */
    private boolean checkBindingLocked(String packageName, IAmbientWatchFaceCallbacks callbacks) {
        return mCurrentBoundWatchFacePackage != null
                && mCurrentBoundWatchFacePackage.equals(packageName)
                && mCurrentWatchFaceBinding != null
                && mCurrentWatchFaceBinding.asBinder().equals(callbacks.asBinder());
    }

    private String getCurrentWatchFacePackage() {
        // A static wallpaper has no info and no watch face package.
        WallpaperInfo wallpaperInfo = mWallpaperManager.getWallpaperInfo();
        return wallpaperInfo == null ? null : wallpaperInfo.getPackageName();
    }


    /**
     * Succeeds when any package of the calling uid equals the reported name; a uid shared by
     * several packages passes for each of them.
     */
    private boolean checkCallingAppReportsCorrectPackage(String packageName, int uid) {
        for (String reportedPackageName : mPackageManager.getPackagesForUid(uid)) {
            if (reportedPackageName.equals(packageName)) {
                Log.d(TAG, "Validated current watchface is from " + reportedPackageName);
                return true;
            }
        }
        Log.e(
                TAG,
                "UID " + uid + " does not belong to package " + packageName);
        return false;
    }

    boolean isInAmbientLite() {
        synchronized (mLock) {
            return mState == STATE_AMBIENT_LITE;
        }
    }

    /**
     * True only while entering or exiting, not while settled in ambient lite.
     */
    boolean isTransitioning() {
        synchronized (mLock) {
            return mState == STATE_ENTERING_AMBIENT_LITE || mState == STATE_EXITING_AMBIENT_LITE;
        }
    }

    boolean hasError() {
        synchronized (mLock) {
            return mState == STATE_ERROR;
        }
    }

    boolean isWatchFaceInAmbientLite() {
        synchronized (mLock) {
            return mWatchFaceInAmbientLite;
        }
    }

    /**
     * Delegates to the transition manager; null runnables are dropped here and in the sibling post
     * methods.
     */
    void postOnOverlayDrawn(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mTransitionManager.postOnOverlayDrawn(runnable);
    }

    void postOnEnteringTransitionFinished(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mTransitionManager.postOnEnteringTransitionFinished(runnable);
    }

    void postOnExitingTransitionFinished(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mTransitionManager.postOnExitingTransitionFinished(runnable);
    }

    void postOnFailure(Consumer<Throwable> consumer) {
        if (consumer == null) {
            return;
        }
        synchronized (mLock) {
            mOnFailureCallbacks.add(consumer);
        }
    }

    void postOnTimeOut(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        synchronized (mLock) {
            mOnTimeoutCallbacks.add(runnable);
        }
    }

    /**
     * One wrapper is registered for both success and failure, so the runnable runs once on
     * whichever event happens first.
     */
    void postOnOverlayDrawnOrFailure(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        OneShotRunnable oneShotRunnable = new OneShotRunnable(runnable);
        postOnOverlayDrawn(oneShotRunnable);
        postOnFailure(oneShotRunnable);
    }

    void postOnExitingTransitionFinishedOrFailure(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        OneShotRunnable oneShotRunnable = new OneShotRunnable(runnable);
        postOnExitingTransitionFinished(oneShotRunnable);
        postOnFailure(oneShotRunnable);
    }

    void postOnWatchFaceInAmbientLite(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        synchronized (mLock) {
            mWatchFaceInAmbientLiteCallbacks.add(runnable);
        }
    }

    void postOnWatchFaceInAmbientLiteOrFailure(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        OneShotRunnable oneShotRunnable = new OneShotRunnable(runnable);
        postOnWatchFaceInAmbientLite(oneShotRunnable);
        postOnFailure(oneShotRunnable);
    }

    /**
     * On any failure inside the locked step, the state becomes error and recoverFromError resets
     * to idle.
     */
    void onInitializeAmbient(boolean isExpirable, long timeout, Runnable callback) {
        if (!runAtomicallyAndReportErrors(
                () -> onInitializeAmbientLocked(isExpirable, timeout, callback))) {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onInitializeAmbientLocked(boolean isExpirable, long timeout, Runnable callback) {
        SecLogUtil.logD(TAG, "isExpirable: " + isExpirable + ", timeout:" + timeout);
        // Starting is legal only from idle; isAmbientLiteAllowed appears only in the message and
        // is not itself checked.
        if (mState != STATE_NON_AMBIENT_LITE) {
            throw new IllegalStateException(
                    "No need to start ambient lite: isAmbientLiteAllowed="
                            + isAmbientLiteAllowed()
                            + ", mState="
                            + getStateString(mState));
        }

        Log.d(TAG, "Initializing ambient lite transition.");

        mBeginTimestamp = SystemClock.elapsedRealtime();

        mIsExpirable = isExpirable;
        mTimeout = timeout;
        // The timeout callback is one-shot and is cleared by reset, so it applies only to this
        // session.
        if (callback != null) {
            postOnTimeOut(new OneShotRunnable(callback));
        }

        // Registered before initialize so failures raised while initializing or showing the
        // overlay reach onTransitionManagerInternalFailure.
        mTransitionManager.postOnFailure(this::onTransitionManagerInternalFailure);
        mTransitionManager.initialize();

        mTransitionManager.showOverlay();

        // Set last, so a throw from the transition manager above leaves the state for the error
        // handler to overwrite.
        mState = STATE_ENTERING_AMBIENT_LITE;
    }


    /**
     * False when nothing is attached or when the wallpaper has since changed to another package or
     * to a static wallpaper.
     */
    boolean isAmbientLiteAllowed() {
        synchronized (mLock) {
            return mCurrentWatchFaceBinding != null
                    && mCurrentBoundWatchFacePackage != null
                    && mCurrentBoundWatchFacePackage.equals(getCurrentWatchFacePackage());
        }
    }

    void onWatchFaceLaunched() {
        if (!runAtomicallyAndReportErrors(this::onWatchFaceLaunchedLocked)) {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onWatchFaceLaunchedLocked() {
        Log.d(TAG, "onWatchFaceLaunched");

        // Launch is valid only while entering, with the overlay covering the screen and the
        // default background still in place.
        if (mState != STATE_ENTERING_AMBIENT_LITE
                || !mTransitionManager.isOverlayShown()
                || !mTransitionManager.isDefaultBackground()) {
            throw new IllegalStateException(
                    "Illegal state in onWatchFaceLaunched(). mState="
                            + getStateString(mState)
                            + ", isOverlayShown="
                            + mTransitionManager.isOverlayShown()
                            + ", isDefaultBackground="
                            + mTransitionManager.isDefaultBackground());
        }

        mWatchFaceLaunchTimestamp = SystemClock.elapsedRealtime();

        // The transition manager later calls onAmbientLiteBackgroundReady with a screenshot,
        // continuing the enter sequence.
        mTransitionManager.requestAmbientLiteBackground(this::onAmbientLiteBackgroundReady);
    }

    @VisibleForTesting
    void onAmbientLiteBackgroundReady(final Bitmap currentScreenshot) {
        final Set<Runnable> watchFaceInAmbientLiteCallbacks = new HashSet<>();
        boolean successful = runAtomicallyAndReportErrors(() -> {
            onAmbientLiteBackgroundReadyLocked(currentScreenshot);
            if (mWatchFaceInAmbientLite) {
                watchFaceInAmbientLiteCallbacks.addAll(mWatchFaceInAmbientLiteCallbacks);
                mWatchFaceInAmbientLiteCallbacks.clear();
            }
        });
        if (successful) {
            for (Runnable r : watchFaceInAmbientLiteCallbacks) {
                r.run();
            }
        } else {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onAmbientLiteBackgroundReadyLocked(final Bitmap currentScreenshot)
            throws RemoteException {
        Log.d(TAG, "onAmbientLiteBackgroundReady");

        if (mState != STATE_ENTERING_AMBIENT_LITE
                || !mTransitionManager.isOverlayShown()
                || !mTransitionManager.isDefaultBackground()) {
            throw new IllegalStateException(
                    "Illegal state in onAmbientLiteBackgroundReady(). mState="
                            + getStateString(mState)
                            + ", isOverlayShown="
                            + mTransitionManager.isOverlayShown()
                            + ", isDefaultBackground="
                            + mTransitionManager.isDefaultBackground());
        }

        // A bound watch face draws ambient lite itself; otherwise any running global AOD service
        // is stopped and started again with the screenshot.
        if (mCurrentWatchFaceBinding != null) {
            mCurrentWatchFaceBinding.enterAmbientLite(currentScreenshot);
        } else {
            stopGlobalAODServiceImmediately();
            SecLogUtil.logI(TAG, "start to enable global aod service");
            startGlobalAODService(currentScreenshot);
        }

        // Set before the alarm and transition so that a later reset or exit knows the watch face
        // must be told to leave ambient lite.
        mWatchFaceInAmbientLite = true;

        scheduleTimeoutAlarm();

        // Registered before the transition starts so the finish event cannot be missed.
        postOnEnteringTransitionFinished(this::onEnteringTransitionFinished);

        // Fades to the ambient lite background over 500 ms; onEnteringTransitionFinished runs when
        // it completes.
        mTransitionManager.transitToAmbientLiteBackground(500L);
    }

    private void onEnteringTransitionFinished() {
        if (!runAtomicallyAndReportErrors(this::onEnteringTransitionFinishedLocked)) {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onEnteringTransitionFinishedLocked() {
        Log.d(TAG, "onEnteringTransitionFinished");

        // Completion requires the overlay still shown and the ambient lite background already in
        // place.
        if (mState != STATE_ENTERING_AMBIENT_LITE
                || !mTransitionManager.isOverlayShown()
                || !mTransitionManager.isAmbientLiteBackground()) {
            throw new IllegalStateException(
                    "Illegal state in onEnteringTransitionFinished(). mState="
                            + getStateString(mState)
                            + ", isOverlayShown="
                            + mTransitionManager.isOverlayShown()
                            + ", isAmbientLiteBackground="
                            + mTransitionManager.isAmbientLiteBackground());
        }

        // The overlay is hidden only now, when the ambient lite background is fully in place
        // beneath it.
        mTransitionManager.hideOverlay();

        mState = STATE_AMBIENT_LITE;

        // Elapsed from onInitializeAmbient to here, e.g. begin at 10,000 ms and finish at 10,700
        // ms logs 700 ms.
        long timeSpent = SystemClock.elapsedRealtime() - mBeginTimestamp;

        mBeginTimestamp = 0;

        Log.d(TAG, "Entering ambient lite took " + timeSpent + "ms.");
    }

    /**
     * Only expirable sessions arm the alarm; e.g. launch at 20,000 ms with a 5,000 ms timeout
     * wakes the device at 25,000 ms of elapsed realtime.
     */
    private void scheduleTimeoutAlarm() {
        if (this.mIsExpirable) {
            long delay = this.mTimeout;
            SecLogUtil.logV(TAG, "ambient lite timeout[" + delay + "]");
            this.mAlarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP, mWatchFaceLaunchTimestamp + delay,
                    "ambient lite timeout", mTimeOutListener, null);
        }
    }

    /**
     * Goes straight to the error state and resets, firing failure callbacks with the given
     * exception.
     */
    void onWatchFaceFailedToLaunch() {
        setError(new Exception("onWatchFaceFailedToLaunch"));

        recoverFromError();
    }

    void onExitAmbientOrUnlock(boolean showAnimation) {
        if (!runAtomicallyAndReportErrors(() -> onExitAmbientOrUnlockLocked(showAnimation))) {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onExitAmbientOrUnlockLocked(boolean showAnimation) {
        Log.d(TAG, "onExitAmbientOrUnlock");

        // Exit is valid only while settled: state ambient lite, overlay hidden and ambient lite
        // background shown.
        if (mState != STATE_AMBIENT_LITE
                || mTransitionManager.isOverlayShown()
                || !mTransitionManager.isAmbientLiteBackground()) {
            throw new IllegalStateException(
                    "Illegal state in onExitAmbientOrUnlock(). mState="
                            + getStateString(mState)
                            + ", isOverlayShown="
                            + mTransitionManager.isOverlayShown()
                            + ", isAmbientLiteBackground="
                            + mTransitionManager.isAmbientLiteBackground());
        }

        Log.d(TAG, "Showing overlay and starting transition to exit ambient lite.");

        mBeginTimestamp = SystemClock.elapsedRealtime();

        // Cancelled first so the timeout cannot fire while exiting; a timeout that still arrives
        // in the exiting state is ignored.
        mAlarmManager.cancel(mTimeOutListener);

        mTransitionManager.showOverlay();
        // Waits for the overlay to be drawn before changing background, so the switch stays
        // hidden; 250 ms with animation, otherwise immediate.
        mTransitionManager.postOnOverlayDrawn(
                () -> mTransitionManager.transitToDefaultBackground(
                        /* duration= */ showAnimation ? 250L : 0L));

        mState = STATE_EXITING_AMBIENT_LITE;
    }

    void onActivityAutoResumed() {
        if (!runAtomicallyAndReportErrors(this::onActivityAutoResumedLocked)) {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onActivityAutoResumedLocked() throws RemoteException {
        Log.d(TAG, "onActivityAutoResumed");

        // Auto-resume is valid only while exiting with the overlay shown over the default
        // background.
        if (mState != STATE_EXITING_AMBIENT_LITE
                || !mTransitionManager.isOverlayShown()
                || !mTransitionManager.isDefaultBackground()) {
            throw new IllegalStateException(
                    "Illegal state in onActivityAutoResumed(). mState="
                            + getStateString(mState)
                            + ", isOverlayShown="
                            + mTransitionManager.isOverlayShown()
                            + ", isDefaultBackground="
                            + mTransitionManager.isDefaultBackground());
        }

        if (mCurrentWatchFaceBinding != null) {
            mCurrentWatchFaceBinding.exitAmbientLite();
        }

        SecLogUtil.logD(TAG, "stop to disable global aod service by auto resumed");
        // Sends the plain remove action (not the timeout one); it does nothing if global AOD was
        // never started.
        stopGlobalAODService(false);

        // Cleared here so the delayed reset below does not tell the watch face to exit a second
        // time.
        mWatchFaceInAmbientLite = false;

        mMainHandler.postDelayed(
                () -> {
                    // Read before reset, which sets mBeginTimestamp to 0, so the log still
                    // measures from the start of exiting.
                    long timestamp = mBeginTimestamp;
                    synchronized (mLock) {
                        // Skips the reset if another step has already moved the state during the
                        // 400 ms delay.
                        if (mState != STATE_EXITING_AMBIENT_LITE) {
                            return;
                        }
                        reset();
                    }
                    Log.d(TAG, "Exiting ambient lite took " + (SystemClock.elapsedRealtime() - timestamp) + "ms.");
                },
                400);
    }

    void onActivityFailedToAutoResume() {
        setError(new Exception("onActivityFailedToAutoResume"));

        recoverFromError();
    }

    void onAmbientLiteTimeout() {
        if (!runAtomicallyAndReportErrors(this::onAmbientLiteTimeoutLocked)) {
            recoverFromError();
        }
    }

    @GuardedBy("mLock")
    private void onAmbientLiteTimeoutLocked() throws RemoteException {
        Log.d(TAG, "onAmbientLiteTimeout");

        switch (mState) {
            // Tells the watch face its session expired, runs and clears the timeout callbacks, and
            // schedules the timeout removal of global AOD 400 ms later.
            case STATE_AMBIENT_LITE:
                if (mCurrentWatchFaceBinding != null) {
                    mCurrentWatchFaceBinding.expireAmbientLite();
                }

                updateShowingGlobalAODView(false);
                Set<Runnable> onTimeoutCallbacks = new HashSet<>();
                onTimeoutCallbacks.addAll(mOnTimeoutCallbacks);
                mOnTimeoutCallbacks.clear();
                for (Runnable r : onTimeoutCallbacks) {
                    r.run();
                }
                mMainHandler.postDelayed(() -> {
                    SecLogUtil.logD(TAG, "stop to disable global aod by timeout & delay");
                    stopGlobalAODService(true);
                }, 400);

                // Cleared before reset so reset neither calls exitAmbientLite nor sends the plain
                // remove action; the delayed timeout removal above handles global AOD instead.
                mWatchFaceInAmbientLite = false;

                reset();

                break;

            // Exit was already under way when the alarm fired, so the timeout is ignored.
            case STATE_EXITING_AMBIENT_LITE:
                break;

            default:
                throw new IllegalStateException(
                        "Illegal state in onAmbientLiteTimeout(). mState=" + getStateString(mState));
        }
    }

    /**
     * Registered on the transition manager at initialize; any internal failure there ends the
     * session through the error path.
     */
    void onTransitionManagerInternalFailure(Throwable e) {
        setError(e);

        recoverFromError();
    }

    /**
     * Runs SetErrorTask through runAtomicallyAndReportErrors, so anything it throws puts the
     * manager in the error state and reaches the failure callbacks.
     */
    private void setError(Throwable e) {
        runAtomicallyAndReportErrors(new SetErrorTask(e));
    }

    /**
     * Returns false after reporting, rather than throwing to the caller.
     */
    private boolean checkState(int expectedState, String errorMessage) {
        return runAtomicallyAndReportErrors(
                () -> {
                    if (mState != expectedState) {
                        throw new IllegalStateException(errorMessage);
                    }
                });
    }

    /**
     * Runs the task under mLock; on any Throwable it logs, sets the error state, and drains the
     * failure callbacks, which then run outside the lock so they may call back into this manager.
     */
    private boolean runAtomicallyAndReportErrors(AtomicTask atomicTask) {
        Set<Consumer<Throwable>> failureCallbacks = new HashSet<>();

        Throwable err = null;
        synchronized (mLock) {
            try {
                atomicTask.run();
            } catch (Throwable e) {
                Log.e(TAG, "Error!", e);

                err = e;

                mState = STATE_ERROR;

                failureCallbacks.addAll(mOnFailureCallbacks);
                mOnFailureCallbacks.clear();
            }
        }

        if (err != null) {
            for (Consumer<Throwable> c : failureCallbacks) {
                c.accept(err);
            }

            return false;
        }

        return true;
    }

    /**
     * Resets only if the state is still error, so a reset made by a failure callback is not
     * repeated.
     */
    private void recoverFromError() {
        synchronized (mLock) {
            if (mState == STATE_ERROR) {
                reset();
            }
        }
    }

    /**
     * Returns the manager to idle while keeping the current binding; a RemoteException from the
     * watch face is logged so the rest of the cleanup still runs.
     */
    void reset() {
        synchronized (mLock) {
            if (mWatchFaceInAmbientLite) {
                if (mCurrentWatchFaceBinding != null) {
                    try {
                        mCurrentWatchFaceBinding.exitAmbientLite();
                    } catch (RemoteException e) {
                        Log.e(TAG, "Unable to exit ambient lite!", e);
                    }
                }

                SecLogUtil.logD(TAG, "stop to disable global aod service by reset");
                stopGlobalAODService(false);
                mWatchFaceInAmbientLite = false;
            }

            // Resetting the transition manager and cancelling the alarm make sure no transition
            // callback or timeout from the old session fires later.
            mTransitionManager.reset();
            mAlarmManager.cancel(mTimeOutListener);

            mOnFailureCallbacks.clear();
            mOnTimeoutCallbacks.clear();

            mState = STATE_NON_AMBIENT_LITE;

            mBeginTimestamp = 0;
            mWatchFaceLaunchTimestamp = 0;
        }
    }

    /**
     * Manager fields print under the lock; the transition manager dumps after it, at the same
     * indent.
     */
    void dump(IndentingPrintWriter ipw) {
        ipw.println("AmbientLiteManager:");

        ipw.increaseIndent();

        synchronized (mLock) {
            ipw.println("mCurrentWatchFaceBinding: " + mCurrentWatchFaceBinding);
            ipw.println("mCurrentBoundWatchFacePackage: " + mCurrentBoundWatchFacePackage);
            ipw.println("mState: " + getStateString(mState));
            ipw.println("mIsExpirable: " + mIsExpirable);
            ipw.println("isAmbientLiteAllowed: " + isAmbientLiteAllowed());
        }

        mTransitionManager.dump(ipw);

        ipw.decreaseIndent();
    }

    /**
     * Any value outside the five states prints as UNKNOWN with its number, e.g. UNKNOWN(7).
     */
    private static String getStateString(int state) {
        switch (state) {
            case STATE_NON_AMBIENT_LITE:
                return "STATE_NON_AMBIENT_LITE";
            case STATE_ENTERING_AMBIENT_LITE:
                return "STATE_ENTERING_AMBIENT_LITE";
            case STATE_AMBIENT_LITE:
                return "STATE_AMBIENT_LITE";
            case STATE_EXITING_AMBIENT_LITE:
                return "STATE_EXITING_AMBIENT_LITE";
            case STATE_ERROR:
                return "STATE_ERROR";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * Serves both as a Runnable for success callbacks and as a failure consumer, so one
     * registration covers both paths.
     */
    private static class OneShotRunnable implements Runnable, Consumer<Throwable> {
        private final Runnable mRunnable;

        private boolean mHasRun;

        OneShotRunnable(Runnable runnable) {
            mRunnable = runnable;
            mHasRun = false;
        }

        /**
         * Synchronized so two events racing on different threads cannot both run the wrapped
         * runnable; mHasRun is set only after it returns, so if it throws, a later call runs it
         * again.
         */
        @Override
        public synchronized void run() {
            if (!mHasRun) {
                mRunnable.run();

                mHasRun = true;
            }
        }

        /**
         * The throwable is ignored; failure simply triggers the same one-time run.
         */
        @Override
        public void accept(Throwable throwable) {
            run();
        }
    }

    private void updateShowingGlobalAODView(boolean showing) {
        AmbientServiceUIController aodUI = AmbientServiceUIController.getInstance();
        aodUI.setShowingGlobalAODView(showing);
    }

    /**
     * Does nothing if global AOD is already running; otherwise sends the show action with the
     * screenshot as a quality-50 JPEG in the byteArray extra, when there is one.
     */
    private void startGlobalAODService(Bitmap currentScreenshot) {
        if (mIsDefaultGlobalAODLaunched) {
            return;
        }

        SecLogUtil.logI(" bitmap=" + currentScreenshot);
        Intent intent = getGlobalAODIntent("ACTION_GLOBAL_AOD_SHOW");

        if (currentScreenshot != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            currentScreenshot.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            byte[] buf = stream.toByteArray();
            intent.putExtra("byteArray", buf);
        }
        this.mContext.startService(intent);
        mIsDefaultGlobalAODLaunched = true;
        updateShowingGlobalAODView(true);
    }

    /**
     * Does nothing unless global AOD was started; the timeout flag picks the remove-after-timeout
     * action over the plain remove action.
     */
    private void stopGlobalAODService(boolean exitWithTimeout) {
        if (!mIsDefaultGlobalAODLaunched) {
            return;
        }

        Intent intent = getGlobalAODIntent(
                exitWithTimeout ? "ACTION_GLOBAL_AOD_REMOVE_TIMEOUT" : "ACTION_GLOBAL_AOD_REMOVE");
        this.mContext.startService(intent);
        mIsDefaultGlobalAODLaunched = false;
        updateShowingGlobalAODView(false);
    }

    /**
     * Stops the service directly with no action and leaves mIsDefaultGlobalAODLaunched unchanged.
     */
    private void stopGlobalAODServiceImmediately() {
        Intent intent = getGlobalAODIntent(null);
        this.mContext.stopService(intent);
    }

    /**
     * A null action leaves the intent with only the component set, as used for stopService.
     */
    private Intent getGlobalAODIntent(String action) {
        Intent intent = new Intent();
        intent.setComponent(COMPONENT_GLOBAL_AOD);
        if (action != null) {
            intent.setAction(action);
        }
        return intent;
    }

    /**
     * Service object returned from attach; its one call only logs whether the watch face supports
     * ambient lite.
     */
    private class AmbientWatchFaceStub extends IAmbientWatchFaceService.Stub {
        private AmbientWatchFaceStub() {
        }

        public void ambientLiteSupported(boolean isSupported) {
            Log.d(TAG, "Ambient Lite Supported: " + isSupported);
        }
    }
}
