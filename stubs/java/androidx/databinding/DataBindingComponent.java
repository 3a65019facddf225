/* Stand-in for the androidx data binding runtime (not served here): the component that carries
 * binding adapters. The app defines no adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
