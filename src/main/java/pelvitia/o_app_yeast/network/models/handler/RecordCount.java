/*
 * Wraps one count read by Gson from the countValue field. The no-argument constructor leaves
 * countValue null until Gson fills it.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordCount {

    private static final String TAG = "RecordCount";

    public RecordCount()
    {

    }

    public RecordCount(Integer countValue)
    {
        this.countValue = countValue;
    }

    @Expose
    @SerializedName("countValue")
    public Integer countValue;


    @Override
    public String toString() {
        return "Record count : " + this.countValue;
    }
}
