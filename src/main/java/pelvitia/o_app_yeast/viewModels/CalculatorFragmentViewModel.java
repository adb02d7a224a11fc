/*
 * Backs a data-bound yeast pitching calculator screen for a single batch, whose concentration and
 * viability feed the calculation. The view binding class must inject the four EditText fields, and
 * updateContext must be called, before the validation, toast, dialog and unit-text methods run.
 * The text-change handlers keep target concentration equal to the converted P times the pitch rate
 * in both directions. Two flags stop each programmatic setText from feeding back into the other
 * field. calculate validates the input, runs BeerMath.calcVolumes and formats the yeast volume in
 * every unit for the getters, and unit changes from the dialog are saved through
 * UserHelper.manager() and reformat stored results.
 */
package pelvitia.o_app_yeast.viewModels;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.dialogs.UnitsDialogFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.BeerMath;
import pelvitia.o_app_yeast.utils.BeerMath.GravityUnit;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeWortUnit;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class CalculatorFragmentViewModel extends BaseObservable {
    private static final String TAG = "ViewModelCalculator" ;
    private static final String TAG_DIALOG_UNITS = "units_dialog";

    /**
     * Set by updateContext and null until then; toasts, unit abbreviations and the units dialog
     * all need it.
     */
    @Transient
    private BaseActivity context;
    /**
     * Not parceled; the constructor reloads it from batchId whenever an instance is rebuilt.
     */
    @Transient
    private final Batch batch;
    protected final long batchId;

    /**
     * Read only through isFinishedLoading and carried across parceling.
     */
    protected boolean finishedLoading = true;
    /**
     * These four fields are injected by CalculatorFragmentViewModel_ViewBinding and are null
     * before binding and after unbind.
     */
    @Transient
    @BindView(R.id.tfTargetConcentration)
    protected EditText tfTargetConcentration;
    @Transient
    @BindView(R.id.tfWortVolume)
    protected EditText tfWortVolume;

    @Transient
    @BindView(R.id.tfP)
    protected EditText tfP;

    @Transient
    @BindView(R.id.tfPitchRate)
    protected EditText tfPitchRate;
    /**
     * True while the target concentration field is enabled for direct input. When false, calculate
     * derives the target concentration from P and pitch rate.
     */
    protected boolean showExtra = true;
    /**
     * Null means there are no results; calculate sets it, and clearResults resets it.
     */
    protected BeerMath.CalcVolumesData calcVolumesData = null;

    /**
     * Each string shows "---" until a calculation, then the result formatted with two decimals in
     * the unit its name gives; yeastVolume uses the selected yeast unit and targetVolume the
     * selected wort unit.
     */
    protected String yeastVolume = "---";
    protected String yeastVolumeLiter = "---";
    protected String yeastVolumeGallon = "---";
    protected String yeastVolumeKilogram = "---";
    protected String yeastVolumePound = "---";
    protected String yeastVolumeMililiter = "---";
    protected String yeastVolumeHectoliter = "---";
    protected String yeastVolumeBarrel = "---";
    protected String yeastVolumeGram = "---";
    protected String yeastVolumeOunce = "---";
    protected String targetVolume = "---";
    /**
     * Holds whether the yeast volume is under a tenth of the wort volume, both in liters.
     */
    protected boolean rightYeastWortRelation = true;

    /**
     * Each flag is set false just before a programmatic setText, so the handler that edit triggers
     * skips writing back, then sets it true again.
     */
    protected boolean changeConText = true;
    protected boolean changePitchRateText = true;

    @ParcelConstructor
    public CalculatorFragmentViewModel(long batchId){
        this.batchId = batchId;
        this.batch = Batch.load(Batch.class, batchId);
    }

    public void updateContext(BaseActivity context){
        this.context = context;
    }

    public String getSampleName(){
        return batch.name;
    }

    public String getConcentration(){
        // These default-locale patterns are for display only; a comma may appear as the decimal
        // separator.
        return new DecimalFormat("0.00").format(batch.getConcentration());
    }

    public String getViability(){
        return new DecimalFormat("#0.00").format(batch.getViability());
    }

    public String getOther(){
        // Shows "NA" unless the batch method is manual.
        if(!ComputeMethod.isManual(batch.method))
            return "NA";
        return new DecimalFormat("#0.00").format(batch.getOther());
    }

    public Stain getStain(){
        // The "stain" attribute may be an Integer or a Double, and a Double is truncated by
        // intValue. A missing, null or other-typed value falls back to METHYLENE_VIOLET.
        if(batch.method_attributes != null && batch.method_attributes.get("stain") != null){
            if(batch.method_attributes.get("stain") instanceof Integer){
                return Stain.fromInteger((Integer) batch.method_attributes.get("stain"));
            } else if(batch.method_attributes.get("stain") instanceof Double){
                return Stain.fromInteger(((Double) batch.method_attributes.get("stain")).intValue());
            }

        }
        return Stain.METHYLENE_VIOLET;
    }

    public String getWortVolumeInLiters(){
        if(calcVolumesData!=null) {
            // Converts the wort volume entered for the last calculation into liters; it returns ""
            // until a calculation exists.
            double volumeL = calcVolumesData.input.wortVolumeUnit.toLiters(calcVolumesData.input.wortVolume);
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat df = new DecimalFormat("#0.00", otherSymbols);
            return df.format(volumeL);
        }else
            return "";
    }

    public String getP(){
        // Only empty text is turned away here; the text is passed to DEGREE_PLATO.convert with the
        // selected gravity unit. US symbols always give a '.' separator.
        String stringP = tfP.getText().toString();
        if(!stringP.isEmpty()) {
            double pDegree = Double.parseDouble(stringP);
            double pConvert = GravityUnit.DEGREE_PLATO.convert(pDegree, getGravityUnit());
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat df = new DecimalFormat("#0.00", otherSymbols);
            return df.format(pConvert);
        }else
            return "";
    }

    public String getPitchRate(){
        return String.valueOf(tfPitchRate.getText());
    }

    public String getFinalConcentration(){
        return String.valueOf(tfTargetConcentration.getText());
    }

    public void showWarningConcentrationRange(View view){
        // Needs context set by updateContext.
        Toast.makeText(context, context.getString(R.string.concOutOfRange),Toast.LENGTH_LONG).show();
    }

    public void showWarningYeastWortRelation(View view){
        Toast.makeText(context, context.getString(R.string.yeastWortRelationInfo),Toast.LENGTH_LONG).show();
    }

    public boolean isFinishedLoading(){
        return finishedLoading;
    }

    public ComputeMethod getBatchMethod(){
        return batch.method;
    }

    public boolean isExtraVisible(){
        return showExtra;
    }

    public String getYeastVolume() {
        return yeastVolume;
    }

    public String getYeastVolumeLiter() {
        return yeastVolumeLiter;
    }

    public String getYeastVolumeGallon() {
        return yeastVolumeGallon;
    }

    public String getYeastVolumeKilogram() {
        return yeastVolumeKilogram;
    }

    public String getYeastVolumePound() {
        return yeastVolumePound;
    }

    public String getYeastVolumeGram() {
        return yeastVolumeGram;
    }

    public String getYeastVolumeMililiter() {
        return yeastVolumeMililiter;
    }

    public String getYeastVolumeOunce() {
        return yeastVolumeOunce;
    }

    public String getYeastVolumeBarrel() {
        return yeastVolumeBarrel;
    }

    public String getYeastVolumeHectoliter() {
        return yeastVolumeHectoliter;
    }

    public String getTargetVolume() {
        return targetVolume;
    }

    /**
     * The view argument is never read, so closeExtra can pass null. Focus after the wort volume
     * goes to target concentration when that field is enabled, otherwise to P. notifyChange
     * refreshes every binding.
     */
    public void changeExtraVisibility(View view){
        showExtra = !showExtra;
        tfTargetConcentration.setEnabled(showExtra);
        if(showExtra){
            tfWortVolume.setNextFocusDownId(R.id.tfTargetConcentration);
        }
        else {
            tfWortVolume.setNextFocusDownId(R.id.tfP);
        }
        notifyChange();
    }

    private void closeExtra(){
        // Flips the state only when showExtra is false, so afterwards showExtra is true and the
        // target concentration field is enabled.
        if(!isExtraVisible())
            changeExtraVisibility(null);
    }

    private boolean isFieldValid(EditText field){
        // Empty text and a lone "." are rejected; for example "12.5" passes and "." fails.
        String text = field.getText().toString();
        return !text.isEmpty() && !text.equals(".");

    }

    private boolean isInputValid(){
        // The enabled state of the target concentration field chooses the mode. When enabled, wort
        // volume and target concentration are required; otherwise P, pitch rate and wort volume
        // are.
        if(tfTargetConcentration.isEnabled())
            return isFieldValid(tfWortVolume) && isFieldValid(tfTargetConcentration);
        else
            return isFieldValid(tfP) && isFieldValid(tfPitchRate) && isFieldValid(tfWortVolume);
    }

    @Bindable
    public VolumeWortUnit getVolumeWortUnit(){
        // The unit getters read preferences from UserHelper.manager(), so they stay current after
        // onUnitsChange stores new values and notifies their BR ids.
        return UserHelper.manager().getVolumeWortUnit();
    }

    @Bindable
    public String getVolumeWortUnitText(){
        return getVolumeWortUnit().getAbbr(context);
    }

    @Bindable
    public GravityUnit getGravityUnit(){
        return UserHelper.manager().getGravityUnit();
    }

    @Bindable
    public String getGravityUnitText(){
        return getGravityUnit().getName(context);
    }

    @Bindable
    public BeerMath.VolumeYeastUnit getVolumeYeastUnit(){
        return UserHelper.manager().getVolumeYeastUnit();
    }

    @Bindable
    public BeerMath.CalculationMethod getPitchCalculationMethod(){
        return UserHelper.manager().getPitchCalculationMethod();
    }

    @Bindable
    public String getVolumeYeastUnitText(){
        return getVolumeYeastUnit().getAbbr(context);
    }

    public void showUnitsDialog(View view){
        // The dialog opens with the current preferences and reports the user's choice to
        // unitsDialogListener.
        UnitsDialogFragment dialog = new UnitsDialogFragment(
                UserHelper.manager().getVolumeWortUnit(),
                UserHelper.manager().getVolumeYeastUnit(),
                UserHelper.manager().getGravityUnit(),
                UserHelper.manager().getPitchCalculationMethod(),
                unitsDialogListener);
        dialog.show(context.getSupportFragmentManager(), TAG_DIALOG_UNITS);
    }

    @Transient
    private final UnitsDialogFragment.UnitsDialogListener unitsDialogListener
            = new UnitsDialogFragment.UnitsDialogListener() {

        @Override
        public void onUnitsChange(BeerMath.VolumeWortUnit wortNew, BeerMath.VolumeYeastUnit yeastNew,
                                  GravityUnit gravityNew, BeerMath.CalculationMethod calculationNew) {

            Log.v(TAG, "onUnitsChange(), " + wortNew + " / " + yeastNew);

            // For example, changing only the yeast unit from liters to kilograms with results
            // present sets changed. The wort unit still matches, so setResults shows the yeast
            // volume in kilograms.
            boolean resultsDirty = false;
            boolean changed;

            BeerMath.VolumeYeastUnit yeastOld = UserHelper.manager().getVolumeYeastUnit();
            // A changed yeast unit marks the results for reformatting.
            changed = yeastNew != yeastOld;

            if (changed) {
                UserHelper.manager().putVolumeYeastUnit(yeastNew);
                notifyPropertyChanged(BR.volumeYeastUnit);
                notifyPropertyChanged(BR.volumeYeastUnitText);
            }

            // wort unit
            VolumeWortUnit wortOld = getVolumeWortUnit();

            if (wortNew != wortOld) {
                UserHelper.manager().putVolumeWortUnit(wortNew);
                notifyPropertyChanged(BR.volumeWortUnit);
                notifyPropertyChanged(BR.volumeWortUnitText);
                // a wort unit change clears the yeast unit change flag
                changed = false;
            }

            // A new gravity unit changes how P converts, so the target concentration is rewritten
            // from P and pitch rate when both parse.
            if(gravityNew != getGravityUnit()){
                UserHelper.manager().putGravityUnit(gravityNew);
                notifyPropertyChanged(BR.gravityUnit);
                notifyPropertyChanged(BR.gravityUnitText);
                String targetConcentration = getTargetConcentration();
                if(targetConcentration != null)
                    tfTargetConcentration.setText(targetConcentration);
                // The gravity unit affects how P converts, so it also marks results for
                // reformatting.
                changed = true;
            }

            if(calculationNew != getPitchCalculationMethod()){
                UserHelper.manager().putPitchCalculationMethod(calculationNew);
                notifyPropertyChanged(BR.calculationMethod);
                // notifyChange refreshes every binding, including those that read the calculation
                // method.
                notifyChange();
                changed = true;
            }


            // results are only refreshed while they still match the current wort unit
            if (hasResults()) {
                if (calcVolumesData.input.wortVolumeUnit == getVolumeWortUnit() && changed)
                    resultsDirty = true;
            }

            if (resultsDirty && hasResults()) {
                // This reformats the stored calcVolumesData in the current units. It does not
                // rerun BeerMath.calcVolumes, so a new calculation method takes effect only on the
                // next calculate.
                setResults(calcVolumesData);
            }
        }
    };

    public void calculate(View view){
        // Clearing first leaves the "---" placeholders showing when validation fails below.
        clearResults();

        if (!isInputValid()) {
            Toast.makeText(context, context.getString(R.string.inputError), Toast.LENGTH_LONG).show();

            return;
        }

        // In P and pitch rate mode, the target concentration is filled from their product. The
        // field is then re-enabled and showExtra turned back on.
        if(!tfTargetConcentration.isEnabled()){
            tfTargetConcentration.setText(getTargetConcentration());
            closeExtra();
        }

        // The batch concentration is rounded to two decimals, for example 1.2345 becomes
        // Math.round(123.45) / 100 = 1.23.
        double concentrationCurrent = Math.round(batch.getConcentration() * 100d) / 100d;

        double concentrationTarget = Double.parseDouble(tfTargetConcentration.getText().toString());
        double wortVolume = Double.parseDouble(tfWortVolume.getText().toString());

        // check target concentration validity
        if(!isValidTargetConcentration(concentrationTarget)){
            Toast.makeText(context, context.getString(R.string.concentrationToHigh), Toast.LENGTH_LONG).show();
            return;
        }

        calcVolumesData = BeerMath.calcVolumes(concentrationCurrent, batch.getViability(), concentrationTarget, wortVolume,
                getVolumeWortUnit(), getVolumeYeastUnit(), getPitchCalculationMethod());


        // The wort volume is turned into hectoliters and multiplied by 100, giving liters like the
        // yeast volume. For example, 5 L of yeast against 0.4 hL of wort (40 L) gives 0.125, which
        // is not under 0.1.
        checkYeastWortRelation(calcVolumesData.result.yeastVolumeUnit.toLiters(calcVolumesData.result.yeastVolume),
                calcVolumesData.input.wortVolumeUnit.toHectoliters(calcVolumesData.input.wortVolume)*100);

        setResults(calcVolumesData);
    }

    /**
     * Resets every result string, the relation flag and calcVolumesData, then refreshes all
     * bindings.
     */
    private void clearResults() {
        calcVolumesData = null;

        yeastVolume = "---";
        yeastVolumeLiter = "---";
        yeastVolumeGallon = "---";
        yeastVolumeKilogram = "---";
        yeastVolumePound = "---";
        yeastVolumeMililiter = "---";
        yeastVolumeHectoliter = "---";
        yeastVolumeBarrel = "---";
        yeastVolumeGram = "---";
        yeastVolumeOunce = "---";
        targetVolume = "---";
        rightYeastWortRelation = true;

        notifyChange();
    }

    private boolean hasResults() {
        return calcVolumesData != null;
    }

    private void setResults(BeerMath.CalcVolumesData calcVolumesData) {
        // The result yeast volume is converted from its own unit into the selected yeast unit and
        // into each fixed unit, and the target volume into the selected wort unit.
        double yeastVolumeValue = getVolumeYeastUnit().convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double targetVolumeValue = getVolumeWortUnit().convert(calcVolumesData.result.targetVolume, calcVolumesData.result.targetVolumeUnit);
        double yeastVolumeLiterValue = BeerMath.VolumeYeastUnit.LITER.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeGallonValue = BeerMath.VolumeYeastUnit.GALLON.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeKilogramValue = BeerMath.VolumeYeastUnit.KILOGRAM.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumePoundValue = BeerMath.VolumeYeastUnit.POUND.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeHectoliterValue = BeerMath.VolumeYeastUnit.HECTOLITER.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeMililiterValue = BeerMath.VolumeYeastUnit.MILILITER.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeBarrelValue = BeerMath.VolumeYeastUnit.BARREL.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeGramValue = BeerMath.VolumeYeastUnit.GRAM.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);
        double yeastVolumeOunceValue = BeerMath.VolumeYeastUnit.OUNCE.convert(calcVolumesData.result.yeastVolume, calcVolumesData.result.yeastVolumeUnit);

        // Default-locale "#0.00" formats for display, for example 12 as "12.00".
        NumberFormat nf = new DecimalFormat("#0.00");
        yeastVolume = nf.format(yeastVolumeValue);
        yeastVolumeLiter = nf.format(yeastVolumeLiterValue);
        yeastVolumeGallon = nf.format(yeastVolumeGallonValue);
        yeastVolumeKilogram = nf.format(yeastVolumeKilogramValue);
        yeastVolumePound = nf.format(yeastVolumePoundValue);
        yeastVolumeMililiter = nf.format(yeastVolumeMililiterValue);
        yeastVolumeHectoliter = nf.format(yeastVolumeHectoliterValue);
        yeastVolumeBarrel = nf.format(yeastVolumeBarrelValue);
        yeastVolumeGram = nf.format(yeastVolumeGramValue);
        yeastVolumeOunce = nf.format(yeastVolumeOunceValue);
        targetVolume = nf.format(targetVolumeValue);
        notifyChange();
    }

    private String getTargetConcentration(){
        // Returns the converted P times the pitch rate, or null when either field does not parse.
        // For example, a converted P of 12 and a pitch rate of 0.75 give "9.00". US symbols let
        // Double.parseDouble read the text back after it is put in a field.
        double target;
        double pitch;
        try {
            target = GravityUnit.DEGREE_PLATO.convert(Double.parseDouble(tfP.getText().toString()), getGravityUnit());
            pitch = Double.parseDouble(tfPitchRate.getText().toString());
        }catch (NumberFormatException e){
            return null;
        }
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("#0.00", otherSymbols);
        return df.format(target * pitch);
    }

    private boolean isValidTargetConcentration(double targetVolume){
        // The parameter holds a concentration. The result is true only when it is strictly below
        // the batch concentration, so a batch at 1.5 with a target of 1.5 gives false.
        return !(targetVolume >= batch.getConcentration());
    }

    private void checkYeastWortRelation(double yeastVolume, double wortVolume){
        // Both arguments are in liters, so proportion is the yeast share of the wort volume.
        double proportion = yeastVolume / wortVolume;
        rightYeastWortRelation = proportion < 0.1;
    }

    public boolean isRightYeastWortRelation(){
        return rightYeastWortRelation;
    }

    public void showPitchRateInfo(View view){
        Toast.makeText(context, context.getString(R.string.pithRateInfo), Toast.LENGTH_LONG).show();

    }

    /**
     * With target concentration and P both filled, the pitch rate becomes target divided by the
     * converted P. For example, 9 / 12 gives "0.75". This write is skipped when the target text
     * was just set by the P and pitch rate handler.
     */
    public void afterTextChangedtfTargetConcentration(Editable s) {
        if ((!TextUtils.isEmpty(tfP.getText())) && !TextUtils.isEmpty(tfTargetConcentration.getText())) {
            double target;
            double p;
            try {
                target = Double.parseDouble(tfTargetConcentration.getText().toString());
                p = Double.parseDouble(tfP.getText().toString());
            }catch (NumberFormatException e){
                return;
            }
            double pitchRate = target / GravityUnit.DEGREE_PLATO.convert(p,getGravityUnit());

            Log.d(TAG, pitchRate + " " + changePitchRateText);
            if(changePitchRateText){
                changeConText = false;
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat df = new DecimalFormat("#0.00", otherSymbols);
                tfPitchRate.setText(df.format(pitchRate));
            }
            changePitchRateText = true;
        } else {
            // Clearing the target concentration by hand while P and pitch rate are filled also
            // clears the pitch rate.
            if(changePitchRateText && TextUtils.isEmpty(tfTargetConcentration.getText()) && !TextUtils.isEmpty(tfPitchRate.getText()) && !TextUtils.isEmpty(tfP.getText()))
                tfPitchRate.setText(null);
            changePitchRateText = true;
            Log.d(TAG, "return");
        }
    }

    /**
     * With P and pitch rate both filled, the target concentration is rewritten from them unless
     * this change came from the target handler setting the pitch rate. When either is empty, the
     * target field is cleared.
     */
    public void onTextChangedtfPAndPitchRate(CharSequence s, int start, int before, int count) {

        if ((!TextUtils.isEmpty(tfP.getText())) && (!TextUtils.isEmpty(tfPitchRate.getText()))) {
            if(changeConText){
                changePitchRateText = false;
                tfTargetConcentration.setText(getTargetConcentration());
            }
            changeConText = true;
        } else {
            Log.d(TAG, "return");
            tfTargetConcentration.setText(null);
        }
    }

    /**
     * Caps the wort volume at 1e6. For example, typing a 9 after "999999" gives start 6, and
     * deleting that character restores "999999". The text set here triggers this handler again,
     * which returns early for empty text and leaves a value at or below 1e6 alone.
     */
    public void onTextChangedtfWortVolume(CharSequence s, int start, int before, int count) {
        if(!isFieldValid(tfWortVolume))
            return;

        String text = s.toString();
        double val = Double.parseDouble(text);

        if(val > 1e6){
            StringBuilder correct = new StringBuilder(text);
            correct.deleteCharAt(start); //drop the typed character so the value stays at most 1e6
            tfWortVolume.setText("");
            tfWortVolume.append(correct);
            Toast.makeText(context, context.getString(R.string.maxWortVolumeInfo), Toast.LENGTH_SHORT).show();
        }
    }


}
