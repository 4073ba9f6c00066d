// Stand-in for unpeek-livedata's UnPeekLiveData: only the members TComm calls.
package com.kunminx.architecture.ui.callback;

/**
 * The writable side of ProtectedUnPeekLiveData: its owner sets the events here and hands out the
 * read-only type.
 */
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
