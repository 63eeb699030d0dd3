package androidx.databinding;

/**
 * The data-binding component interface that the data-binding compiler generates for every app. This
 * app declares no binding adapters, so the interface has no members; it exists because
 * ViewDataBinding, DataBindingUtil and the *BindingImpl constructors name it.
 */
public interface DataBindingComponent {
}
