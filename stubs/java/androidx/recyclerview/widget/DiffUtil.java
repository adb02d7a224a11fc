// Stand-in for androidx.recyclerview.widget.DiffUtil (Google Maven is not reachable): only the members the app calls.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
