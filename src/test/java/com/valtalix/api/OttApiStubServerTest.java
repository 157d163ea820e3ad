package com.valtalix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtalix.ValtalixApplication;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.OttStubServer;

/**
 * The app's API service, pointed by the base-URL setting at the stub server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class OttApiStubServerTest {

    private OttStubServer server;
    private OttApiService ott;

    @Before
    public void setUp() throws Exception {
        server = OttStubServer.start(0);
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        ott = ValtalixApplication.graph(RuntimeEnvironment.getApplication()).ottApiService();
    }

    @After
    public void tearDown() {
        System.clearProperty("valtalix.ott_base_url");
        server.stop();
    }

    @Test
    public void wrongPinFailsRightPinSignsIn() {
        VerifyPinData wrong = ott.verifyPin("09171234567", "0000", "android", "d1", "", "63", "PH").toBlocking().single().getResponse();
        assertEquals(0, wrong.getStatus());
        assertEquals("Incorrect PIN. Please try again.", wrong.getMsg());

        VerifyPinData right = ott.verifyPin("9171234567", "1234", "android", "d1", "", "63", "PH").toBlocking().single().getResponse();
        assertEquals(1, right.getStatus());
        assertEquals("1001", right.getUser().getLbId());
        assertTrue(right.getUser().isTncAccepted());
    }
}
