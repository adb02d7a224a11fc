package pelvitia.o_app_yeast.ui;

import java.util.List;

/**
 * A value that the UI steps through in a fixed order (see UiHelper).
 */
public interface UiList<T extends UiList<T>> {

    /**
     * The values offered in the UI, in display order.
     */
    List<T> provideList();

    /**
     * Equality by value, used to find an item in provideList().
     */
    boolean equalsTo(T other);
}
