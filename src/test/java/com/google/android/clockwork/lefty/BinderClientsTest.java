/*
 * Exercises the binder clients for lefty mode, wear power, display offload and wet mode tilt.
 * Remote plays the far side of each proxy: it checks the interface token, logs each transaction
 * code with its int argument, keeps any binder passed in, and replies with a set int. The tests
 * check that each proxy sends the right code and argument. They also check that LeftyModeManager
 * reaches a service registered with the service manager, and that a Stub subclass answers a proxy
 * whose binder forwards to it.
 */
package com.google.android.clockwork.lefty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.clockwork.power.IWearPowerService;
import com.google.android.clockwork.ambient.offload.IDisplayOffloadExtService;
import com.google.android.clockwork.settings.display.IWetModeEnabledListener;
import com.google.android.clockwork.settings.display.IWetModeTilt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderClientsTest {

    /** Plays the remote side: checks the descriptor, records each call and answers an int. */
    private static final class Remote extends Binder {
        private final String descriptor;
        final List<String> calls = new ArrayList<>();
        IBinder receivedBinder;
        int answer;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface reads the token the proxy wrote first and throws on a mismatch, so
            // a proxy using the wrong descriptor fails. It leaves the read position at the
            // arguments.
            data.enforceInterface(descriptor);
            // Exactly four bytes left means one int argument, logged as code(arg).
            // setLeftyMode(true) on code 1 therefore logs "1(1)".
            if (data.dataAvail() == 4) {
                calls.add(code + "(" + data.readInt() + ")");
            } else {
                calls.add(code + "()");
                // Any other call is logged without arguments. If bytes remain, they are read as a
                // strong binder, which is how a passed listener arrives.
                receivedBinder = data.dataAvail() > 0 ? data.readStrongBinder() : null;
            }
            // reply is null for one-way calls. Otherwise the proxy expects a no-exception header
            // before the result, and an answer of 1 reads back as true.
            if (reply != null) {
                reply.writeNoException();
                reply.writeInt(answer);
            }
            return true;
        }
    }

    @Test
    public void leftyModeReachesTheRegisteredService() {
        List<Boolean> calls = new ArrayList<>();
        // Registers a local implementation under the service name. Two separate managers must both
        // reach it, so both calls land in the list in order.
        ShadowServiceManager.addBinderService("WearLeftyService", ILeftyModeService.class,
                new ILeftyModeService() {
                    @Override
                    public void setLeftyMode(boolean enabled) {
                        calls.add(enabled);
                    }

                    @Override
                    public IBinder asBinder() {
                        return null;
                    }
                });
        new LeftyModeManager().setLeftyMode(true);
        new LeftyModeManager().setLeftyMode(false);
        assertEquals(List.of(true, false), calls);
    }

    @Test
    public void proxiesSendTheirCallsWithArguments() throws Exception {
        Remote lefty = new Remote("com.google.android.clockwork.lefty.ILeftyModeService");
        ILeftyModeService.Stub.asInterface(lefty).setLeftyMode(true);
        // AIDL transaction codes start at 1, and the boolean true travels as the int 1.
        assertEquals(List.of("1(1)"), lefty.calls);

        Remote power = new Remote("com.android.clockwork.power.IWearPowerService");
        IWearPowerService powerService = IWearPowerService.Stub.asInterface(power);
        // answer is set before each call because the proxy reads its result from the reply: 1
        // reads as true, 0 as false.
        power.answer = 1;
        assertTrue(powerService.offloadBackendExists());
        power.answer = 0;
        assertFalse(powerService.offloadBackendReadyToDisplay());
        powerService.offloadBackendSetShouldControlDisplay(true);
        // The two getters send no arguments and log bare codes 1 and 2. The setter on code 3 logs
        // its argument.
        assertEquals(List.of("1()", "2()", "3(1)"), power.calls);

        Remote offload =
                new Remote("com.google.android.clockwork.ambient.offload.IDisplayOffloadExtService");
        IDisplayOffloadExtService.Stub.asInterface(offload).setDisplayEnabled(true);
        assertEquals(List.of("1(1)"), offload.calls);

        Remote tilt = new Remote("com.google.android.clockwork.settings.display.IWetModeTilt");
        IWetModeTilt tiltService = IWetModeTilt.Stub.asInterface(tilt);
        boolean[] wetMode = new boolean[1];
        IWetModeEnabledListener listener = new IWetModeEnabledListener.Stub() {
            @Override
            public void onWetModeEnabledStateChanged(boolean enabled) {
                wetMode[0] = enabled;
            }
        };
        tiltService.incomingTiltToWake();
        tiltService.setWetModeEnabledListener(listener);
        // incomingTiltToWake logs code 1 and setWetModeEnabledListener code 3. The listener's
        // binder takes the else branch and is kept.
        assertEquals(List.of("1()", "3()"), tilt.calls);
        // The proxy must send the listener's own binder so the far side can call back into it.
        assertSame(listener.asBinder(), tilt.receivedBinder);

        // Builds by hand the parcel a listener proxy would send: the listener's interface token,
        // then the boolean as int 1. The position is then rewound so the stub reads from the
        // start.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(
                "com.google.android.clockwork.settings.display.IWetModeEnabledListener");
        data.writeInt(1);
        data.setDataPosition(0);
        // Calling the kept binder runs the listener stub's onTransact, which must decode code 1
        // and set wetMode. The call is one-way, so no reply parcel is needed.
        tilt.receivedBinder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        data.recycle();
        assertTrue(wetMode[0]);
    }

    @Test
    public void aPowerServiceExtendingTheStubAnswersTheProxy() throws Exception {
        List<Boolean> controlsDisplay = new ArrayList<>();
        IWearPowerService.Stub service = new IWearPowerService.Stub() {
            @Override
            public boolean offloadBackendExists() {
                return true;
            }

            @Override
            public boolean offloadBackendReadyToDisplay() {
                return true;
            }

            @Override
            public void offloadBackendSetShouldControlDisplay(boolean shouldControlDisplay) {
                controlsDisplay.add(shouldControlDisplay);
            }
        };
        // For a Stub in this process, asInterface returns the object itself, so no parcels are
        // involved.
        assertSame(service, IWearPowerService.Stub.asInterface(service));
        // A binder of another process: it hides the local interface and passes the parcels on.
        IWearPowerService client = IWearPowerService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Forwarding through transact makes the stub decode each call and write its reply,
                // so the client's results come from the stub's own marshalling.
                return service.transact(code, data, reply, flags);
            }
        });
        assertTrue(client.offloadBackendExists());
        assertTrue(client.offloadBackendReadyToDisplay());
        client.offloadBackendSetShouldControlDisplay(true);
        // Only the setter reaches the list, and the getters' true results prove the replies were
        // decoded.
        assertEquals(List.of(true), controlsDisplay);
    }
}
