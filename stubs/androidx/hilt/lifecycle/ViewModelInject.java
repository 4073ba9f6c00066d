// Stand-in for androidx.hilt's @ViewModelInject (the 1.0.0-alpha API): only what TComm uses.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the constructor that a ViewModel's ViewModelAssistedFactory calls. The factory and its
 * map binding (*_AssistedFactory, *_HiltModule) sit next to each ViewModel.
 */
@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
