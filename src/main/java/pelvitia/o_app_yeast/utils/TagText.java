package pelvitia.o_app_yeast.utils;

import java.util.Objects;

/**
 * One tag filter of the history search: a tag key and an optional label (empty means "key only").
 */
public class TagText {
    private final String tag;
    private final String label;

    public TagText(String tag, String label) {
        this.tag = tag;
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The chip text: "tag" or "tag: label".
     */
    @Override
    public String toString() {
        return label == null || label.isEmpty() ? tag : tag + ": " + label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagText)) return false;
        TagText other = (TagText) o;
        return Objects.equals(tag, other.tag) && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, label);
    }
}
