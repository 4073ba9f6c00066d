// Stand-in for androidx.hilt's @Assisted (the 1.0.0-alpha API): only what TComm uses.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the ViewModel constructor parameter (the SavedStateHandle) that the ViewModel's
 * ViewModelAssistedFactory hands in at create() time instead of taking it from Dagger.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
