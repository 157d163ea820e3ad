package com.valtalix.presenter;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: runs each request on the io scheduler, delivers the result on the main
 * thread, and keeps the subscriptions so that the screen can drop them (tests swap the schedulers
 * through RxJavaHooks / RxAndroidPlugins).
 */
public class BasePresenter {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    /**
     * Drops the requests still running; the presenter stays usable.
     */
    protected void unSubscribeAll() {
        subscriptions.clear();
    }

    /**
     * After onDestroy the composite refuses new subscriptions, so a resumed screen gets a new one.
     */
    public void onResume() {
        if (subscriptions.isUnsubscribed())
            subscriptions = new CompositeSubscription();
    }

    public void onDestroy() {
        subscriptions.unsubscribe();
    }
}
