/*
 * Turns a TextView's text into an rx stream. Each subscription adds its own TextWatcher, emits the
 * current text at once, and then emits each new text from onTextChanged until it unsubscribes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * RxBinding's RxTextView.textChanges: a TextView's current text, then its text after each change.
 */
public final class TextChangeObservables {
    private TextChangeObservables() {
    }

    public static Observable<CharSequence> changesOf(TextView view) {
        return Observable.create(subscriber -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Prevents emitting to a subscriber that has already unsubscribed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            // Removing the watcher on unsubscribe keeps the view from holding the subscriber after
            // the stream ends.
            subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
            // Emitted after the watcher is in place, so the current text comes first, followed by
            // the later changes.
            subscriber.onNext(view.getText());
        });
    }
}
