package com.valtalix.view.shoor_update.content_provider;

import com.valtalix.view.interfaces.standard.BaseView;

import java.util.ArrayList;

import retrofit2.Response;
import rx.Observable;

/**
 * The content providers (partners) whose titles the app lists.
 */
public interface ContentProviderView extends BaseView {
    Observable<Response<ContentProviderResponse>> getContentProviders();
    void onContentProviders(ArrayList<ContentProvider> contentProviders);
}
