/*
 * Keeps a single shared store of user settings and sync state, backed by one Android
 * SharedPreferences file, and exposes typed getter/setter pairs over it. init must run before any
 * method, because pref stays null until then and only the sync-date, email and image-count getters
 * check for null. Sync dates and the version code use keys suffixed with the current user id from
 * TokenHelper, so each signed-in user keeps separate values. Enum-like settings are stored as
 * their integer ids and rebuilt through fromInteger or fromId, and doubles are stored as long bit
 * patterns. Setters write with apply, which returns before the write reaches disk, except
 * removeEmail, which uses commit.
 */
package pelvitia.o_app_yeast.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import pelvitia.o_app_yeast.Preferences;
import pelvitia.o_app_yeast.network.models.handler.CellSize;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.log.Log;

/**
 * This util manages all interactions with user shared preferences.
 */

public final class UserHelper {

    private static final String BACKEND_VERSION_EPOCH = "0.10.1";


    private static final String CELL_SIZE = "cellSize";
    private static final String CHAMBER_HEIGHT = "chamberHeight";
    private static final String CHAMBER_SQUARE_SIZE = "chamberSquareSize";
    private static final String CHAMBER_DETECTED_SQUARE_SIZE_PIXELS = "chamberDetectedSquareSizePixels";
    /**
     * Fallback for a missing email, so that isUserSignedIn sees an absent email as empty and
     * reports the user as signed out.
     */
    private static final String DEFAULT = "";
    private static final String EYEPIECE_CAM = "eyepieceCam";
    private static final String KEY_EMAIL = "email";
    /**
     * Prefix only: the stored key is this text followed by the user id, so user id "42" reads and
     * writes "sync_date42".
     */
    private static final String KEY_SYNC_DATE_PRIMARY = "sync_date";
    /**
     * A separate per-user prefix, so the single and primary sync dates are tracked independently
     * for the same user.
     */
    private static final String KEY_SYNC_DATE_SINGLE = "sync_date_single";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String LANGUAGE = "language";
    private static final String LOW_RES = "lowRes";
    private static final String MANUAL_COUNT = "manualCount";
    private static final String DISABLE_FCM = "disableFCM";
    private static final String NUMBER_OF_IMAGES = "numberOfImages";
    private static final String SHARP_COUNT_VISIBILITY = "sharpCountVisibility";
    private static final String STAIN = "stain";
    private static final String IS_BRETT_METHOD_ENABLED = "isBrettMethodEnabled";

    private static final String VOLUME_WORT_UNIT = "volumeWortUnit";
    private static final String GRAVITY_UNIT = "gravityUnit";
    private static final String VOLUME_YEAST_UNIT = "volumeYeastUnit";
    private static final String PITCH_CALCULATION_METHOD = "pitchCalculationMethod";

    private static final String GRAPH_VISIBLE_CONC = "graph_conc";
    private static final String GRAPH_VISIBLE_VIAB_PERCENT = "graph_viab_perc";
    private static final String GRAPH_VISIBLE_VIAB_AS_CONC = "graph_viab_conc";
    private static final String GRAPH_VISIBLE_REFERENCE = "graph_reference";

    private static final String HIST_VISIBLE_ALIVE = "hist_alive";
    private static final String HIST_VISIBLE_DEAD = "hist_dead";

    private static final String ENABLE_WINE_WARNINGS = "enableWineWarnings";

    /**
     * Created eagerly when the class loads, and returned by manager(), so every caller shares the
     * same pref field.
     */
    private static final UserHelper instance = new UserHelper();
    /**
     * Null until init is called, so calls made before init on methods without a null check throw
     * NullPointerException.
     */
    private SharedPreferences pref;

    private UserHelper() { }

    public static UserHelper manager() {
        return instance;
    }

    /**
     * Must be called once, with any Context, before the other accessors are used. Calling it again
     * simply reopens the same named file.
     */
    public void init(final Context context) {
        // All settings live in the private "pelvitia" preferences file, so every key below shares
        // one namespace.
        this.pref = context.getSharedPreferences("pelvitia", Context.MODE_PRIVATE);
    }

    public void putIsGraphConcVisible(boolean graph_conc) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(GRAPH_VISIBLE_CONC, graph_conc);
        editor.apply();
    }

    /**
     * Defaults to true when never set, while the viability-percent and reference graphs default to
     * false.
     */
    public boolean isGraphConcVisible() {
        return pref.getBoolean(GRAPH_VISIBLE_CONC, true);
    }

    public void putIsGraphViabPercentVisible(boolean graph_viab_perc) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(GRAPH_VISIBLE_VIAB_PERCENT, graph_viab_perc);
        editor.apply();
    }

    public boolean isGraphViabPercentVisible() {
        return pref.getBoolean(GRAPH_VISIBLE_VIAB_PERCENT, false);
    }

    public void putIsGraphViabAsConcVisible(boolean graph_viab_conc) {
        Log.d("UserHelper", "putIsGraphViabAsConcVisible(): " + graph_viab_conc);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(GRAPH_VISIBLE_VIAB_AS_CONC, graph_viab_conc);
        editor.apply();
    }

    public boolean isGraphViabAsConcVisible() {
        return pref.getBoolean(GRAPH_VISIBLE_VIAB_AS_CONC, true);
    }

    public void putIsGraphReferenceVisible(boolean graph_reference) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(GRAPH_VISIBLE_REFERENCE, graph_reference);
        editor.apply();
    }

    public boolean isGraphReferenceVisible() {
        return pref.getBoolean(GRAPH_VISIBLE_REFERENCE, false);
    }

    /**
     * Falls back to the Unix epoch as an HTTP-style date, both before init and when the current
     * user has never synced, so a first sync starts from the earliest possible time.
     */
    public String getPrimarySyncDate() {
        if (pref == null) {
            return "Thu, 01 Jan 1970 00:00:00 GMT";
        }
        return pref.getString(KEY_SYNC_DATE_PRIMARY + TokenHelper.manager().getUserId(),
                "Thu, 01 Jan 1970 00:00:00 GMT");
    }

    /**
     * The key depends on the user id at the time of the call, so switching users between a put and
     * a get reads a different entry.
     */
    public void putPrimarySyncDate(String sync_date) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_SYNC_DATE_PRIMARY + TokenHelper.manager().getUserId(), sync_date);
        editor.apply();
    }

    public String getSingleSyncDate() {
        if (pref == null) {
            return "Thu, 01 Jan 1970 00:00:00 GMT";
        }
        return pref.getString(KEY_SYNC_DATE_SINGLE + TokenHelper.manager().getUserId(),
                "Thu, 01 Jan 1970 00:00:00 GMT");
    }

    public void putSingleSyncDate(String sync_date) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_SYNC_DATE_SINGLE + TokenHelper.manager().getUserId(), sync_date);
        editor.apply();
    }

    public void putEmail(final String email) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_EMAIL, email);
        editor.apply();
    }

    public String getEmail() {
        if (pref == null) {
            return DEFAULT;
        }
        return pref.getString(KEY_EMAIL, DEFAULT);
    }

    /**
     * Uses commit rather than apply, so the removal is written before the method returns, and the
     * result reports whether the write succeeded.
     */
    public boolean removeEmail() {
        final SharedPreferences.Editor editor = pref.edit();
        editor.remove(KEY_EMAIL);
        return editor.commit();
    }

    /**
     * Signed in only when the refresh token, the user id and the stored email are all non-blank
     * after trimming. A value of only spaces counts as missing, so any one blank value gives
     * false.
     */
    public boolean isUserSignedIn() {
        final boolean tokenRefresh = TokenHelper.manager().getRefreshToken().trim().isEmpty();
        final boolean tokenUserAlt = TokenHelper.manager().getUserId().trim().isEmpty();
        final boolean userEmail = manager().getEmail().trim().isEmpty();
        return !tokenRefresh && !tokenUserAlt && !userEmail;
    }

    public void putNumberOfImages(int number_of_images) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(NUMBER_OF_IMAGES, number_of_images);
        editor.apply();
    }

    /**
     * Returns a boxed Integer and falls back to 5 images both before init and when no value is
     * stored.
     */
    public Integer getNumberOfImages() {
        if (pref == null) {
            return 5;
        }
        return pref.getInt(NUMBER_OF_IMAGES, 5);
    }

    /**
     * SharedPreferences has no double type, so the value is kept as its 64-bit pattern and decoded
     * here. The default pattern decodes back to exactly 0.2.
     */
    public double getChamberHeight() {
        return Double.longBitsToDouble(pref.getLong(CHAMBER_HEIGHT,
                Double.doubleToLongBits(0.2)));
    }

    public void putChamberHeight(double chamber_height) {
        final SharedPreferences.Editor editor = pref.edit();
        // The raw-bits and plain-bits conversions agree for every non-NaN value, so
        // getChamberHeight returns the same double that was stored.
        editor.putLong(CHAMBER_HEIGHT, Double.doubleToRawLongBits(chamber_height));
        editor.apply();
    }

    public double getChamberSquareSize() {
        return Double.longBitsToDouble(pref.getLong(CHAMBER_SQUARE_SIZE,
                Double.doubleToLongBits(0.0)));
    }

    public void putChamberSquareSize(double chamber_square_size) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putLong(CHAMBER_SQUARE_SIZE, Double.doubleToRawLongBits(chamber_square_size));
        editor.apply();
    }

    public void putChamberDetectedSquareSizePixels(int chamber_detected_square_size_pixels) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(CHAMBER_DETECTED_SQUARE_SIZE_PIXELS, chamber_detected_square_size_pixels);
        editor.apply();
    }

    public int getChamberDetectedSquareSizePixels() {
        return pref.getInt(CHAMBER_DETECTED_SQUARE_SIZE_PIXELS, 0);
    }

    /**
     * True only for a stored positive pixel count. The default of 0, or any negative value, means
     * no square size has been detected.
     */
    public boolean hasChamberDetectedSquareSizePixels() {
        return getChamberDetectedSquareSizePixels() > 0;
    }

    /**
     * Stores only the language code, so a locale with a country such as de_CH is kept as "de" and
     * read back without the country.
     */
    public void putLanguage(final Locale language) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(LANGUAGE, language.getLanguage());
        editor.apply();
    }

    /**
     * Builds the Locale from the language code alone, using the language of
     * Preferences.DEFAULT_LANGUAGE when nothing has been stored.
     */
    public Locale getLanguage() {
        final String language = pref.getString(LANGUAGE, Preferences.DEFAULT_LANGUAGE.getLanguage());
        return new Locale(language);
    }

    /**
     * Per-user value that defaults to 0 when this user has never stored a version code.
     */
    public int getVersionCode() {
        return pref.getInt(KEY_VERSION_CODE + TokenHelper.manager().getUserId(), 0);
    }

    public void putVersionCode(final int versionCode) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_VERSION_CODE + TokenHelper.manager().getUserId(), versionCode);
        editor.apply();
    }

    /**
     * Decides only from whether a version string was received: null or blank means an older
     * backend, and any non-blank text, such as "0.10.1", counts as newer. The text itself is not
     * compared.
     */
    public boolean isOlderVersionBackend(final String version) {
        if (version == null) {
            return true;
        }
        return version.trim().isEmpty();
    }

    public void putSharpCountVisibility(int sharp_count_visibility) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(SHARP_COUNT_VISIBILITY, sharp_count_visibility);
        editor.apply();
    }

    public int getSharpCountVisibility() {
        return pref.getInt(SHARP_COUNT_VISIBILITY, 0);
    }

    public void putEyepieceCam(int eyepiece_cam) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(EYEPIECE_CAM, eyepiece_cam);
        editor.apply();
    }

    public int getEyepieceCam() {
        // Defaults to 1, unlike the sharp-count and low-res settings, which default to 0.
        return pref.getInt(EYEPIECE_CAM, 1);
    }

    public void putLowRes(int low_res) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(LOW_RES, low_res);
        editor.apply();
    }

    public int getLowRes() {
        return pref.getInt(LOW_RES, 0);
    }

    public void putStain(final Stain stain) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(STAIN, stain.getValue());
        editor.apply();
    }

    /**
     * A stored 0 serves as the not-set marker. On first read the default stain is written back, so
     * later reads take the normal path and return the stored value.
     */
    public Stain getStain() {
        final int integer = pref.getInt(STAIN, 0);
        Log.d("UserHelper", String.valueOf(integer));
        if (integer == 0) {
            final SharedPreferences.Editor editor = pref.edit();
            editor.putInt(STAIN, Preferences.DEFAULT_STAIN);
            editor.apply();
            return Stain.fromInteger(Preferences.DEFAULT_STAIN);
        }
        return Stain.fromInteger(integer);
    }

    public void putCellSize(final CellSize cellsize) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(CELL_SIZE, cellsize.getValue());
        editor.apply();
    }

    /**
     * Same first-read pattern as getStain, with 2 as the built-in default: a fresh install reads
     * 0, stores 2 and returns CellSize.fromInteger(2), and every later read decodes the stored
     * value.
     */
    public CellSize getCellSize() {
        final int integer = pref.getInt(CELL_SIZE, 0);
        Log.d("UserHelper", String.valueOf(integer));
        if (integer == 0) {
            final SharedPreferences.Editor editor = pref.edit();
            editor.putInt(CELL_SIZE, 2);
            editor.apply();
            return CellSize.fromInteger(2);
        }
        return CellSize.fromInteger(integer);
    }

    public void putManualCount(final boolean activate) {
        Log.d("UserHelper", "putManualCount(): " + activate);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(MANUAL_COUNT, activate);
        editor.apply();
    }

    public void putWineWarningsEnabled(final boolean activate) {
        Log.d("UserHelper", "putWineWarningsEnabled(): " + activate);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(ENABLE_WINE_WARNINGS, activate);
        editor.apply();
    }

    public boolean getWineWarningsEnabled() {
        return pref.getBoolean(ENABLE_WINE_WARNINGS, false);
    }

    public boolean getManualCount() {
        return pref.getBoolean(MANUAL_COUNT, false);
    }

    public void putIsFCMDisabled(final boolean activate) {
        Log.d("UserHelper", "putIsFCMDisabled(): " + activate);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(DISABLE_FCM, activate);
        editor.apply();
    }

    public boolean isFCMDisabled() {
        return pref.getBoolean(DISABLE_FCM, false);
    }

    /**
     * Stores the unit's id rather than its name, so the ids must stay stable for saved settings to
     * be read back correctly.
     */
    public void putVolumeWortUnit(final BeerMath.VolumeWortUnit volumeWortUnit) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(VOLUME_WORT_UNIT, volumeWortUnit.getId());
        editor.apply();
    }

    /**
     * Falls back to hectoliters when unset. The gravity and yeast-volume getters below fall back
     * to degrees Plato and liters in the same way.
     */
    public BeerMath.VolumeWortUnit getVolumeWortUnit() {
        final int id = pref.getInt(VOLUME_WORT_UNIT, BeerMath.VolumeWortUnit.HECTOLITER.getId());
        return BeerMath.VolumeWortUnit.fromId(id);
    }

    public void putGravityUnit(final BeerMath.GravityUnit gravityUnit) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(GRAVITY_UNIT, gravityUnit.getId());
        editor.apply();
    }

    public BeerMath.GravityUnit getGravityUnit() {
        final int id = pref.getInt(GRAVITY_UNIT, BeerMath.GravityUnit.DEGREE_PLATO.getId());
        return BeerMath.GravityUnit.fromId(id);
    }

    public void putVolumeYeastUnit(final BeerMath.VolumeYeastUnit volumeYeastUnit) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(VOLUME_YEAST_UNIT, volumeYeastUnit.getId());
        editor.apply();
    }

    public BeerMath.VolumeYeastUnit getVolumeYeastUnit() {
        final int id = pref.getInt(VOLUME_YEAST_UNIT, BeerMath.VolumeYeastUnit.LITER.getId());
        return BeerMath.VolumeYeastUnit.fromId(id);
    }

    public void putIsBrettMethodEnabled(final boolean isBrettMethodEnabled) {
        Log.d("UserHelper", "putIsBrettMethodEnabled(): " + isBrettMethodEnabled);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_BRETT_METHOD_ENABLED, isBrettMethodEnabled);
        editor.apply();
    }

    public boolean isBrettMethodEnabled() {return pref.getBoolean(IS_BRETT_METHOD_ENABLED, false);}

    /**
     * Stores the whole set under the fixed key "Dict" and replaces any earlier set.
     */
    public void putSet(final Set<String> set) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putStringSet("Dict", set);
        editor.apply();
    }

    /**
     * Returns a new empty HashSet when nothing is stored. A set returned by SharedPreferences
     * should be copied before it is modified.
     */
    public Set<String> getSet() {
        final Set<String> v = new HashSet<>();
        return pref.getStringSet("Dict", v);
    }

    public void putPitchCalculationMethod(final BeerMath.CalculationMethod calculationMethod) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PITCH_CALCULATION_METHOD, calculationMethod.getId());
        editor.apply();
    }

    /**
     * Defaults to the fixed-wort-volume method when the user has not chosen one.
     */
    public BeerMath.CalculationMethod getPitchCalculationMethod() {
        final int id = pref.getInt(PITCH_CALCULATION_METHOD, BeerMath.CalculationMethod.WORT_FIXED_VOLUME.getId());
        return BeerMath.CalculationMethod.fromId(id);
    }

    /**
     * Both histogram series, alive and dead, default to visible.
     */
    public boolean isHistAliveVisible() {
        return pref.getBoolean(HIST_VISIBLE_ALIVE, true);
    }

    public void putIsHistAliveVisible(boolean hist_alive) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(HIST_VISIBLE_ALIVE, hist_alive);
        editor.apply();
    }

    public boolean isHistDeadVisible() {
        return pref.getBoolean(HIST_VISIBLE_DEAD, true);
    }

    public void putIsHistDeadVisible(boolean hist_dead) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(HIST_VISIBLE_DEAD, hist_dead);
        editor.apply();
    }
}
