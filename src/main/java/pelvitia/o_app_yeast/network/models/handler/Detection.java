/*
 * Models one marked cell in an image as a box (x, y, width, height) plus a cell class and a
 * compute method. It maps that class and method pair to color and label resources for drawing.
 * Factory methods center a default-sized box on a point. The nested class enum converts to and
 * from the numeric codes used when detections are packed as numbers, and limits which classes a
 * compute method accepts.
 */
package pelvitia.o_app_yeast.network.models.handler;

import android.util.Log;

import java.util.EnumSet;
import java.util.Objects;

import pelvitia.o_app_yeast.R;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Detection {
    public static final double MAX_WIDTH_FRACTION = 0.2;
    public static final double MAX_HEIGHT_FRACTION = MAX_WIDTH_FRACTION;
    public static final double STROKE_WIDTH_FRACTION = 0.004;
    /**
     * New boxes are 0.05 on each side, in the same units as x and y.
     */
    private static final double DEFAULT_NEW_DETECTION_WIDTH = 0.05;
    private static final double DEFAULT_NEW_DETECTION_HEIGHT = DEFAULT_NEW_DETECTION_WIDTH;
    private static final Class DEFAULT_NEW_DETECTION_CLASS = Class.Transparent;
    /**
     * Public mutable fields are read and written directly by the parcel wrapper and by
     * DetectionsYaml.
     */
    public Class clazz;
    /**
     * x and y are the box's top-left corner: the factory methods derive them by subtracting half
     * the size from the center.
     */
    public double x;
    public double y;
    public double width;
    public double height;
    public ComputeMethod method;
    private static final ComputeMethod DEFAULT_NEW_DETECTION_METHOD = ComputeMethod.YEAST_2_CONC_VIAB;

    /**
     * Centers a default-size Transparent box on the point. For example, center (0.5, 0.3) gives x
     * = 0.5 - 0.025 = 0.475, y = 0.275 and width = height = 0.05.
     */
    public static Detection newDetectionByCenter(double x, double y) {
        return new Detection(DEFAULT_NEW_DETECTION_CLASS
                , DEFAULT_NEW_DETECTION_METHOD
                , x - DEFAULT_NEW_DETECTION_WIDTH / 2
                , y - DEFAULT_NEW_DETECTION_HEIGHT / 2
                , DEFAULT_NEW_DETECTION_WIDTH
                , DEFAULT_NEW_DETECTION_HEIGHT);
    }

    /**
     * Uses the same centering as newDetectionByCenter, but with a caller-chosen class and method;
     * neither is checked against getAllowedClasses.
     */
    public static Detection newDetectionByCenterClassMethod(Class cls, ComputeMethod method, double x, double y) {
        return new Detection(
                cls,
                method,
                x - DEFAULT_NEW_DETECTION_WIDTH / 2
                , y - DEFAULT_NEW_DETECTION_HEIGHT / 2
                , DEFAULT_NEW_DETECTION_WIDTH
                , DEFAULT_NEW_DETECTION_HEIGHT);
    }

    @ParcelConstructor
    public Detection(Class clazz, ComputeMethod method, double x, double y, double width, double height) {
        this.clazz = clazz;
        this.method = method;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * All six fields are primitives or enum constants, so the copy shares no mutable state with
     * the original.
     */
    public Detection copy() {
        return new Detection(this.clazz, this.method, this.x, this.y, this.width, this.height);
    }

    /**
     * Chooses the outline color: Transparent depends on whether the method is a viability one,
     * Stained depends on the stain, and both budding classes share one color. clazz must be
     * non-null, because switching on a null enum throws NullPointerException.
     */
    public int getStrokeColorRes(Stain stain) {
        switch (this.clazz) {
            case Transparent:
                return ComputeMethod.isViab(method) ? R.color.detection_alive_stroke : R.color.detection_cell_stroke;
            case Stained:
                // Any stain other than METHYLENE_BLUE, including NULL or a null reference, gets
                // the methylene violet color.
                return stain == Stain.METHYLENE_BLUE ?
                        R.color.detection_dead_mb_stroke : // methylene blue
                        R.color.detection_dead_mv_stroke; // methylene violet
            case BuddingTransparent:
            case BuddingStained:
                return R.color.detection_budding_stroke;
            case BuddingSmall:
                return R.color.detection_budding_small;
            case Brettanomyces:
                return R.color.detection_brettanomyces;
            default:
                return R.color.detection_not_set;
        }

    }

    /**
     * Only BuddingTransparent gets a visible dotted color; every other class maps to the
     * transparent color resource. It logs the class on each call, and a null clazz throws before
     * the switch is reached.
     */
    public int getDottedColorRes() {
        Log.d("Detection", this.clazz.toString());
        switch (clazz) {
            case BuddingTransparent:
                return R.color.detection_alive_stroke;
            default:
                return R.color.detection_transparent;
        }
    }

    public int getLabelRes() {
        return getLabelRes(this.clazz, this.method);
    }

    /**
     * Static, so a label can be looked up for a class and method without a Detection. Transparent
     * and BuddingStained get different labels under viability and concentration methods.
     */
    public static int getLabelRes(Class cls, ComputeMethod method) {
        switch (cls) {
            case Transparent:
                return ComputeMethod.isViab(method) ?
                        R.string.detectionClassTransparent :  // For viability computation this class shows living cells.
                        R.string.detectionClassSingleCell;    // For concentration computation this class shows single cells.
            case Stained:
                return R.string.detectionClassStained;
            case BuddingTransparent:
                return R.string.detectionClassBuddingTransparent;
            case BuddingStained:
                return ComputeMethod.isViab(method) ? R.string.detectionClassBuddingStained : R.string.detectionClassBuddingCell;
            case BuddingSmall:
                return R.string.detectionClassBuddingSmall;
            case Brettanomyces:
                return R.string.detectionClassBrett;
            default:
                return R.string.detectionClassTransparent;
        }
    }

    /**
     * The compute method is left out of the text.
     */
    @Override
    public String toString() {
        return "Detection{"
                + "class=" + clazz
                + ", x=" + x
                + ", y=" + y
                + ", width=" + width
                + ", height=" + height
                + '}';
    }

    /**
     * Equality ignores method, so boxes that differ only in compute method are equal.
     * Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Detection detection = (Detection) o;
        return Double.compare(detection.x, x) == 0 && Double.compare(detection.y, y) == 0 && Double.compare(detection.width, width) == 0 &&
                Double.compare(detection.height, height) == 0 && clazz == detection.clazz;
    }

    /**
     * Hashes the same five fields that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(clazz, x, y, width, height);
    }

    /**
     * Each constant carries a fixed numeric code from 0 to 5, used in the packed number form.
     */
    public enum Class {
        Transparent(0),
        Stained(1),
        BuddingTransparent(2),
        BuddingStained(3),
        BuddingSmall(4),
        Brettanomyces(5);

        private final int value;

        Class(final int newValue) {
            value = newValue;
        }

        public double toDouble() {
            return value;
        }

        /**
         * Matches the codes exactly: 3.0 gives BuddingStained, while 3.5 or 9.0 fall back to
         * Transparent instead of failing.
         */
        public static Class fromDouble(double val) {
            for (Class cls : Class.values()) {
                if (cls.value == val) {
                    return cls;
                }
            }
            return Class.Transparent;
        }

        /**
         * The Brettanomyces check comes first, so a method for which both checks hold allows only
         * Brettanomyces. Brettanomyces is absent from the other two sets.
         */
        public static EnumSet<Class> getAllowedClasses(ComputeMethod method) {
            if (ComputeMethod.isBrett(method)) {
                return EnumSet.of(Class.Brettanomyces);
            } else if (ComputeMethod.isConcOnly(method)) {
                return EnumSet.of(Class.Transparent
                        , Class.BuddingStained
                        , Class.BuddingSmall);
            } else {
                return EnumSet.of(Class.Transparent
                        , Class.Stained
                        , Class.BuddingTransparent
                        , Class.BuddingStained
                        , Class.BuddingSmall);
            }
        }
    }

    /**
     * An unchecked exception that carries only a message.
     */
    public static class FormatException extends RuntimeException {
        public FormatException(String message) {
            super(message);
        }
    }

}
