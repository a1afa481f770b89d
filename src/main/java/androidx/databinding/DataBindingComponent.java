package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app. The app has no binding adapters on
 * instances, so it declares no getters.
 */
public interface DataBindingComponent {
}
