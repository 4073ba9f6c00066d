// Stand-in for androidx.hilt's ViewModel factory modules (the 1.0.0-alpha API): they make
// HiltViewModelFactory the default ViewModel factory of every Hilt activity and fragment.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    /**
     * Declares the map that each ViewModel's *_HiltModule binds its assisted factory into, so it
     * may be empty.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public interface ViewModelMapModule {
        @Multibinds
        Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();
    }

    /** The default factory of a Hilt activity; the intent's extras are the default arguments. */
    @Module
    @InstallIn(ActivityComponent.class)
    public static final class ActivityModule {
        private ActivityModule() {
        }

        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        static ViewModelProvider.Factory provideFactory(
                Activity activity,
                Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            Intent intent = activity.getIntent();
            return new HiltViewModelFactory(application, (SavedStateRegistryOwner) activity,
                    intent != null ? intent.getExtras() : null, viewModelFactories);
        }
    }

    /** The default factory of a Hilt fragment; the fragment's arguments are the default arguments. */
    @Module
    @InstallIn(FragmentComponent.class)
    public static final class FragmentModule {
        private FragmentModule() {
        }

        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        static ViewModelProvider.Factory provideFactory(
                Fragment fragment,
                Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            return new HiltViewModelFactory(application, fragment, fragment.getArguments(),
                    viewModelFactories);
        }
    }
}
