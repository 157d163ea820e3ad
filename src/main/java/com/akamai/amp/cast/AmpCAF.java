/*
 * Builder that creates one CastHandler for a context, configures it step by step and returns it as
 * an AmpCastManager. The app id goes to the shared CastSettings singleton rather than to the
 * handler, so it applies beyond this builder. build returns the same handler instance each time,
 * so later builder calls still change an instance that was already returned.
 */
package com.akamai.amp.cast;

import android.content.Context;

import com.akamai.amp.cast.queue.AmpQueueManager;
import com.akamai.amp.cast.queue.QueueProvider;
import com.akamai.amp.cast.utils.CastSettings;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class AmpCAF {

    public static class Builder {

        AmpCastManager ampCastManager;
        AmpQueueManager ampQueueManager;
        Context context;

        public Builder(Context context) {
            this.context = context;
            // The handler is created at once, so every with* call configures it directly.
            ampCastManager = new CastHandler(context);
        }

        public Builder withSessionManagerListener(SessionManagerListener sessionManagerListener) {
            ampCastManager.setSessionManagerListener(sessionManagerListener);
            return this;
        }

        public Builder withAppId(String appId) {
            CastSettings.get().setAppId(appId);
            return this;
        }

        public Builder withQueue(boolean isQueueEnabled) {
            // Attaching a queue needs a non-null context and true; passing false leaves any queue
            // already attached in place.
            if (context != null && isQueueEnabled) {
                ampQueueManager = QueueProvider.getInstance(context);
                ampCastManager.setQueueManager(ampQueueManager);
            }
            return this;
        }

        public AmpCastManager build() {
            return ampCastManager;
        }
    }
}
