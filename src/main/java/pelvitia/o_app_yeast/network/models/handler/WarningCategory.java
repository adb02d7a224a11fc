/*
 * Names the three warning categories by the JSON key each is stored under; toString returns that
 * key, the same text Gson matches through SerializedName.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

/**
 * This is the category where a warning belongs to.
 */
public enum WarningCategory {

    @SerializedName("fw_conz_warning")
    CONC("fw_conz_warning"),
    @SerializedName("fw_viab_warning")
    VIAB("fw_viab_warning"),
    @SerializedName("fw_density_warning")
    DENSITY("fw_density_warning");

    private final String jsonKey;

    @Override
    public String toString() {
        return jsonKey;
    }

    WarningCategory(String jsonKey) {
        this.jsonKey = jsonKey;
    }
}
