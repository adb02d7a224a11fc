// Stand-in for androidx.databinding.DataBindingComponent (Google Maven is not reachable): the app uses it only as a type.
package androidx.databinding;

public interface DataBindingComponent {
}
