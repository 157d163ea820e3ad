/*
 * Checks that CMCDProxy updates appear in the header map DefaultHttpDataSource reads, and how each
 * value is written. The map is read back after updates, so the tests see the keys, their order and
 * their encodings: session keys come out as st, sid, sf, pr, while br and tb go under CMCD-Object.
 * Stream formats map case-sensitively, for example HLS to h but hls to o, and clearAllData empties
 * every header.
 */
package com.akamai.amp.cmcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.akamai.amp.exoplayer2.upstream.DefaultHttpDataSource;

import org.junit.Test;

import java.util.Map;
import java.util.UUID;

public class CMCDProxyTest {

    /**
     * The map is read through DefaultHttpDataSource, so the assertions check what requests would
     * carry, not the proxy's own fields.
     */
    private static Map<String, String> headers() {
        return DefaultHttpDataSource.getCommonMediaClientData();
    }

    @Test
    public void headersReachTheDataSource() {
        CMCDProxy cmcd = new CMCDProxy();
        UUID sid = UUID.randomUUID();
        // In the result a rate of 2.5 shows as pr=2.
        cmcd.updatePlaybackRate(2.5f, false);
        cmcd.updateStreamFormat("HLS");
        cmcd.updateSessionId(sid);
        cmcd.updateStreamType(false);
        cmcd.updateTopBitrate(6000);
        cmcd.updateEncodedBitrate(3000L);
        assertEquals("st=v,sid=" + sid + ",sf=h,pr=2", headers().get("CMCD-Session"));
        // CTA-5004: the encoded bitrate (br) is an object key, sent with tb; no request keys here
        assertEquals("br=3000,tb=6000", headers().get("CMCD-Object"));
        // With no request-level value given, the CMCD-Request header is left out entirely rather
        // than sent empty.
        assertFalse(headers().containsKey("CMCD-Request"));

        cmcd.clearAllData();
        // Clearing removes all three headers, so the map is empty.
        assertTrue(headers().isEmpty());
    }

    @Test
    public void sessionRules() {
        CMCDProxy cmcd = new CMCDProxy();
        cmcd.updateStreamType(true);
        // A rate of 1 with true is written as pr=0.
        cmcd.updatePlaybackRate(1f, true);
        assertEquals("st=l,pr=0", headers().get("CMCD-Session"));
        // After rate 1.5 with false, pr no longer appears in the session header.
        cmcd.updatePlaybackRate(1.5f, false);
        cmcd.updateStreamFormat("MPEG-DASH");
        assertEquals("st=l,sf=d", headers().get("CMCD-Session"));
        cmcd.updateStreamFormat("hls");
        assertEquals("st=l,sf=o", headers().get("CMCD-Session"));
        cmcd.updateStreamFormat("Smooth");
        assertEquals("st=l,sf=s", headers().get("CMCD-Session"));
    }
}
