// Stand-in for androidx.hilt's ViewModel factory (the 1.0.0-alpha API): builds TComm's ViewModels
// through their committed *_AssistedFactory classes.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * The default ViewModel factory of a Hilt activity or fragment. A ViewModel whose class name is a
 * key of the assisted-factory map is built by that factory with a SavedStateHandle of the owner;
 * any other ViewModel goes to the owner's default SavedStateViewModelFactory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    private final AbstractSavedStateViewModelFactory assistedFactory;

    private final ViewModelProvider.Factory defaultFactory;

    public HiltViewModelFactory(
            @NonNull Application application,
            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        this.viewModelFactories = viewModelFactories;
        this.defaultFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
        this.assistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                    @NonNull SavedStateHandle handle) {
                ViewModelAssistedFactory<? extends ViewModel> factory =
                        HiltViewModelFactory.this.viewModelFactories.get(modelClass.getName()).get();
                return modelClass.cast(factory.create(handle));
            }
        };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (viewModelFactories.containsKey(modelClass.getName())) {
            return assistedFactory.create(modelClass);
        }
        return defaultFactory.create(modelClass);
    }
}
