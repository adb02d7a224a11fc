/*
 * Stores one server tag: an id plus a free-form map, saved as an ActiveAndroid row and filled by
 * Gson.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unused")
@Table(name = "Tag")
public class Tag extends Model {

    private static final String TAG = "Tag";

    public Tag() {
        super();
    }

    // PROPERTIES:
    @Column(name = "externalId")
    @Expose
    @SerializedName("id")
    public String externalId;

    @Column(name = "dict")
    @Expose(deserialize = true, serialize = true)
    public Map<String,Object> dict;

    @Override
    public String toString() {
        return "Task id:'" + externalId + "' dict='"+ dict.toString()+"'";
    }

    /**
     * Copies the id and map from the given tag, saves this row and returns it for chaining.
     */
    public Tag update(Tag newTag) {
        this.externalId = newTag.externalId;
        this.dict = newTag.dict;
        this.save();

        return this;
    }

    /**
     * Replaces the map and saves at once; the raw Map type bypasses generic type checks.
     */
    public void set(Map dict) {
        this.dict = dict;
        this.save();
    }

    /**
     * Builds JSON-like text by hand: keys are quoted, but values are appended through their own
     * toString, so a map {a=1, b=x} gives {"a":1,"b":x}. Order follows the map's iteration, dict
     * must not be null, and each key must be a String.
     */
    public String getDictString() {
        Iterator iterator = dict.keySet().iterator();
        String string = "{";
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            string += "\"" + key + "\":" + dict.get(key);
            if(iterator.hasNext()){
                string += ",";
            }
        }
        string += "}";

        return string;
    }
}
