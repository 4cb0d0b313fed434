/*
 * Stand-in for the androidx.databinding runtime (not served here): the binding component type the
 * generated bindings pass around. This app's bindings have no adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
