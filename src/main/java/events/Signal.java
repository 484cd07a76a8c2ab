/*
 * Keeps a serialized PublishSubject in a volatile field so that clear can swap in a fresh one.
 * Every Subject method delegates to whichever inner subject is current at the moment of the call,
 * so subscribing, posting and the terminal-state queries all follow the latest swap.
 */
package events;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event channel: an RxJava Subject that hands each posted value to the subscribers of
 * that moment (no replay). Posting is safe from any thread. clear() drops every subscriber at
 * once: later posts reach only those who subscribe after it.
 */
public class Signal<T> extends Subject<T> {
    /**
     * toSerialized orders concurrent onNext calls, and volatile makes a swap by clear visible to
     * posting threads without a lock.
     */
    private volatile Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public final void post(T value) {
        subject.onNext(value);
    }

    public final void clear() {
        // Old subscribers stay attached to the discarded subject, which nobody posts to any more,
        // so they stop receiving.
        subject = PublishSubject.<T>create().toSerialized();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // An error or completion ends only the current inner subject; a later clear replaces it
        // with a live one.
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
