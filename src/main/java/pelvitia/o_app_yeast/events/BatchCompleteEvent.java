/*
 * Plain event holder carrying one batch id, set by the constructor.
 */
package pelvitia.o_app_yeast.events;

public class BatchCompleteEvent {

    public long batchId;

    public BatchCompleteEvent(final long batchId) {
        this.batchId = batchId;
    }
}
