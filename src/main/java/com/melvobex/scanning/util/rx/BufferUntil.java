package com.melvobex.scanning.util.rx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Emits consecutive items as lists: a list ends when it holds maxSize items or when boundary says
 * that the next item differs from the last one; the rest is emitted on completion.
 */
public class BufferUntil<T> implements Observable.Operator<List<T>, T> {
    private final int mMaxSize;
    private final Func2<? super T, ? super T, Boolean> mBoundary;

    public BufferUntil(int maxSize, Func2<? super T, ? super T, Boolean> boundary) {
        mMaxSize = maxSize;
        mBoundary = boundary;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super List<T>> child) {
        Subscriber<T> parent = new Subscriber<T>() {
            private List<T> mBuffer = new ArrayList<>();

            @Override
            public void onNext(T item) {
                if (!mBuffer.isEmpty() && mBoundary.call(mBuffer.get(mBuffer.size() - 1), item)) {
                    emit();
                }
                mBuffer.add(item);
                if (mBuffer.size() >= mMaxSize) {
                    emit();
                }
            }

            @Override
            public void onCompleted() {
                if (!mBuffer.isEmpty()) {
                    emit();
                }
                child.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                mBuffer = null;
                child.onError(e);
            }

            private void emit() {
                List<T> list = mBuffer;
                mBuffer = new ArrayList<>();
                child.onNext(list);
            }
        };
        // Its own subscriber, so the source is read unbounded however few lists the child asks for
        child.add(parent);
        return parent;
    }
}
