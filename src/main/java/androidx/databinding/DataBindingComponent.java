package androidx.databinding;

/**
 * The binding component the runtime's ViewDataBinding and DataBindingUtil refer to. All of the
 * app's binding adapters (util/BindingAdapters.kt) are static, so it needs no getters.
 */
public interface DataBindingComponent {
}
