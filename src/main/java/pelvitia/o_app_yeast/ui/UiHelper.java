package pelvitia.o_app_yeast.ui;

import java.util.List;

/**
 * Steps through the ordered list a UiList item provides. An item that is not in its list is
 * neither first nor last, and both next and previous return the first element.
 */
public final class UiHelper {

    private UiHelper() {}

    public static <T extends UiList<T>> boolean isFirst(T item) {
        return indexOf(item) == 0;
    }

    public static <T extends UiList<T>> boolean isLast(T item) {
        return indexOf(item) == item.provideList().size() - 1;
    }

    /**
     * The last item stays where it is.
     */
    public static <T extends UiList<T>> T next(T item) {
        final List<T> list = item.provideList();
        final int index = indexOf(item);
        if (index < 0) return list.get(0);
        return list.get(Math.min(index + 1, list.size() - 1));
    }

    /**
     * The first item stays where it is.
     */
    public static <T extends UiList<T>> T previous(T item) {
        final List<T> list = item.provideList();
        final int index = indexOf(item);
        if (index < 0) return list.get(0);
        return list.get(Math.max(index - 1, 0));
    }

    private static <T extends UiList<T>> int indexOf(T item) {
        final List<T> list = item.provideList();
        for (int i = 0; i < list.size(); i++) {
            if (item.equalsTo(list.get(i))) return i;
        }
        return -1;
    }
}
