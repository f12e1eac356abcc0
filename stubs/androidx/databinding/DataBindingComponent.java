// Stand-in for the interface that the data-binding build step generates into each app (the runtime is not served by the registry here): the type of the component handed to bindings and mappers.
package androidx.databinding;

/**
 * Marker for the object that carries an app's non-static binding-adapter instances. The app's
 * component class implements it; the bindings read what they need from that class directly.
 */
public interface DataBindingComponent {
}
