package com.valtalix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtalix.view.shoor_update.content_provider.ContentProvider;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentProvidersKeptAcrossInstances() {
        ArrayList<ContentProvider> list = new Gson().fromJson(
                "[{\"cp_id\":\"7\",\"short_name\":\"7F\",\"poster\":\"http://127.0.0.1/7.png\"}]",
                new TypeToken<ArrayList<ContentProvider>>() { }.getType());
        new ContentProviderHelper(context).setContentProviders(list);

        ContentProviderHelper adapterCopy = new ContentProviderHelper(context);
        assertNotNull(adapterCopy.getContentProvider("7"));
        assertEquals("http://127.0.0.1/7.png", adapterCopy.getPoster("7"));
        assertEquals("7F", adapterCopy.getContentProviderShortName("7"));
        assertNull(adapterCopy.getContentProvider("8"));
        assertNull(adapterCopy.getContentProviderShortName("8"));
    }
}
