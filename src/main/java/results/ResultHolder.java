/*
 * Forwards each subscriber straight to the wrapped source, so every subscription is a fresh
 * subscription on it and the wrapper keeps no state or buffer.
 */
package results;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Read-only view of a source of results (MiplInterface's resultSubject): subscribers receive what
 * the source emits, but cannot post to it.
 */
public final class ResultHolder<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public ResultHolder(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
