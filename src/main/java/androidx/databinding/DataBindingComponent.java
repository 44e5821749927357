package androidx.databinding;

/**
 * The app's binding component: what its bindings would get their binding adapters from. The
 * app's layouts use no adapters of their own, so it has no members.
 */
public interface DataBindingComponent {
}
