/*
 * Checks hosted and local licence validation against a RefusingLicenseServer. Before each test the
 * AMPLicenseManager singleton is reset, and a fresh refusing server is started and later stopped.
 * resetLicenceManager, requestHostedLicence and logged are public static so that player tests can
 * reuse them. Results are read from the manager's static flags, from isLicenseValid, and from
 * messages captured by Robolectric's ShadowLog.
 */
package com.akamai.amp.license;

import static com.akamai.amp.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.akamai.amp.license.manager.AMPLicenseManager;
import com.akamai.amp.license.manager.RSALicenseDecryption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import licenseserver.RefusingLicenseServer;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RefusingLicenseServer licenseServer;

    /** The licence manager is a process-wide singleton: every test starts without one. */
    public static void resetLicenceManager() throws ReflectiveOperationException {
        // Nulls the private static instance by reflection so the next getInstance() builds a new
        // manager.
        Field instance = AMPLicenseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The selected licence type is static too, so it is reset along with the instance.
        AMPLicenseManager.licenseTypeSelected = AMPLicenseManager.LICENSE_TYPE.NONE;
    }

    /** Asks for the hosted licence of an API key at this host and waits for the answer; Surefire's host stays the default. */
    public static void requestHostedLicence(String host) throws InterruptedException {
        String surefireHost = System.getProperty(AMPLicenseManager.LICENSE_HOST_PROPERTY);
        // The host property is swapped only around setApiKey and then put back, so only this
        // request goes to the given host.
        System.setProperty(AMPLicenseManager.LICENSE_HOST_PROPERTY, host);
        AtomicBoolean answered = new AtomicBoolean();
        // The listener is registered before the key is set, so an answer that arrives quickly is
        // not missed.
        AMPLicenseManager.getInstance().setLicenseValidationListener(() -> answered.set(true));
        AMPLicenseManager.setApiKey("test-key");
        System.setProperty(AMPLicenseManager.LICENSE_HOST_PROPERTY, surefireHost);
        await(answered::get);
        assertTrue(answered.get());
    }

    public static boolean logged(String text) {
        // Matches a substring in any log message Robolectric has captured so far in this test.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Before
    public void setUp() throws Exception {
        resetLicenceManager();
        licenseServer = new RefusingLicenseServer();
    }

    @After
    public void tearDown() {
        licenseServer.stop();
    }

    @Test
    public void hostedLicenceRefusedByTheServerDeniesPlayback() throws Exception {
        requestHostedLicence(licenseServer.getHost());

        // Exactly one request reached the refusing server.
        assertEquals(1, licenseServer.getRequests());
        assertTrue(AMPLicenseManager.isLicenseRetrieved());
        assertFalse(AMPLicenseManager.getInstance().isLicenseValid(context));
        assertTrue(logged("The api key provided is invalid"));
        assertTrue(logged("Forbidden access error: Unable to retrieve a license, playback denied"));

        // the answer is kept: a later key asks nothing
        AMPLicenseManager.setApiKey("other-key");
        assertEquals(1, licenseServer.getRequests());
    }

    @Test
    public void keySetWithSurefiresDefaultHostAsksNothingAndIsRefused() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);   // a request would be answered here and now
        AMPLicenseManager.setApiKey("test-key");
        // Runs all pending main-looper work, so whatever setApiKey queued has finished before the
        // flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AMPLicenseManager.isLicenseRequested());
        // Requested but never retrieved: with the default host no answer comes back, and playback
        // stays denied.
        assertFalse(AMPLicenseManager.isLicenseRetrieved());
        assertFalse(AMPLicenseManager.getInstance().isLicenseValid(context));
    }

    @Test
    public void noHostedAnswerYetDeniesPlayback() {
        // No key has been set since the reset, so nothing was requested and isLicenseValid is
        // false.
        assertFalse(AMPLicenseManager.isLicenseRequested());
        assertFalse(AMPLicenseManager.getInstance().isLicenseValid(context));
    }

    @Test
    public void localLicenceThatIsMissingOrMalformedIsInvalid() {
        // A local decryptor built with a null second argument.
        RSALicenseDecryption rsa = new RSALicenseDecryption(context, null);
        assertFalse(rsa.isLicenseValid(null));
        // getCause() reports 2 after a null licence key, together with the log line checked next.
        assertEquals(2, rsa.getCause());
        assertTrue(logged("Local license key not set"));

        // not Base64, and Base64 that is no licence: false, no exception
        assertFalse(rsa.isLicenseValid("not*base64*"));
        assertFalse(rsa.isLicenseValid("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=="));
    }
}
