package com.melvobex.scanning.util.rx;

import rx.Observer;

/**
 * An observer told once when its stream ends, whether it completes or fails.
 */
public abstract class EndObserver<T> implements Observer<T> {
    public abstract void onEnd();

    @Override
    public void onCompleted() {
        onEnd();
    }

    @Override
    public void onError(Throwable e) {
        onEnd();
    }
}
