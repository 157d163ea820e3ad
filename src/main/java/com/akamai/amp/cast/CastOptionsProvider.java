/*
 * Supplies the Cast framework's options. The receiver app id comes from CastSettings, and no
 * additional session providers are offered.
 */
package com.akamai.amp.cast;

import android.content.Context;

import com.akamai.amp.cast.utils.CastSettings;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * The cast framework's options: the receiver app id given to AmpCAF.Builder.withAppId.
 */
public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // A null app id falls back to the default media receiver, so the builder is always given
        // an id.
        String appId = CastSettings.get().getAppId();
        return new CastOptions.Builder()
                .setReceiverApplicationId(appId != null ? appId : CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
