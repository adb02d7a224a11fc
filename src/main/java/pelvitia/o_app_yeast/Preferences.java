package pelvitia.o_app_yeast;

import java.util.Locale;

/**
 * Defaults for the user settings kept by UserHelper.
 */
public final class Preferences {

    // Position 0 of the language menu; unknown languages fall back to it as well.
    public static final Locale DEFAULT_LANGUAGE = Locale.ENGLISH;

    // Stain.METHYLENE_VIOLET. Must not be 0, which UserHelper reads as "never set".
    public static final int DEFAULT_STAIN = 2;

    /**
     * Chamber depths in mm offered as presets: 0.1 (standard haemocytometer), 0.2 (polymer chamber,
     * also the stored default) and 0.25 (glass chamber).
     */
    public static final double[] CHAMBER_HEIGHTS = {0.1, 0.2, 0.25};

    private Preferences() {}
}
