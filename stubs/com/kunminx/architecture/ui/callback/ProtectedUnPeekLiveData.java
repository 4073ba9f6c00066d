// Stand-in for unpeek-livedata's ProtectedUnPeekLiveData: only the members TComm calls.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData of one-shot events, read-only to its observers. Each value set reaches, once, the
 * observers that are active when it is set; an observer that is inactive then, or that registers
 * later, never receives it.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    /** Counts the values set, so each observer takes every value at most once. */
    private int version = 0;

    /** Above zero while setValue hands a value to the active observers. */
    private int dispatching = 0;

    @Override
    protected void setValue(T value) {
        version++;
        dispatching++;
        try {
            super.setValue(value);
        } finally {
            dispatching--;
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new EventObserver(observer));
    }

    /** Observes with the fragment's view lifecycle, so events stop when its view is destroyed. */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), observer);
    }

    private final class EventObserver implements Observer<T> {
        private final Observer<? super T> observer;

        /** The last value version this observer has seen, delivered or not. */
        private int seenVersion;

        EventObserver(Observer<? super T> observer) {
            this.observer = observer;
            this.seenVersion = version;
        }

        @Override
        public void onChanged(T value) {
            // LiveData also calls here when an observer becomes active and holds an older value:
            // only a call made while the value is being set is a delivery.
            boolean fresh = dispatching > 0 && seenVersion < version;
            seenVersion = version;
            if (fresh) {
                observer.onChanged(value);
            }
        }
    }
}
