package com.milarex.app.callback;

/**
 * Only onStart must be overridden; onFinish and onNext do nothing by default.
 */
public class SimpleCallback<T> {

    // Must be overridden; the base implementation always fails.
    public void onStart() {
        throw new NullPointerException();
    }

    public void onFinish() {

    }

    public void onNext(T date) {

    }

}
