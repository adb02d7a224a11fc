/*
 * Holds the account record parsed by Gson: email, first name, id, a free-form license map and a
 * list of roles.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class License {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("first_name")
    private String first_name;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Value types depend on the JSON; Gson fills an untyped Map with strings, doubles, booleans,
     * nested maps or lists.
     */
    @Expose
    @SerializedName("license")
    public Map<String, Object> license;
    // keys read here: expires_at, coins_left, type
    @Expose
    @SerializedName("roles")
    public List<String> roles;

    /**
     * Missing license keys print as null, but the map itself must be present.
     */
    @Override
    public String toString() {
        return "License\n" +
                "    email='" + email + "'\n" +
                "    first_name='" + first_name + "'\n" +
                "    id=" + id +"\n" +
                "    license='" + license.get("expires_at") + " / " + license.get("coins_left") + " / " +license.get("type") + "'\n" +
                "    roles='" + roles + "'";
    }
}
