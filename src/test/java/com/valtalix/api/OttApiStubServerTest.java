package com.valtalix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtalix.ValtalixApplication;
import com.valtalix.di.AppGraph;
import com.valtalix.model.user.UserResponse;
import com.valtalix.view.activities.splash.model.MaintenanceResponse;
import com.valtalix.view.fragments.login.model.LoginResponse;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinData;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import stubserver.OttStubServer;

/**
 * The app's API services, pointed by the base-URL settings at the stub server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class OttApiStubServerTest {

    private OttStubServer server;
    private OttApiService ott;
    private IpLocatorApiService ipLocator;

    @Before
    public void setUp() throws Exception {
        server = OttStubServer.start(0);
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        System.setProperty("valtalix.ip_locator_base_url", server.ipLocatorBaseUrl());
        AppGraph graph = ValtalixApplication.graph(RuntimeEnvironment.getApplication());
        ott = graph.ottApiService();
        ipLocator = graph.ipLocatorApiService();
    }

    @After
    public void tearDown() {
        System.clearProperty("valtalix.ott_base_url");
        System.clearProperty("valtalix.ip_locator_base_url");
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

    @Test
    public void loginRoutesByAccountState() {
        assertEquals(LoginResponse.STATUS_WITH_PIN, loginStatus("63", "9171234567"));
        assertEquals(LoginResponse.STATUS_WITHOUT_PIN, loginStatus("63", "9191234567"));
        assertEquals(LoginResponse.STATUS_NOT_REGISTERED, loginStatus("63", "9990000000"));
        assertEquals(LoginResponse.STATUS_ACCOUNT_LOCKED, loginStatus("65", "81234567"));
    }

    private int loginStatus(String areaCode, String mobile) {
        return ott.login(mobile, "", "phone", areaCode).toBlocking().single().getResponse().getStatus();
    }

    @Test
    public void deviceLimitAndTerms() {
        // 1002 already has 4 devices, the limit: a fifth is refused, a known one passes.
        Response<Object> fifth = ott.addDevice("PH", "63", true, "1002", "device-new", "n", "phone", "m", "android", "15").toBlocking().single();
        assertEquals(403, fifth.code());
        assertEquals(2.0, ((Map<?, ?>) errorBody(fifth).get("response")).get("status"));
        assertEquals(200, ott.addDevice("PH", "63", true, "1002", "device-c", "n", "phone", "m", "android", "15").toBlocking().single().code());
        assertEquals(200, ott.addDevice("PH", "63", true, "1001", "device-new", "n", "phone", "m", "android", "15").toBlocking().single().code());
        assertEquals(3, server.state().byLbId("1001").devices.size());
        assertEquals(401, ott.addDevice("SG", "65", true, "1004", "x", "n", "phone", "m", "android", "15").toBlocking().single().code());

        assertFalse(ott.verifyPin("9181234567", "5678", "android", "d", "", "63", "PH").toBlocking().single().getResponse().getUser().isTncAccepted());
        assertEquals(200, ott.acceptTnc("63", "9181234567").toBlocking().single().code());
        assertTrue(ott.verifyPin("9181234567", "5678", "android", "d", "", "63", "PH").toBlocking().single().getResponse().getUser().isTncAccepted());
        assertEquals(404, ott.acceptTnc("63", "9990000000").toBlocking().single().code());
    }

    private static Map<?, ?> errorBody(Response<Object> response) {
        try {
            return new com.google.gson.Gson().fromJson(response.errorBody().string(), Map.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startupCallsFollowTheServerState() {
        MaintenanceResponse.Data up = ott.checkMaintenanceMode().toBlocking().single().getResponse();
        assertFalse(up.isMaintenance());
        server.state().maintenance = true;
        MaintenanceResponse.Data down = ott.checkMaintenanceMode().toBlocking().single().getResponse();
        assertTrue(down.isMaintenance());
        assertEquals(server.state().maintenanceMessage, down.getMsg());

        assertEquals("1.0.4", ipLocator.getAppVersion().toBlocking().single().getResponse().getVersion());
        assertEquals("PH", ipLocator.getCountry().toBlocking().single().getResponse().getCountry().getIsoCode());
        assertEquals("Harbor", ott.getContentProviders().toBlocking().single().body().getResponse().getContentProviders().get(0).getShortName());
    }

    @Test
    public void facebookIdsAndAutoLoginTokens() {
        UserResponse.Data known = ott.facebookLogin("fb-1001", "d", "ua", "").toBlocking().single().getResponse();
        assertEquals("1001", known.getUser().getLbId());
        assertEquals(UserResponse.STATUS_NOT_REGISTERED, ott.facebookLogin("fb-none", "d", "ua", "").toBlocking().single().getResponse().getStatus());

        assertEquals("1001", ott.autoLogin("m", "d", "token-1001").toBlocking().single().getResponse().getUser().getLbId());
        assertEquals(0, ott.autoLogin("m", "d", "stale").toBlocking().single().getResponse().getStatus());
    }
}
