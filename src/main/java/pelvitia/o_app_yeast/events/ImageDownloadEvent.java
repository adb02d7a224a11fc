/*
 * Plain event holder carrying one task id, set by the constructor.
 */
package pelvitia.o_app_yeast.events;

public class ImageDownloadEvent {

    public long taskId;

    public ImageDownloadEvent(long taskId) {
        this.taskId = taskId;
    }
}
