/*
 * Plain event holder carrying one batch id, set by the constructor.
 */
package pelvitia.o_app_yeast.events;

public class BatchUpdatedEvent {

    public long batchId;

    public BatchUpdatedEvent(long batchId) {
        this.batchId = batchId;
    }
}
