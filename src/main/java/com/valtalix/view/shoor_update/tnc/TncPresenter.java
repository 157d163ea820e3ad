/*
 * Sends a terms-and-conditions acceptance request through the view and turns the reply into view
 * callbacks. onAcceptTnc checks connectivity, shows progress and subscribes this presenter to the
 * Observable the view returns. onNext then chooses between success, the server's own message and a
 * generic retry error. Each callback first checks that view is non-null.
 */
package com.valtalix.view.shoor_update.tnc;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;

import java.net.HttpURLConnection;

import retrofit2.Response;

import rx.Observer;

public class TncPresenter extends BasePresenter implements Observer<Response<TncResponse>> {
  private TncView view;

  public TncPresenter(TncView view) {
    this.view = view;
  }

  /**
   * With no connection, no request is made and only onInternetError is called.
   */
  public void onAcceptTnc(Context context, String areaCode, String mobile) {
    if (view != null)
      if (NetworkHelper.checkConnection(context)) {
        view.showProgress();
        unSubscribeAll();
        subscribe(view.acceptTnc(areaCode, mobile), this);
      } else view.onInternetError();
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    if (view != null)
      view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
  }

  @Override
  public void onNext(Response<TncResponse> response) {
    if (view != null)
      if (response == null) {
        view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
      } else if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
        TncResponse body = response.body();
        // A status of 1 means accepted; any other status shows the message the server sent.
        if (body.getTnc().getStatus() == 1) {
          view.onAcceptTncSuccess();
        } else {
          view.onAcceptTncError(body.getTnc().getMsg());
        }
      } else {
        view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
      }
  }
}
