/*
 * Plain event holder carrying one image path string, set by the constructor.
 */
package pelvitia.o_app_yeast.events;

public class ImageSavedEvent {

    public String imagePath;

    public ImageSavedEvent(final String imagePath) {
        this.imagePath = imagePath;
    }
}
