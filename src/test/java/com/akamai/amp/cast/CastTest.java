/*
 * Exercises the Cast manager against Robolectric's shared CastContext.
 * sessionConnectsCastsMediaAndEnds collects every listener callback into one calls log and checks
 * their exact order through two start, load and end rounds, then checks that after onBackground a
 * session reaches no listener. castButtonLooksForDevicesRunningTheReceiverApp checks that a route
 * button set up after the manager filters on the configured receiver id.
 */
package com.akamai.amp.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.akamai.amp.cast.utils.AmpCastUtils;
import com.google.android.gms.cast.CastMediaControlIntent;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single log shared by every listener, so assertions check the order across listener types,
     * not just within one.
     */
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private SessionManagerListener<CastSession> appListener() {
        // A dynamic proxy that logs every SessionManagerListener callback by name with an app
        // prefix. equals, hashCode and toString are answered directly, giving the proxy identity
        // semantics so it can be registered and compared without those calls showing up in the
        // log.
        return (SessionManagerListener<CastSession>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SessionManagerListener.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return "appListener";
                        default: calls.add("app " + method.getName()); return null;
                    }
                });
    }

    private static void idle(long ms) {
        // Moves the paused main-looper clock forward by ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void sessionConnectsCastsMediaAndEnds() {
        // The receiver id given here is what the assertion on the shared CastContext reads back.
        AmpCastManager cast = new AmpCAF.Builder(context).withAppId("A1B2C3D4").withQueue(true)
                .withSessionManagerListener(appListener()).build();
        cast.setOTTDeviceEventsListener(new OTTDeviceEventsListener() {
            @Override
            public void onCastAppConnected(OTTDevice device) {
                calls.add("device " + device.deviceName);
            }

            @Override
            public void onCastAppDisconnected() {
                calls.add("device gone");
            }
        });
        cast.setRemoteMediaClientCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                calls.add("app status " + cast.getCastSession().getRemoteMediaClient().getMediaStatus().getPlayerState());
            }
        });
        // Logs the queue size on each change; each load in the expected list below logs it twice.
        cast.getQueueManager().setOnQueueDataChangedListener(() -> calls.add("queue " + cast.getQueueManager().getCount()));
        // Until this call the manager is not connected; the receiver id is checked right after it.
        cast.onForeground();
        assertEquals("A1B2C3D4", CastContext.getSharedInstance(context).getCastOptions().getReceiverApplicationId());
        assertFalse(cast.isConnected());

        SessionManager sessions = CastContext.getSharedInstance(context).getSessionManager();
        // Two rounds prove the listeners are still attached after a session ends and another one
        // begins.
        for (int round = 1; round <= 2; round++) {
            calls.clear();
            // A null argument starts a session with no extras.
            sessions.startSession(null);
            // 150 ms gives the session start callbacks time to run on the looper.
            idle(150);
            assertTrue(cast.isConnected());
            List<String> remote = new ArrayList<>();
            // The URL includes the round number, so the content id checked below shows the second
            // round really loaded new media.
            cast.getQueueManager().loadRemoteMedia(new MediaInfo.Builder("http://127.0.0.1/v" + round + ".m3u8")
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("application/x-mpegURL").build(),
                    5000, true, () -> remote.add("ready"));
            idle(10);
            // The ready callback ran exactly once.
            assertEquals(List.of("ready"), remote);
            assertEquals(1, cast.getQueueManager().getCount());
            assertEquals("http://127.0.0.1/v" + round + ".m3u8", cast.getQueueManager().getCurrentItem().getMedia().getContentId());
            // the app's remote callback hears the receiver in every session, not only the first
            assertTrue(calls.toString(), calls.contains("app status 2"));

            sessions.endCurrentSession(true);
            idle(10);
            assertFalse(cast.isConnected());
            // Ending the session empties the queue, which is logged as queue 0.
            assertEquals(0, cast.getQueueManager().getCount());
            // The full expected order: session start, the device listener, two queue updates, one
            // status update, then session ending, the empty queue, session ended and the device
            // leaving.
            assertEquals(List.of("app onSessionStarting", "app onSessionStarted", "device Stand-in receiver",
                    "queue 1", "queue 1", "app status 2", "app onSessionEnding", "queue 0", "app onSessionEnded", "device gone"), calls);
        }
        // From here on the manager should no longer forward session events.
        cast.onBackground();

        // in the background no listener of the handler hears a session, the device listener included
        calls.clear();
        sessions.startSession(null);
        idle(150);
        assertEquals(List.of(), calls);
        // The session is ended so the shared CastContext is left idle for later tests.
        sessions.endCurrentSession(true);
        idle(10);
    }

    @Test
    public void castButtonLooksForDevicesRunningTheReceiverApp() {
        // Building the manager and asking for its context sets up the shared CastContext with this
        // receiver id before the button reads it.
        new AmpCAF.Builder(context).withAppId("A1B2C3D4").build().getCastContext();
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaRouteButton button = new MediaRouteButton(activity);
        AmpCastUtils.initCastButton(activity, button);
        // The button's selector must ask for devices whose control category is built from the same
        // receiver id.
        assertTrue(button.getRouteSelector().hasControlCategory(CastMediaControlIntent.categoryForCast("A1B2C3D4")));
    }
}
