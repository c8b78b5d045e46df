package androidx.databinding;

/**
 * What the data-binding compiler writes for an app with no binding adapters that need an instance:
 * an empty component, the type that DataBinderMapper's methods take.
 */
public interface DataBindingComponent {
}
