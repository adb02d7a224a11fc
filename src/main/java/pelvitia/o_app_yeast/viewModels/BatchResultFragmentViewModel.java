/*
 * Backs a batch result screen for data binding: the constructor loads a Batch by id, and
 * updateContext then takes an activity and fills the tag view, image strip, histogram chart and
 * warnings table, and may open a warnings dialog. Bindable getters format batch values for the
 * layout, and setters call notifyPropertyChanged so bound views refresh. Only ids, flags and small
 * UI state are parcelled; the batch, the activity and the @BindView views are transient. The
 * @BindView fields must be bound and updateContext called before any method that touches views or
 * the context.
 */
package pelvitia.o_app_yeast.viewModels;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import com.activeandroid.Model;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.dialogs.EditBatchDialogFragment;
import pelvitia.o_app_yeast.dialogs.HowToDilutionDialogFragment;
import pelvitia.o_app_yeast.dialogs.WarningsDialogFragment;
import pelvitia.o_app_yeast.events.EditBatchEvent;
import pelvitia.o_app_yeast.fragments.BaseFragment;
import pelvitia.o_app_yeast.fragments.CalculatorFragment;
import pelvitia.o_app_yeast.fragments.DetectionsEditorFragment;
import pelvitia.o_app_yeast.fragments.ImagePopUpFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.models.handler.WarningSeverity;
import pelvitia.o_app_yeast.network.models.handler.WarningTuple;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadTagsBatchBackendTask;
import pelvitia.o_app_yeast.ui.bitmap.BitmapHelper;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPostProcessor;
import pelvitia.o_app_yeast.ui.bitmap.BitmapRotator;
import pelvitia.o_app_yeast.ui.bitmap.ParticlesOverlay;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.utils.DeviceDimensionsHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.UiUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.json.JSONArray;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class BatchResultFragmentViewModel extends BaseObservable {

    private static final String TAG = "ViewModelBatchResult";
    private static final String TAG_DIALOG_EDIT = "edit_dialog";

    /**
     * Target size handed to BitmapHelper.decodeBitmap for each thumbnail before it is scaled to
     * the display.
     */
    private static final int RESULTIMAGE_WIDTH = 500;
    private static final int RESULTIMAGE_HEIGHT = 500;

    @BindView(R.id.tvDate) @Transient TextView tvDate;
    @BindView(R.id.tagView) @Transient TagView tagView;
    @BindView(R.id.chart) @Transient protected BarChart mChart;

    /**
     * Default path built from the external storage root; it is parcelled, so a restored instance
     * keeps the written value.
     */
    protected String mDir = FileDirHelper.manager().getExternalStorage() + "/oculyzeBB2/images/";
    @BindView(R.id.linear) @Transient protected LinearLayout layout;
    @BindView(R.id.layoutWarning) @Transient protected TableLayout tableWarnings;

    private static final String TAG_DIALOG_WARNINGS = "warnings_dialog";
    private static final String TAG_DIALOG_HOW_TO_DILUTION = "how_to_dilution_dialog";

    protected final long batchId;
    protected final int fermentationWarningFlags;
    protected final boolean shouldChangeTitle;

    /**
     * Transient: batch is loaded again by the constructor, and context stays null until
     * updateContext sets it.
     */
    @Transient private Batch batch;
    @Transient private BaseActivity context;

    /* * * * * * * * * * * * * * * * * * * * *
    * Lifecycle
    * * * * * * * * * * * * * * * * * */

    @ParcelConstructor
    public BatchResultFragmentViewModel(long batchId, int fermentationWarningFlags, boolean shouldChangeTitle) {
        this.batchId = batchId;
        this.fermentationWarningFlags = fermentationWarningFlags;
        this.shouldChangeTitle = shouldChangeTitle;
        loadBatch();
    }

    private void loadBatch() {
        batch = Model.load(Batch.class, batchId);
    }

    /**
     * notifyChange makes every bound getter read the reloaded batch, not just one property.
     */
    public void reloadBatch() {
        loadBatch();
        notifyChange();
    }

    /**
     * The context must be stored first, because the fill methods use it to create views, read
     * resources and show dialogs.
     */
    public void updateContext(BaseActivity context) {
        this.context = context;
        getTags();
        // Shows only images already on disk; the download request that follows does not refill the
        // strip by itself.
        fillImageScrollView();
        fillChart();
        TaskImageUtil.requestImagesLoadIfNeeded(batch, true);

        populateWarningsTable();
        showWarningsPopup();

        // With no tags yet, a backend read is posted on the bus, and getTags above has left the
        // tag view as it was.
        if (batch.tags == null) {
            Log.d("ViewModelBatchResult", "batch.tags null");
            BusHelper.manager().post(new ReadTagsBatchBackendTask(batch));
        } else {
            Log.d("ViewModelBatchResult", batch.tags.dict.keySet().toString());
        }
    }

    /* * * * * * * * * * * * * * * * * * * * *
    * External API
    * * * * * * * * * * * * * * * * * * * * */

    public boolean isReAnalyzing() {
        return batch.local_state == LocalState.RE_ANALYZING;
    }

    public boolean shouldChangeTitle() {
        return shouldChangeTitle;
    }

    /**
     * A batch without a parent counts as a single measurement.
     */
    public boolean isSingleMeasurement() {
        return !batch.hasParent();
    }

    public void editBatch(View view) {
        Log.d(TAG, "edit Batch");

        // Editing needs a fast connection; otherwise a toast is shown and no dialog opens.
        if (!Helpers.manager().isNetworkOnlineAndFast()) {
            Toast.makeText(context, context.getString(R.string.noNetworkAvailable), Toast.LENGTH_SHORT).show();
            return;
        }
        EditBatchDialogFragment editBatchDialogFragment = new EditBatchDialogFragment(batchId, new EditBatchDialogFragment.EditBatchDialogListener() {
            @Override
            public void onUpdate() {
                // Refreshes the spinner, whose visibility depends on batch.isEditing().
                notifyPropertyChanged(BR.progressVisibility);
            }
        });

        editBatchDialogFragment.show(context.getSupportFragmentManager(), TAG_DIALOG_EDIT);
    }

    /**
     * Stain values in method_attributes can be Integer or Double, for example 3.0 becomes 3
     * through intValue. A missing key or any other type keeps METHYLENE_VIOLET.
     */
    public Stain getStain() {
        Stain stain = Stain.METHYLENE_VIOLET;
        if (batch.method_attributes != null && batch.method_attributes.get("stain") != null) {
            if(batch.method_attributes.get("stain") instanceof Integer) {
                stain = Stain.fromInteger((Integer) batch.method_attributes.get("stain"));
            } else if(batch.method_attributes.get("stain") instanceof Double) {
                stain = Stain.fromInteger(((Double) batch.method_attributes.get("stain")).intValue());
            }
        }
        return stain;
    }

    public ComputeMethod getBatchMethod() {
        return batch.method;
    }

    public String getTime() {
        return batch.getFormattedDateStringCreatedLocally("HH:mm");
    }

    public String getDate() {
        return batch.getFormattedDateStringCreatedLocally("dd.MM.yyyy");
    }

    public String getSampleName() {
        return batch.name;
    }

    public String getComment() {
        return batch.desc;
    }

    /**
     * The "0.00" pattern rounds to two places, for example 12.3456 becomes "12.35", using the
     * locale's decimal separator.
     */
    public String getConcentration() { return new DecimalFormat("0.00").format(batch.getConcentration()); }

    public String getViability() {
        // Viability is shown only for viability or manual methods; every other method shows "NA".
        if (!ComputeMethod.isViabOrManual(batch.method)) {
            return "NA";
        } else {
            return new DecimalFormat("#0.00").format(batch.getViability());
        }
    }

    public String getOther() {
        // The "other" value exists only for manual methods.
        if(!ComputeMethod.isManual(batch.method)) {
            return "NA";
        } else {
            return new DecimalFormat("#0.00").format(batch.getOther());
        }
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    public void startCalculator(View view) {
        context.changeFragment(CalculatorFragment.createInstance(batch.getId()), true);
    }

    public void startBudPopUp(View view) {
        context.getResources();
        // The OK button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.bud_heading)
                .setMessage(R.string.bud_details)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void startViabBelow95PopUp(View view) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.low_viability)
                .setMessage(R.string.low_viability_below_95_details)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void startViabBelow90PopUp(View view) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.low_viability)
                .setMessage(R.string.low_viability_below_90_details)
                .setPositiveButton(R.string.ok, null)
                .show();
    }


    public boolean isCalculable() {
        // Not calculable when a method that measures viability has viability 0, or when
        // concentration is 0. For example, a concentration-only batch with viability 0 and
        // concentration 4.2 is calculable.
        if (!ComputeMethod.isConcOnly(batch.method) && batch.getViability() == 0) {
            return false;
        } else if (batch.getConcentration() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isLowViability() {
        // The two thresholds overlap: a viability of 89 makes both this method and
        // isViabilityBelow90 true.
        if (batch.getViability() < 95) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isViabilityBelow90() {
        if (batch.getViability() < 90) {
            return true;
        } else {
            return false;
        }
    }

    public String getFermentationStartDate() {
        if(!isFermentationsStartDateAvailable())
            return "NA";
        return DateTimeUtils.printLocalDateTime(batch.fermentationStartDate);
    }

    private boolean isFermentationsStartDateAvailable() {
        return batch.fermentationStartDate != null;
    }

    public String getBud() {
        // The "#0" pattern rounds to a whole number, for example 12.6 becomes "13".
        return new DecimalFormat("#0").format(batch.getBud());
    }
    public boolean hasBud() {
        // Only these six concentration methods can report buds; for all others this is false
        // whatever the batch holds.
        if (batch.method == ComputeMethod.YEAST_CONC
                || batch.method == ComputeMethod.YEAST_CONC_VIAB
                || batch.method == ComputeMethod.YEAST_2_CONC
                || batch.method == ComputeMethod.YEAST_2_CONC_VIAB
                || batch.method == ComputeMethod.WINE_CONC
                || batch.method == ComputeMethod.WINE_CONC_VIAB)
            return batch.hasBud();
        else
            return false;
    }

    @Bindable
    public DilutionInPartsViewModel getDilutionInPartsViewModel() {
        return dilutionInPartsViewModel;
    }

    @Bindable
    public boolean isExtraVisible() {
        return toggle;
    }

    private void setExtraVisible(boolean toggle) {
        // Notifies only on a real change; toggle starts as true, so the extra section is visible
        // at first.
        if (this.toggle != toggle) {
            this.toggle = toggle;
            notifyPropertyChanged(BR.extraVisible);
        }
    }

    public void changeExtraVisibility(View view) {
        setExtraVisible(!toggle);
    }

    @Bindable
    public int getProgressVisibility() {
        Log.d(TAG, "progress visibility " + batch.local_state + " " + batch.state);
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        return (batch != null && (batch.isEditing() || isReAnalyzing())) ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Uses the batch's in-memory tasks list if present, else the tasks() lookup, and treats no
     * tasks as in range. The average countTotal must lie within 5 to 100 inclusive: counts 3, 5, 4
     * average 4 and fail. An empty result list gives NaN, which fails both comparisons and so
     * counts as in range.
     */
    private boolean inConcentrationRange() {
        List<Double> results;
        if (batch.tasks != null) {
            results = getTasksCountTotal(batch.tasks);
        } else {
            if (batch.tasks() == null)
                return true;
            results = getTasksCountTotal(batch.tasks());
        }

        double value = getAverage(results);
        return !(value < 5 || value > 100);
    }

    /**
     * Returns the coefficient of variation in percent, the population standard deviation divided
     * by the mean, times 100. For counts 10 and 30, the mean is 20, the variance is (100 + 100) /
     * 2 = 100 and std is 10, giving exactly 50, which does not exceed the threshold.
     */
    private double getNormedStandardDeviation() {
        List<Double> results;
        if (batch.tasks != null) {
            results = getTasksCountTotal(batch.tasks);
        } else {
            if(batch.tasks() == null)
                return 0;
            results = getTasksCountTotal(batch.tasks());
        }

        double value = getAverage(results);

        double std =  Math.sqrt(getVariance(value, results));
        Log.d(TAG, "StandardDeviation() " + std/value*100 + " " + getVariance(value, results) + " " + value);
        return std/value * 100;
    }

    private List<Double> getTasksCountTotal(List<Task> tasks) {
        // Tasks with an empty result_stat are skipped. countTotal is parsed through toString, so
        // Integer, Double and numeric String values all work.
        List<Double> ret = new Stack<>();
        for(Task task : tasks) {
            if(!task.result_stat.isEmpty())
                ret.add(Double.parseDouble(task.result_stat.get("countTotal").toString()));
        }
        return ret;
    }

    private double getAverage(List<Double> list) {
        double sum = 0.0;
        for(double a : list) {
            sum += a;
        }
        // An empty list gives 0.0 / 0, which is NaN.
        return sum / list.size();
    }

    private double getVariance(double avg, List<Double> list) {
        double sum = 0.0;
        for(double a : list) {
            sum += (a-avg)*(a-avg);
        }
        // Divides by n, not n - 1, so this is the population variance.
        return sum / list.size();
    }

    private boolean isWarningStandardDeviation() {
        // A NaN from an empty list compares false, so no tasks means no deviation warning.
        return getNormedStandardDeviation() > 50;
    }

    private boolean isWarningConcOutOfRange() {
        return !inConcentrationRange();
    }

    public boolean isAnyWarning() {
        return isWarningStandardDeviation() || isWarningConcOutOfRange() || shouldShowWarningDetails();
    }

    public int getWarning() {

        // Standard deviation takes precedence when both warnings hold; the table calls this only
        // after checking that one of them does.
        if (isWarningStandardDeviation()) {
            return R.string.warningStandardDeviation;
        } else {
            return R.string.concOutOfRange;
        }
    }


    /* * * * * * * * * * * * * * * * * * * * *
    * Private API
    * * * * * * * * * * * * * * * * * */

    private void fillChart() {
        // Reconfigures the whole chart on every call, because updateUI calls this again whenever a
        // histogram toggle changes.
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);



        mChart.getAxisRight().setEnabled(false);
        mChart.setFitBars(true);
        mChart.animateY(0);
        mChart.getLegend().setEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        YAxis yAxisLeft = mChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGranularity(1f);
        yAxisLeft.setAxisMinimum(0f);

        // the first entry holds the bin edges, the following ones the stacked counts per bin
        List<Integer[]> hists = batch.getHistDataMeanDea();

        ArrayList<BarEntry> yValueAlive = new ArrayList<BarEntry>();

        XAxis xAxisLabels = mChart.getXAxis();
        xAxisLabels.setLabelCount(10);

        if (!hists.isEmpty()) {
            // remove(0) takes the bin edges off the list, so every remaining row is one count
            // series to stack.
            final Integer[] xVal = hists.remove(0);

            // n edges bound n - 1 bins; with 11 edges, i runs from 0 to 9.
            for (int i = 0; i <= xVal.length-2; i++) {
                int size = hists.size();
                float[] vals = new float[size];

                for (int j = 0; j <= size - 1; j++) {
                    // One stacked value per count row, in row order, which is the order the
                    // colours below are applied in.
                    vals[j] = hists.get(j)[i];
                }
                yValueAlive.add(new BarEntry(i, vals));
            }

            xAxisLabels.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    if (value >= 0 && value <= xVal.length - 1) {
                        // The label at bar i is edge i scaled by 0.085 and rounded, for example
                        // edge 100 gives 8.5 and then "9". Positions outside the edge array get no
                        // label.
                        return String.valueOf((int) Math.round(xVal[(int) value] * 0.085));
                    }
                    return "";
                }
            });
        }


        BarDataSet barDataSetAlive;
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();


        barDataSetAlive = new BarDataSet(yValueAlive, "");
        barDataSetAlive.setDrawValues(false);

        int colorAlive = context.getResources().getColor(R.color.green);
        int colorDead;
        Stain stain = getStain();
        Log.d(TAG, stain.toString());
        // With no stain attribute the dead colour is blue, even though getStain falls back to
        // methylene violet in that case.
        if(batch.method_attributes == null || batch.method_attributes.get("stain") == null || getStain() == Stain.METHYLENE_BLUE) {
            colorDead = context.getResources().getColor(R.color.blue);
        }
        else
            colorDead = context.getResources().getColor(R.color.violet);

        // The visibility toggles change only the colours, not which values are stacked. With both
        // toggles off, setColors is not called and the data set keeps the library default colour.
        if (ComputeMethod.isViab(batch.method)) {
            if (UserHelper.manager().isHistAliveVisible() && UserHelper.manager().isHistDeadVisible()) {
                barDataSetAlive.setColors(colorAlive, colorDead);
            }
            if (UserHelper.manager().isHistAliveVisible() && !UserHelper.manager().isHistDeadVisible()) {
                barDataSetAlive.setColors(colorAlive);
            }
            if (!UserHelper.manager().isHistAliveVisible() && UserHelper.manager().isHistDeadVisible()) {
                barDataSetAlive.setColors(colorDead);
            }
        } else {
            barDataSetAlive.setColors(colorAlive);
        }

        dataSets.add(barDataSetAlive);

        BarData data = new BarData(dataSets);

        data.setHighlightEnabled(false);
        mChart.setData(data);
    }

    public void fillImageScrollView() {
        // The strip is cleared first so that calling this again does not add the images twice.
        layout.removeAllViews();

        final ComputeMethod method = batch.method;
        final List<Task> tasks = batch.tasks();
        for(int i = 0; i < tasks.size(); ++i) {
            final Task task = batch.tasks().get(i);
            // The loop stops at the first task whose image is not downloaded, so later images stay
            // hidden even if they are on disk.
            if(!TaskImageUtil.isImageDownloaded(batch, task)) {
                break;
            }

            final String path = TaskImageUtil.getImagePath(batch, task);

            final ImageView view = createImageView(i);

            view.setOnClickListener(v -> {

                BaseFragment fragment;
                // Correctable batches, other than manual counts, open the detections editor;
                // everything else opens a plain image pop-up.
                if (method != ComputeMethod.YEAST_MANUAL_CNT && batch.canCorrect()) {
                    fragment = DetectionsEditorFragment.createInstance(batchId, task.getId());
                } else {
                    fragment = ImagePopUpFragment.createInstance(batchId, path, false);
                }
                context.addFragment(fragment, false);
            });
            layout.addView(view);

            final BitmapPostProcessor[] imagePostProcessors;
            // The detections overlay is drawn only for manual counts or correctable batches, and
            // it is applied before the 90 degree rotation.
            if (method != ComputeMethod.YEAST_MANUAL_CNT && !batch.canCorrect()) {
                imagePostProcessors = new BitmapPostProcessor[]{
                        new BitmapRotator(90),
                };
            } else {
                imagePostProcessors = new BitmapPostProcessor[]{
                        new ParticlesOverlay(context, task.getDetections(null), getStain()),
                        new BitmapRotator(90)
                };
            }

            final int fI = i;
            BitmapHelper.decodeBitmap(path, RESULTIMAGE_WIDTH, RESULTIMAGE_HEIGHT, imagePostProcessors, bitmap -> {
                // Integer division truncates before scaling: a display width of 1080 gives 10 * 30
                // = 300 pixels, not 324.
                view.setImageBitmap(BitmapHelper.scaleToFitWidth(bitmap, DeviceDimensionsHelper.getDisplayWidth(context) / 100 * 30));
                // Loading is marked finished when the callback for the last index runs. If the
                // loop stopped early, this never happens.
                if(fI >= tasks.size()-1)
                    setFinishedLoading(true);
            });
        }
    }

    private ImageView createImageView(int i) {
        ImageView view = new ImageView(context);
        // The view id is the task's index in the strip.
        view.setId(i);
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lparams);
        view.setPadding(2, 2, 20, 2);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    private void setFinishedLoading(boolean finishedLoading) {
        // Notifies only on a change, so repeated calls do not rebind.
        if(this.finishedLoading != finishedLoading) {
            this.finishedLoading = finishedLoading;
            notifyPropertyChanged(BR.finishedLoading);
        }
    }

    @Bindable
    public boolean getIsAliveCellsActive() {
        return UserHelper.manager().isHistAliveVisible();
    }

    @Bindable
    public boolean getIsDeadCellsActive() {
        return UserHelper.manager().isHistDeadVisible();
    }

    public void setIsAliveCellsActive(boolean value) {
        // The choice is stored in UserHelper, so it persists across batches; the chart is redrawn
        // even when the value did not change.
        if(UserHelper.manager().isHistAliveVisible() != value) {
            UserHelper.manager().putIsHistAliveVisible(value);

        }
        notifyPropertyChanged(BR.isAliveCellsActive);
        updateUI();
    }

    public void setIsDeadCellsActive(boolean value) {
        if(UserHelper.manager().isHistDeadVisible() != value) {
            UserHelper.manager().putIsHistDeadVisible(value);
        }

        notifyPropertyChanged(BR.isDeadCellsActive);
        updateUI();
    }

    public void updateUI() {
        fillChart();
    }

    // the type is a bit of fermentationWarningFlags
    private boolean shouldShowWarningDetails() {
        // Bit value 2 enables the detailed warning rows.
        return shouldShowWarningsElement(2);
    }

    private boolean shouldShowWarningsElement(int type) {
        // A bit only has an effect if the batch actually has warnings. For example, flags 5 enable
        // the border (1) and the popup (4) but not the details (2).
        return (fermentationWarningFlags & type) != 0 && batch.hasWarnings();
    }

    private boolean shouldShowWarningsPopup() {
        // hasSeenWarningsPopup is parcelled, so a restored view model does not show the popup
        // again.
        return !hasSeenWarningsPopup && shouldShowWarningsElement(4);
    }

    private void populateWarningsTable() {
        // Cleared first so that a repeated updateContext does not duplicate rows.
        tableWarnings.removeAllViews();
        if (!isAnyWarning()) {
            return;
        }
        if (isWarningStandardDeviation() || isWarningConcOutOfRange()) {
            // One summary row for the deviation or range warning, then the batch's own warning
            // rows only if bit 2 is set.
            UiUtils.Warnings.addWarningTableRow(tableWarnings, R.drawable.ic_report_problem_red_24px, getWarning(), R.color.warning_text);
        }


        if (!shouldShowWarningDetails()) {
            return;
        }
        UiUtils.Warnings.populateWarningsTable(tableWarnings, batch);
    }

    public boolean shouldShowWarningBorder() {
        return shouldShowWarningsElement(1);
    }

    public boolean shouldDim() {
        return batch != null && !batch.isActive();
    }

    public int getWarningsFrameColor() {
        int color = android.R.color.transparent;
        // Any INFO warning sets the info colour, and the scan goes on; the first WARNING sets the
        // warning colour and stops it. Without warnings the frame is transparent.
        for (WarningTuple tuple : batch.getWarnings()) {
            if (tuple.severity == WarningSeverity.INFO)
                color = shouldDim() ? R.color.info_dimmed : R.color.info;
            else if (tuple.severity == WarningSeverity.WARNING) {
                color = shouldDim() ? R.color.warning_dimmed : R.color.warning;
                break;
            }
        }
        return context.getResources().getColor(color);
    }

    private void showWarningsPopup() {
        if (!shouldShowWarningsPopup()) {
            return;
        }
        final WarningsDialogFragment fragment = new WarningsDialogFragment(batch);
        fragment.show(context.getSupportFragmentManager(), TAG_DIALOG_WARNINGS);
        // Set after showing, so later calls within this view model's life skip the dialog.
        hasSeenWarningsPopup = true;
    }

    /* Fills the tag view with one "key:value" tag per value; the values of an entry
       are either an ArrayList or a JSONArray
    */
    private void getTags() {
        if (batch.tags == null) {
            Log.d(TAG, "getTags() read " + batch.tags);

        }
        // The tag view is cleared only when there are tags to show; otherwise its current tags
        // stay.
        if (batch.tags != null && !batch.tags.dict.isEmpty()) {
            tagView.removeAll();
            for (Map.Entry<String, Object> entry : batch.tags.dict.entrySet()) {
                Log.d(TAG, "getTags() class" + entry.getKey() + ":" + entry.getValue() + " " + entry.getValue().getClass());
                try {
                    if (entry.getValue() instanceof ArrayList) {
                        ArrayList<?> internal = (ArrayList<?>) entry.getValue();
                        for (int i = 0; i < internal.size(); i++) {
                            Tag tag = new Tag(entry.getKey() + ":" + internal.get(i));
                            tag.layoutColor = ContextCompat.getColor(context, R.color.green_light);
                            tag.layoutColorPress = tag.layoutColor;
                            tag.tagTextColor = Color.BLACK;
                            tagView.addTag(tag);
                        }
                        Log.d(TAG, "class ArrayList " + internal.size());
                    } else {
                        // Any value that is not an ArrayList is cast to JSONArray. A failed cast
                        // or JSON read is caught per entry, so the other entries are still shown.
                        JSONArray internal = (JSONArray) entry.getValue();
                        for (int i = 0; i < internal.length(); i++) {
                            Log.d(TAG, "getTags()  " + entry.getKey() + ":" + internal.get(i));
                            Tag tag = new Tag(entry.getKey() + ":" + internal.get(i));
                            tag.layoutColor = ContextCompat.getColor(context, R.color.green_light);
                            tag.layoutColorPress = tag.layoutColor;
                            tag.tagTextColor = Color.BLACK;
                            tagView.addTag(tag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Runs even when no tags changed, which makes every bound getter refresh.
        notifyChange();
    }

    public Batch getBatch() {
        return batch;
    }

    /**
     * Both flags are parcelled, so loading and popup state survive recreation.
     */
    protected boolean finishedLoading;
    protected boolean hasSeenWarningsPopup;
    /* * * * * * * * * * * * ** * * * * * * * *
     * Dilution in parts
     * * * * * * * * * * * * * * * * * * * * * */

    protected boolean toggle = true;
    /**
     * The anonymous subclass reads the dilution parts from the outer batch on each call, for
     * example 1.0 becomes "1.0". Its dialog needs the context set by updateContext.
     */
    protected DilutionInPartsViewModel dilutionInPartsViewModel = new DilutionInPartsViewModel() {
        @Override
        public String getPartsSampleText() {
            return Double.toString(batch.dilution_sample_1);
        }

        @Override
        public String getPartsWaterText() {
            return Double.toString(batch.dilution_sample_2);
        }

        @Override
        public String getPartsDilSampleText() {
            return Double.toString(batch.dilution_stain_1);
        }

        @Override
        public String getPartsColorText() {
            return Double.toString(batch.dilution_stain_2);
        }

        @Override
        public void showHowToInputPartsDialog(View view) {
            HowToDilutionDialogFragment dialog = new HowToDilutionDialogFragment();
            dialog.show(context.getSupportFragmentManager(), TAG_DIALOG_HOW_TO_DILUTION);

        }
    };

    public void onEditBatchEvent(EditBatchEvent event) {
        // Successful edits are ignored here; on an error a toast is shown and the batch is
        // reloaded, so the bound values match the stored batch again.
        if(event.isError()) {
            // if the edit failed, reset the view
            Toast.makeText(context, errorMessageFromEditBatchEvent(event), Toast.LENGTH_SHORT).show();
            reloadBatch();
        }
    }

    private @StringRes int errorMessageFromEditBatchEvent(EditBatchEvent event) {
        @StringRes int message = 0;
        // Error 1 means the edit failed and 2 means reading the batch failed; any other code
        // returns 0.
        switch(event.error) {
            case 1:
                message = R.string.editBatchEditError;
                break;
            case 2:
                message = R.string.editBatchReadError;
                break;
        }
        return message;
    }
}
