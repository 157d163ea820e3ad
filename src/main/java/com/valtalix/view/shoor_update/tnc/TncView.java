/*
 * The contract TncPresenter needs from its screen: the view supplies the Observable for the accept
 * call and receives success or the server's message. showProgress, onInternetError and
 * onErrorWithRetry must come from BaseView, since the presenter calls them but they are not
 * declared here.
 */
package com.valtalix.view.shoor_update.tnc;

import com.valtalix.view.interfaces.standard.BaseView;

import retrofit2.Response;

import rx.Observable;

public interface TncView extends BaseView {
  Observable<Response<TncResponse>> acceptTnc(String areaCode, String mobile);

  void onAcceptTncSuccess();

  void onAcceptTncError(String message);
}
