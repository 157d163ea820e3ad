/*
 * Checks BasePresenter's subscription handling, using PublishSubjects as the requests. Each new
 * request unsubscribes the earlier ones, results arrive on the main looper, and after onDestroy a
 * request delivers nothing until onResume. The IO scheduler is swapped for the immediate one, so
 * only the hop to the main thread is deferred. tearDown restores RxJava's hooks.
 */
package com.valtalix.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Results reach the screen on the main thread, and only for requests it has not dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    static class Presenter extends BasePresenter implements Observer<String> {
        final List<String> seen = new ArrayList<>();

        void request(PublishSubject<String> answer) {
            // Dropping earlier subscriptions first means only the latest request's results count.
            unSubscribeAll();
            subscribe(answer, this);
        }

        @Override public void onCompleted() { }
        @Override public void onError(Throwable e) { seen.add("error"); }
        /**
         * Tags each value with whether it arrived on the main looper.
         */
        @Override public void onNext(String s) { seen.add(s + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other")); }
    }

    @After
    public void tearDown() {
        // The hooks are global, so without this reset the immediate IO scheduler would leak into
        // other tests.
        RxJavaHooks.reset();
    }

    @Test
    public void latestRequestOnlyAndNothingAfterDestroyUntilResume() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Presenter presenter = new Presenter();
        PublishSubject<String> first = PublishSubject.create();
        PublishSubject<String> second = PublishSubject.create();
        presenter.request(first);
        presenter.request(second);
        // The second request unsubscribed first, so "stale" is never seen.
        first.onNext("stale");
        second.onNext("fresh");
        // Delivery waits on the main looper, so nothing is seen until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[fresh@main]", presenter.seen.toString());

        presenter.onDestroy();
        PublishSubject<String> late = PublishSubject.create();
        presenter.request(late);
        // Emitted after onDestroy, so it is never recorded.
        late.onNext("late");
        // onResume lets later requests through again.
        presenter.onResume();
        PublishSubject<String> again = PublishSubject.create();
        presenter.request(again);
        again.onNext("again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[fresh@main, again@main]", presenter.seen.toString());
    }
}
