/*
 * Tests ambient lite, where starting to dream over an app captures that app, launches the home
 * activity and hands the capture to the attached watch face, and waking brings the app back. The
 * face attaches through the registration binder that AmbientService returns from onBind, and the
 * checks look at what the face recorded, which activities and services were started, the expiry
 * alarms and the manager's state. Sessions run partly off the main looper, so runUntil alternates
 * short real sleeps with advancing the looper clock until a condition holds. Other tests cover the
 * global AOD path used when no face is attached, attach refusal, face binder death, the transition
 * manager on its own and out-of-order manager calls.
 */
package com.google.android.wearable.ambient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManagerGlobal;

import com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceCallbacks;
import com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceRegistrationService;
import com.google.android.clockwork.common.wearable.pm.Packages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Platform.FocusedTask.class, Platform.Input.class, Platform.Power.class,
        Platform.Wallpaper.class})
public class AmbientLiteTest {
    // The face package is made the live wallpaper and is mapped to FACE_UID, and the calling uid
    // is set to FACE_UID, so that an attach from this package is accepted.
    private static final String FACE_PACKAGE = "com.example.watchface";
    private static final int FACE_UID = 10077;
    // The activity in focus when dreaming starts, which a wake is expected to bring back.
    private static final ComponentName LAST_APP = new ComponentName("com.example.app", "com.example.app.Main");

    private final Application context = RuntimeEnvironment.getApplication();
    // The home activity that entering ambient lite launches.
    private final ComponentName home = new ComponentName(Packages.getSysUiPackageName(context),
            Packages.getSysUiMainActivityName(context));
    private ServiceController<AmbientService> service;

    /** A watch face app: records what it is told and lets the test kill its binder. */
    static final class WatchFace extends IAmbientWatchFaceCallbacks.Stub {
        /**
         * Callbacks may run on a thread other than the test's, so the list is copy-on-write and
         * the fields below are volatile.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        volatile Bitmap screenshot;
        volatile boolean overlayAtEnter;
        IBinder.DeathRecipient deathRecipient;

        @Override
        public void enterAmbientLite(Bitmap screenshot) {
            this.screenshot = screenshot;
            // Records whether the overlay was present at the moment of entry. The test expects it
            // there at entry and gone once the session has settled.
            overlayAtEnter = overlayAdded();
            calls.add("enter");
        }

        @Override
        public void exitAmbientLite() {
            calls.add("exit");
        }

        @Override
        public void expireAmbientLite() {
            calls.add("expire");
        }

        /**
         * Keeping the recipient lets the test simulate the face's process dying by calling
         * binderDied directly.
         */
        @Override
        public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
            deathRecipient = recipient;
        }
    }

    @Before
    public void setUp() {
        Platform.reset();
        // setUp makes the face package the live wallpaper, maps its uid, sets that uid as the
        // caller and puts the last app in focus, all before the service is built.
        Platform.setLiveWallpaper(FACE_PACKAGE);
        shadowOf(context.getPackageManager()).setPackagesForUid(FACE_UID, FACE_PACKAGE);
        ShadowBinder.setCallingUid(FACE_UID);
        Platform.focusedActivity = LAST_APP;
        service = Robolectric.buildService(AmbientService.class).create();
        // Services started while the service is being created are cleared so that later
        // getNextStartedService calls return only the ones the test causes.
        shadowOf(context).clearStartedServices();
    }

    private IAmbientWatchFaceRegistrationService bind() {
        // onBind returns the service's local stub, so asInterface calls into it directly, within
        // the same process.
        return IAmbientWatchFaceRegistrationService.Stub.asInterface(
                service.get().onBind(new Intent()));
    }

    private WatchFace attachFace() throws Exception {
        WatchFace face = new WatchFace();
        // attach returns null when it refuses, so a non-null result means the face was accepted.
        assertNotNull(bind().attach(FACE_PACKAGE, face));
        return face;
    }

    private AmbientLiteManager manager() {
        // The manager is private to the service and is read by reflection.
        return ReflectionHelpers.getField(service.get(), "mAmbientLiteManager");
    }

    /** Runs the main looper and its clock until the condition holds. */
    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds, each sleeping 5 ms of real time and advancing the looper by 20
        // ms, which is about 1.5 s of wall time and 6 s of looper time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Returns the last check instead of throwing, so the caller's assertTrue reports a
        // timeout.
        return condition.getAsBoolean();
    }

    private void dream(String action) {
        context.sendBroadcast(new Intent(action));
        // Idling right after sending delivers the broadcast to the service's receivers on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Goes into ambient over the last app and waits until the session has settled. */
    private void enterAmbientLite() throws Exception {
        dream(Intent.ACTION_DREAMING_STARTED);
        assertTrue(runUntil(() -> manager().isInAmbientLite()));
        // Entering ambient lite launches the home activity; this call consumes that start so later
        // tests see only newer ones.
        assertEquals(home, shadowOf(context).getNextStartedActivity().getComponent());
    }

    /** Whether the ambient lite overlay window is added. */
    private static boolean overlayAdded() {
        // The overlay is found by a view-root name containing "AmbientLite".
        return Arrays.toString(WindowManagerGlobal.getInstance().getViewRootNames())
                .contains("AmbientLite");
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(context.getSystemService(AlarmManager.class));
    }

    @Test
    @Config(qualifiers = "round")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boundFaceShowsTheLastAppInAmbientLiteAndTheWakeBringsTheAppBack() throws Exception {
        WatchFace face = attachFace();
        dream(Intent.ACTION_DREAMING_STARTED);
        assertTrue(runUntil(() -> manager().isInAmbientLite()));
        assertEquals(List.of("enter"), face.calls);
        assertTrue(face.overlayAtEnter);
        // The overlay was there when the face entered and has been removed once entering settled.
        assertFalse(overlayAdded());

        DisplayMetrics display = context.getResources().getDisplayMetrics();
        Bitmap screenshot = face.screenshot;
        // The screenshot is 0.707 of each display side, truncated; for example, a side of 454
        // pixels gives (int) 320.978, which is 320.
        assertEquals((int) (display.widthPixels * 0.707f), screenshot.getWidth());
        assertEquals((int) (display.heightPixels * 0.707f), screenshot.getHeight());
        // The corner pixel is transparent and the centre pixel is black.
        assertEquals(Color.TRANSPARENT, screenshot.getPixel(0, 0));
        assertEquals(Color.BLACK, screenshot.getPixel(screenshot.getWidth() / 2, screenshot.getHeight() / 2));
        assertEquals(home, shadowOf(context).getNextStartedActivity().getComponent());

        // Waking makes the face exit and relaunches the last app. The transition is then waited
        // out so it does not run into the next test.
        dream(Intent.ACTION_DREAMING_STOPPED);
        assertTrue(runUntil(() -> face.calls.size() == 2));
        assertEquals(List.of("enter", "exit"), face.calls);
        assertEquals(LAST_APP, shadowOf(context).getNextStartedActivity().getComponent());
        assertTrue(runUntil(() -> !manager().isTransitioning()));
    }

    @Test
    public void aWakeWhileEnteringEndsTheSessionOnceEnteringHasFinished() throws Exception {
        WatchFace face = attachFace();
        // The start is sent without idling, so the start and the stop are handled in the same idle
        // and the wake arrives while the session is still entering.
        context.sendBroadcast(new Intent(Intent.ACTION_DREAMING_STARTED));
        dream(Intent.ACTION_DREAMING_STOPPED);
        assertTrue(runUntil(() -> face.calls.size() == 2));
        assertEquals(List.of("enter", "exit"), face.calls);
        // The most recent start comes first.
        assertEquals(LAST_APP, shadowOf(context).getNextStartedActivity().getComponent());
        // The home launch from entering comes second, after the last app's relaunch.
        assertEquals(home, shadowOf(context).getNextStartedActivity().getComponent());
        assertTrue(runUntil(() -> !manager().isTransitioning()));
        // Once the session has ended early, no expiry alarm is left scheduled.
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void sessionExpiresAfterTheShowLastAppTimeUnlessTheExerciseIsOnTop() throws Exception {
        // The show-last-app time is 30 s. It is read when the service is created, so the service
        // is rebuilt after the setting is written.
        Settings.Global.putInt(context.getContentResolver(), "setting_show_last_app_within_time", 30);
        service.destroy();
        service = Robolectric.buildService(AmbientService.class).create();
        WatchFace face = attachFace();
        enterAmbientLite();
        ShadowAlarmManager.ScheduledAlarm timeout = alarms().peekNextScheduledAlarm();
        // A 2,000 ms tolerance allows for the looper time that runUntil advanced while the session
        // was entering.
        assertEquals(30_000, timeout.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime(), 2_000);
        alarms().fireAlarm(timeout);
        shadowOf(Looper.getMainLooper()).idle();
        dream(Intent.ACTION_DREAMING_STOPPED);
        // After the timeout the face is told to expire instead of exit, and the wake that follows
        // relaunches nothing.
        assertEquals(List.of("enter", "expire"), face.calls);
        assertNull(shadowOf(context).getNextStartedActivity());

        // With the ignore setting on and the exercise activity in focus, the session schedules no
        // expiry alarm at all.
        Settings.Secure.putInt(context.getContentResolver(), "ignore_auto_resume_timeout", 1);
        Platform.focusedActivity = new ComponentName("com.samsung.android.wear.shealth",
                "com.samsung.android.wear.shealth.app.exercise.view.ExerciseActivity");
        enterAmbientLite();
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void withoutAFaceTheGlobalAodShowsTheScreenshot() throws Exception {
        // No face is attached, so the screenshot goes to the global AOD service instead.
        enterAmbientLite();
        Intent show = shadowOf(context).getNextStartedService();
        assertEquals("ACTION_GLOBAL_AOD_SHOW", show.getAction());
        byte[] jpeg = show.getByteArrayExtra("byteArray");
        // 0xFF 0xD8 are the first two bytes of every JPEG file, so the extra holds a JPEG image.
        assertEquals((byte) 0xff, jpeg[0]);
        assertEquals((byte) 0xd8, jpeg[1]);
        assertTrue(AmbientServiceUIController.getInstance().isAmbientServiceShowing());

        dream(Intent.ACTION_DREAMING_STOPPED);
        assertTrue(runUntil(() -> !manager().isTransitioning()));
        // Waking sends the matching remove action and clears the showing flag.
        assertEquals("ACTION_GLOBAL_AOD_REMOVE", shadowOf(context).getNextStartedService().getAction());
        assertFalse(AmbientServiceUIController.getInstance().isAmbientServiceShowing());
    }

    @Test
    public void attachIsRefusedToOthersAndAFaceDyingMidSessionResetsTheManager() throws Exception {
        // Attach is refused for a package that is not the live wallpaper. It is also refused after
        // that package becomes the wallpaper, because the calling uid belongs to the face package
        // and not to it.
        assertNull(bind().attach("com.example.other", new WatchFace()));
        Platform.setLiveWallpaper("com.example.other");
        assertNull(bind().attach("com.example.other", new WatchFace()));
        Platform.setLiveWallpaper(FACE_PACKAGE);

        WatchFace face = attachFace();
        enterAmbientLite();
        // The face dies in the middle of a session.
        face.deathRecipient.binderDied();
        assertFalse(manager().isInAmbientLite());
        assertFalse(manager().hasError());
        // The dead face still received exit, the manager left ambient lite without recording an
        // error, and with no face left ambient lite is no longer allowed.
        assertEquals(List.of("enter", "exit"), face.calls);
        assertFalse(manager().isAmbientLiteAllowed());
    }

    @Test
    public void hidingTheOverlayMidTransitionEndsTheTransitionOnceWithoutAFailure()
            throws Exception {
        // The transition manager is built and driven directly, outside the service, so any failure
        // it reports is collected here.
        AmbientLiteTransitionManager transitions = new AmbientLiteTransitionManager(context);
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        transitions.postOnFailure(failures::add);
        transitions.initialize();
        transitions.showOverlay();
        // The overlay must be shown and on the default background before the transition starts.
        assertTrue(runUntil(() -> transitions.isDefaultBackground() && transitions.isOverlayShown()));
        transitions.transitToAmbientLiteBackground(1000);
        // Runs only the first posted step, so hiding the overlay lands in the middle of the
        // transition.
        shadowOf(Looper.getMainLooper()).runOneTask();
        transitions.hideOverlay();
        assertTrue(runUntil(transitions::isAmbientLiteBackground));
        shadowOf(Looper.getMainLooper()).idle();
        // The transition still reached the ambient lite background and no failure was reported.
        assertEquals(List.of(), failures);
    }

    @Test
    public void outOfOrderCallsErrAndResetAndFailureCallbacksFireOnce() {
        AmbientLiteManager manager = manager();
        int[] failures = new int[1];
        manager.postOnFailure(e -> failures[0]++);
        // A launched face with no session in progress is not treated as an error.
        manager.onWatchFaceLaunched();
        assertFalse(manager.hasError());
        manager.onExitAmbientOrUnlock(true);
        // An exit and then an auto-resume with no session in progress are out of order; they reset
        // the manager and fire the failure callback only once, with the count at 1.
        manager.onActivityAutoResumed();
        assertEquals(1, failures[0]);
        assertFalse(manager.isTransitioning());
    }
}
