/*
 * Checks two stub-and-interface pairs. Each stub is built as an anonymous subclass with fixed
 * return values, passed to that stub class's asInterface, and each overridden method is then
 * called on the returned interface. Every assertion requires the value returned by the
 * implementation to come back unchanged through the object that asInterface yields. Robolectric
 * supplies the android.os binder classes, so the test runs on the JVM.
 */
package aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every transaction of both binder pairs goes through the proxy from asInterface and comes back
 * from the stub's implementation.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderRoundTripTest {

    @Test
    public void altServiceCallsRoundTrip() throws Exception {
        aidl.alt.remote.binder.IService service = aidl.alt.remote.binder.BinderStub.asInterface(
                new aidl.alt.remote.binder.BinderStub() {
                    @Override
                    public String getName() {
                        return "alt";
                    }

                    @Override
                    public boolean isActive() {
                        return true;
                    }

                    // The stub returns itself as its binder, so asInterface works from this one
                    // object and no separate service or process takes part.
                    @Override
                    public android.os.IBinder asBinder() {
                        return this;
                    }
                });
        // One string result and one boolean result, covering both return types in this interface's
        // overrides.
        assertEquals("alt", service.getName());
        assertTrue(service.isActive());
    }

    @Test
    public void serviceCallsRoundTrip() throws Exception {
        // The second pair has five methods, one boolean and four strings, each with a distinct
        // value. If a call were routed to the wrong method, its assertion would see another
        // method's text and fail.
        aidl.service.remote.binder.IService service = aidl.service.remote.binder.BinderStub.asInterface(
                new aidl.service.remote.binder.BinderStub() {
                    @Override
                    public boolean isEnabled() {
                        return true;
                    }

                    @Override
                    public String getDeviceInfo() {
                        return "device";
                    }

                    @Override
                    public String getSessionId() {
                        return "session";
                    }

                    @Override
                    public String getOaid() {
                        return "oaid";
                    }

                    @Override
                    public String getUuid() {
                        return "uuid";
                    }

                    @Override
                    public android.os.IBinder asBinder() {
                        return this;
                    }
                });
        assertTrue(service.isEnabled());
        assertEquals("device", service.getDeviceInfo());
        assertEquals("session", service.getSessionId());
        assertEquals("oaid", service.getOaid());
        assertEquals("uuid", service.getUuid());
    }
}
