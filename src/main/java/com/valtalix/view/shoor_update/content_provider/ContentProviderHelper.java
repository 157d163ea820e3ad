package com.valtalix.view.shoor_update.content_provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The content-provider list the splash screen fetched, kept in SharedPreferences so that every
 * instance (the adapters make their own) reads the same list.
 */
public class ContentProviderHelper {

    private static final String PROVIDERS = "content_providers";

    private final SharedPreferences preferences;

    public ContentProviderHelper(Context context) {
        preferences = context.getSharedPreferences("content_provider", Context.MODE_PRIVATE);
    }

    public void setContentProviders(ArrayList<ContentProvider> contentProviders) {
        preferences.edit().putString(PROVIDERS, new Gson().toJson(contentProviders)).apply();
    }

    /**
     * The provider with this id, or null.
     */
    public ContentProvider getContentProvider(String cpId) {
        String json = preferences.getString(PROVIDERS, null);
        if (json == null || cpId == null)
            return null;
        ArrayList<ContentProvider> list = new Gson().fromJson(json, new TypeToken<ArrayList<ContentProvider>>() { }.getType());
        for (ContentProvider provider : list)
            if (cpId.equals(provider.getCpId()))
                return provider;
        return null;
    }

    public String getPoster(String cpId) {
        ContentProvider provider = getContentProvider(cpId);
        return provider == null ? null : provider.getPoster();
    }

    /**
     * The provider's short name ("" when it has none), or null when there is no such provider.
     */
    public String getContentProviderShortName(String cpId) {
        ContentProvider provider = getContentProvider(cpId);
        if (provider == null)
            return null;
        return provider.getShortName() == null ? "" : provider.getShortName();
    }
}
