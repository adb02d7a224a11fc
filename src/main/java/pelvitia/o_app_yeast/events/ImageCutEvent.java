/*
 * Plain event holder carrying one image path string, set by the constructor.
 */
package pelvitia.o_app_yeast.events;

public class ImageCutEvent {

    public String imagePath;

    public ImageCutEvent(final String imagePath) {
        this.imagePath = imagePath;
    }
}
