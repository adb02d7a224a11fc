/*
 * Event holding a batch id and an error code. The one-argument constructor defaults the code to
 * NONE, and isError is true for GENERAL, FORBIDDEN or any other non-zero code.
 */
package pelvitia.o_app_yeast.events;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToggleActivationFermentationBatchEvent {

    public long batchId;
    public @Error int error;

    public ToggleActivationFermentationBatchEvent(long batchId) {
        this(batchId, Error.NONE);
    }

    public ToggleActivationFermentationBatchEvent(long batchId, @Error int error) {
        this.batchId = batchId;
        this.error = error;
    }

    public boolean isError(){
        return error != Error.NONE;
    }

    /**
     * Source retention means lint limits arguments to these three values, but nothing checks them
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Error.NONE, Error.GENERAL, Error.FORBIDDEN})
    public @interface Error {
        int NONE = 0;
        int GENERAL = 1;
        int FORBIDDEN = 2;
    }
}
