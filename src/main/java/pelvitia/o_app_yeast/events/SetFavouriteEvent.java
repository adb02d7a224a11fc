/*
 * Event holding a batch id and an error code. The one-argument constructor defaults the code to
 * NONE, and isError reports true for any other code.
 */
package pelvitia.o_app_yeast.events;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SetFavouriteEvent {

    public long batchId;
    public @Error int error;

    public SetFavouriteEvent(long batchId) {
        this(batchId, Error.NONE);
    }

    public SetFavouriteEvent(long batchId, @Error int error) {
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
    @IntDef({Error.NONE, Error.EDIT, Error.READ})
    public @interface Error {
        int NONE = 0;
        int EDIT = 1;
        int READ = 2;
    }

}
