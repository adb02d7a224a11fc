/*
 * Plain event holder carrying one task id, set by the constructor.
 */
package pelvitia.o_app_yeast.events;

public class DetectionsUpdatedEvent {

    public long taskId;

    public DetectionsUpdatedEvent(long taskId) {
        this.taskId = taskId;
    }
}
