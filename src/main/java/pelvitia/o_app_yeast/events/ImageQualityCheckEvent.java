/*
 * Event holder carrying two image measures, sharpness and percentEdges, as doubles set by the
 * constructor.
 */
package pelvitia.o_app_yeast.events;

public class ImageQualityCheckEvent {
    public double sharpness;
    public double percentEdges;

    public ImageQualityCheckEvent(final double sharpness, final double percentEdges) {
        this.sharpness = sharpness;
        this.percentEdges = percentEdges;
    }
}
