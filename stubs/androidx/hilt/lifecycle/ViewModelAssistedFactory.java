// Stand-in for androidx.hilt's ViewModelAssistedFactory (the 1.0.0-alpha API): only what TComm uses.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds one ViewModel type from its SavedStateHandle; the other constructor arguments come from
 * Dagger. Bound into a map keyed by the ViewModel's class name, which HiltViewModelFactory reads.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
