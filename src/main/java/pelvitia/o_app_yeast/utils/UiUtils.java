/*
 * Fills Android table layouts and chart views from batch models. Table rows for user tags,
 * warnings and uncompleted batches are inflated as data-binding rows, each given its own view
 * model. Editable user-tag inputs are built in two passes: one inflates a row per tag and chains
 * each to the next tag, and the other links dependent tags to their dependency once every view
 * model exists. The chart code turns a primary batch's children into a combined chart. Active
 * batches become lines, the others become scatter points, and an optional reference batch adds
 * unselectable lines. It returns a navigator that highlights a given batch, and a tap listener
 * that tells a first selection apart from a repeated tap.
 */
package pelvitia.o_app_yeast.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableLayout;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.databinding.TableRowUncompletedBatchesDataBinder;
import pelvitia.o_app_yeast.databinding.TableRowUserTagBinder;
import pelvitia.o_app_yeast.databinding.TableRowWarningDataBinder;
import pelvitia.o_app_yeast.databinding.TextInputUserTagBinder;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.UserTag;
import pelvitia.o_app_yeast.network.models.handler.WarningSeverity;
import pelvitia.o_app_yeast.network.models.handler.WarningTuple;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.TableRowUncompletedBatchesViewModel;
import pelvitia.o_app_yeast.viewModels.TableRowUserTagViewModel;
import pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel;
import pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel;

/**
 * UI Utility methods.
 */
public class UiUtils {

    /**
     * Static helpers that build user-tag rows, either as read-only table rows or as editable
     * inputs.
     */
    public static final class UserTags {

        private UserTags() {
        } // Prevent instantiation.

        /**
         * Clears existing and inserts UserTag table rows.
         *
         * @param table      the table on which we work
         * @param batchModel the {@link PrimaryBatch} from which we take the {@link UserTag} data
         */
        public static void populateUserTagsTable(TableLayout table, PrimaryBatch batchModel) {
            // Existing rows are removed first, so a repeated call replaces the table's contents
            // instead of appending to them. This happens before the null check, so a batch without
            // a tag container leaves the table empty.
            table.removeAllViews();
            if (batchModel.userTagsContainer == null) {
                return;
            }

            // Looping over the tag constants rather than the container makes the row order follow
            // the constant order. Tags missing from the container get no row.
            for (UserTag userTag : UserTag.values()) {
                if (batchModel.userTagsContainer.contains(userTag)) {
                    addUserTagTableRow(table, userTag, batchModel.userTagsContainer.getTags(userTag), true);
                }
            }
        }

        /**
         * Builds the row's view model from the tag and its values. When the flag is set, it
         * localizes the backend values first, using the table's context.
         */
        private static void addUserTagTableRow(TableLayout table, UserTag userTag, List<String> userTagValues, boolean translateBackendValue) {
            TableRowUserTagViewModel userTagViewModel = new TableRowUserTagViewModel(userTag, userTagValues);
            if (translateBackendValue) {
                userTagViewModel.localizeBackendValue(table.getContext());
            }
            addUserTagTableRow(table, userTagViewModel);
        }

        /**
         * Inflating with attachToRoot set to true appends the new row to the table. The binder
         * then receives the view model that drives the row.
         */
        private static void addUserTagTableRow(TableLayout table, TableRowUserTagViewModel userTagViewModel) {
            LayoutInflater inflater = LayoutInflater.from(table.getContext());
            TableRowUserTagBinder binder = TableRowUserTagBinder.inflate(inflater, table, true);
            binder.setViewModel(userTagViewModel);
        }

        /** Populates an existing view with specified UserTag ViewModels while using saved data.
         *
         * @param root The ViewGroup parent of the views.
         * @param viewModels The viewModels containing the data.
         * @return The updated ViewModels.
         */
        public static Map<UserTag, TextInputUserTagViewModel> populate(ViewGroup root, Map<UserTag, TextInputUserTagViewModel> viewModels) {
            // Passing no dependency tag and no provider means the dependency pass in the overload
            // below takes its else branch for every dependent tag. Each one is then linked to the
            // view model of its dependency from the same map.
            return populate(root, viewModels, null, null);
        }

        /** Populates an existing view with specified UserTag ViewModels. If the DependencyProvider is not present
         * on initialization, the provider can be set by calling the UserTag's Dependency ViewModel's {@link TextInputUserTagViewModel#setDependencyProvider(DependencyProvider)} method.
         *
         * @param root The ViewGroup parent of the views.
         * @param viewModels The viewModels containing the data.
         * @param dependencyUserTag The dependency UserTag of the supplied dependencyProvider.
         * @param dependencyProvider The dependencyProvider providing information to all dependents.
         * @return The updated ViewModels.
         */
        public static Map<UserTag, TextInputUserTagViewModel> populate(ViewGroup root, Map<UserTag, TextInputUserTagViewModel> viewModels, UserTag dependencyUserTag, DependencyProvider dependencyProvider) {
            // A null map is replaced by a LinkedHashMap, so the returned map keeps the tags in the
            // order they were inflated.
            if(viewModels == null){
                viewModels = new LinkedHashMap<>();
            }

            // Only free-editable tags get an input row. The order of this array sets both the row
            // order and the chain of next tags.
            UserTag[] tags = UserTag.valuesFreeEditable();
            for(int i = 0; i < tags.length; i++){
                UserTag tag = tags[i];
                LayoutInflater inflater = LayoutInflater.from(root.getContext());

                TextInputUserTagViewModel viewModel;
                // Reusing a view model passed in by the caller keeps its saved data across a
                // rebuild. Tags without an entry get a fresh view model.
                if (viewModels.containsKey(tag)) {
                    viewModel = viewModels.get(tag);
                } else {
                    viewModel = new TextInputUserTagViewModel(tag);
                }

                // Each inflate appends a row to root. ButterKnife binds against the row just
                // inflated, so each view model gets its own row's views.
                TextInputUserTagBinder binder = TextInputUserTagBinder.inflate(inflater, root, true);
                ButterKnife.bind(viewModel, binder.getRoot());
                // The binding receives the model before updateUI runs, so the update acts on views
                // bound to this particular row.
                binder.setViewModel(viewModel);
                viewModel.updateUI();

                // Each tag points to the one after it, and the last tag gets no next tag. With
                // tags A, B and C, A gets B, B gets C, and C gets nothing.
                if(i+1 < tags.length){
                    UserTag nextTag = tags[i+1];
                    viewModel.setNextUserTag(nextTag);
                }

                // For a reused model this put overwrites the same key with the same object. After
                // the loop, the map holds an entry for every free-editable tag, plus any extra
                // entries the caller supplied.
                viewModels.put(tag, viewModel);
            }

            // The dependency links need a second pass because a tag's dependency may come later in
            // the array. Only after the first loop is finished does each free-editable tag have a
            // view model in the map.
            for(UserTag tag : tags){
                if(tag.hasDependencies()){
                    TextInputUserTagViewModel viewModel = viewModels.get(tag);
                    // The external provider replaces the in-map dependency only when it is
                    // non-null and the tag it serves is the same enum constant as this tag's
                    // dependency. All other dependents are linked to a sibling view model.
                    if(dependencyUserTag == tag.getDependency() && dependencyProvider != null){
                        viewModel.setDependencyProvider(dependencyProvider);
                    } else {
                        // Map.get returns null here if the dependency tag has neither a
                        // free-editable row nor an entry supplied by the caller.
                        viewModel.setDependency(viewModels.get(tag.getDependency()));
                    }
                }
            }

            // When the caller passed a map, this is that same instance, updated in place.
            return viewModels;
        }

        /** Provides an easy way to access the necessary fields of {@link #populate(ViewGroup, Map, UserTag, DependencyProvider)}.
         *
         */
        public interface DependencyProvider {
            /**
             * Supplies the text that dependent user-tag inputs read from their dependency.
             */
            String getText();
        }
    }

    /**
     * Static helpers that turn batch warnings into table rows with an icon, a text and a text
     * colour chosen by severity and kind.
     */
    public static final class Warnings {

        private Warnings() {
        } // Prevent instantiation.

        /**
         * Appends one row per warning, in list order. The table is not cleared first, so calling
         * this twice on the same table doubles the rows.
         */
        public static void populateWarningsTable(TableLayout table, Batch batchModel) {
            List<WarningTuple> warnings = batchModel.getWarnings();
            for (WarningTuple warning : warnings) {
                addWarningTableRow(table, warning);
            }
        }

        /**
         * Converts the warning into three resource ids, one each for the drawable, the string and
         * the colour, and passes them on to the resource-id overload.
         */
        public static void addWarningTableRow(TableLayout table, WarningTuple warning) {
            addWarningTableRow(table, icon(warning), text(warning), textColor(warning));
        }

        /**
         * Lets callers add a row from their own resource ids, without needing a WarningTuple.
         */
        public static void addWarningTableRow(TableLayout table, int icon, int text, int textColor) {
            TableRowWarningDataViewModel warningViewModel = TableRowWarningDataViewModel.create(icon, text, textColor);
            addWarningTableRow(table, warningViewModel);
        }

        /**
         * Inflating with attachToRoot set to true appends the row to the table before its view
         * model is bound.
         */
        private static void addWarningTableRow(TableLayout table, TableRowWarningDataViewModel warningViewModel) {
            LayoutInflater inflater = LayoutInflater.from(table.getContext());
            TableRowWarningDataBinder binder = TableRowWarningDataBinder.inflate(inflater, table, true);
            binder.setViewModel(warningViewModel);
        }

        /**
         * Only INFO severity gets the info drawable. Every other severity gets the problem
         * drawable.
         */
        private static int icon(WarningTuple warning) {
            return warning.severity == WarningSeverity.INFO ? R.drawable.ic_info_blue_24dp : R.drawable.ic_report_problem_red_24px;
        }

        private static int textColor(WarningTuple warning) {
            // Uses the same split as the icon: INFO gets the info colour, and every other severity
            // gets the warning colour.
            return warning.severity == WarningSeverity.INFO ? R.color.info_text : R.color.warning_text;
        }

        /**
         * Maps each listed warning kind to its string resource. A kind not named in the switch
         * keeps the initial value, so 0 is returned.
         */
        private static int text(WarningTuple warning) {
            int text = 0;
            switch (warning.warning) {
                case INSUFFICIENT_YEAST_GROWTH:
                    text = R.string.warningInsufficientYeastGrowth;
                    break;
                case SLUGGISH_FERMENTATION:
                    text = R.string.warningSluggishFermentation;
                    break;
                case MIGHT_GET_STUCK_SOON:
                    text = R.string.warningMightGetStuckSoon;
                    break;
                case VIABILITY_CANT_BE_DETERMINED:
                    text = R.string.warningViabilityCantBeDetermined;
                    break;
                case YEAST_DECLINING_TOO_QUICKLY:
                    text = R.string.warningYeastDecliningTooQuickly;
                    break;
            }
            return text;
        }

    }

    /**
     * Static helpers that list uncompleted batches as table rows, each built from the batch id.
     */
    public static final class UncompletedBatches {

        private UncompletedBatches() {
        } // Prevent instantiation.

        /**
         * Rows are appended in reverse list order. For a list [A, B, C], the table receives C,
         * then B, then A. The table is not cleared first.
         */
        public static void populateUncompletedBatchesTable(TableLayout table, List<Batch> batchModels, BaseActivity baseActivity) {
            // Starting the list iterator at size puts the cursor after the last element, so
            // hasPrevious and previous walk from the end back to the start.
            ListIterator<Batch> i = batchModels.listIterator(batchModels.size());

            while (i.hasPrevious()) {
                Batch batchModel = i.previous();
                addUncompletedBatchesTableRow(table, batchModel, baseActivity);
            }
        }

        /**
         * Only the batch id goes into the view model. The activity is handed to the model through
         * updateContext before the row is inflated.
         */
        public static void addUncompletedBatchesTableRow(TableLayout table, Batch batchModel, BaseActivity baseActivity) {
            TableRowUncompletedBatchesViewModel uncompletedBatchesViewModel = TableRowUncompletedBatchesViewModel.create(batchModel.getId());
            uncompletedBatchesViewModel.updateContext(baseActivity);
            addUncompletedBatchesTableRow(table, uncompletedBatchesViewModel);
        }

        /**
         * Each inflate with attachToRoot set to true appends one row to the table, which then
         * receives its view model.
         */
        private static void addUncompletedBatchesTableRow(TableLayout table, TableRowUncompletedBatchesViewModel uncompletedBatchesViewModel) {
            LayoutInflater inflater = LayoutInflater.from(table.getContext());
            TableRowUncompletedBatchesDataBinder binder = TableRowUncompletedBatchesDataBinder.inflate(inflater, table, true);
            binder.setViewModel(uncompletedBatchesViewModel);
        }

    }

    /**
     * General helper methods related to {@link Chart}s and their plots which can be used in multiple type specific {@link Chart} setup methods.
     */
    public static final class ChartPlotter {

        /**
         * Log tag used by the value provider and by the selection listener below.
         */
        private static final String TAG = "UiUtils.ChartPlotter";

        private static final boolean ENABLE_Y_0_LINE = true;

        // Specifications for all plots: colors, labels, axis and values.
        private static final PlotSpecs PLOT_SPECS_CONC
                = new PlotSpecs( // ----- (CONC concentration)
                R.color.chart_conc_plot,
                R.color.chart_conc_text,
                YAxis.AxisDependency.LEFT,
                R.string.chart_primary_legend_conc,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        // Concentration values are double and are narrowed to float for the chart
                        // entry.
                        return (float) batch.getConcentration();
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        // A ready batch goes into the active concentration line only when
                        // showAsActive holds. Its deactivated counterpart uses the negation, so
                        // each ready batch lands in exactly one of the two series.
                        return showAsActive(batch) && batch.isReady();
                    }
                });

        /**
         * This spec has no label resource, so getLabel returns null and the scatter set is
         * unlabeled. The custom legend never lists it either.
         */
        private static final PlotSpecs PLOT_SPECS_CONC_DEACTIVATED
                = new PlotSpecs( // ----- (CONC concentration, deactivated)
                R.color.chart_conc_deactivated_plot,
                R.color.chart_conc_deactivated_text,
                YAxis.AxisDependency.LEFT,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) batch.getConcentration();
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return !showAsActive(batch) && batch.isReady();
                    }
                });

        /**
         * Applies the same filter as the active spec, but setupAndPopulateChart only uses it on
         * the reference primary batch's children, drawn in reference colours.
         */
        private static final PlotSpecs PLOT_SPECS_CONC_REFERENCE
                = new PlotSpecs( // ----- (CONC concentration, reference)
                R.color.chart_conc_ref_plot,
                R.color.chart_conc_ref_text,
                YAxis.AxisDependency.LEFT,
                R.string.chart_primary_legend_conc,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) batch.getConcentration();
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return showAsActive(batch) && batch.isReady();
                    }
                });

        /**
         * Viability is plotted against the right axis, while both concentration measures use the
         * left axis.
         */
        private static final PlotSpecs PLOT_SPECS_VIAB
                = new PlotSpecs( // ----- (VIAB viability)
                R.color.chart_viab_plot,
                R.color.chart_viab_text,
                YAxis.AxisDependency.RIGHT,
                R.string.chart_legend_viab_percent,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        Log.d(TAG, batch.getViability() + " ");
                        // The logged value and the returned value come from separate getViability
                        // calls.
                        return (float) batch.getViability();
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        // Beyond being active and ready, a batch needs a compute method that
                        // ComputeMethod.isViabOrManual accepts; batches computed any other way get
                        // no viability point.
                        return showAsActive(batch) && batch.isReady() && ComputeMethod.isViabOrManual(batch.method);
                    }
                }, new ValueFormatter() {

                // The label is read from the Batch attached to the entry instead of from the
                // entry's y value. It is formatted with two decimals, so a viability of 87.456
                // shows as 87.46. This relies on every entry carrying its Batch as data.
                private final DecimalFormat valueFormatter = new DecimalFormat("0.00");

                @Override
                public String getPointLabel(Entry entry) {
                    Batch batch = (Batch) entry.getData();
                    return valueFormatter.format(batch.getViability());
                }
            });

        /**
         * This deactivated viability spec has no label. Its points go into scatter data on the
         * right axis and use the same two-decimal viability labels.
         */
        private static final PlotSpecs PLOT_SPECS_VIAB_DEACTIVATED
                = new PlotSpecs( // ----- (VIAB viability, deactivated)
                R.color.chart_viab_deactivated_plot,
                R.color.chart_viab_deactivated_text,
                YAxis.AxisDependency.RIGHT,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) batch.getViability();
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return !showAsActive(batch) && batch.isReady() && ComputeMethod.isViabOrManual(batch.method);
                    }
                }, new ValueFormatter() {

                private final DecimalFormat valueFormatter = new DecimalFormat("0.00");

                @Override
                public String getPointLabel(Entry entry) {
                    Batch batch = (Batch) entry.getData();
                    return valueFormatter.format(batch.getViability());
                }
            });

        /**
         * The reference viability spec has no label but does have a formatter. The reference line
         * sets turn value drawing off, though, so these labels are not shown.
         */
        private static final PlotSpecs PLOT_SPECS_VIAB_REFERENCE
                = new PlotSpecs( // ----- (VIAB viability, reference)
                R.color.chart_viab_ref_plot,
                R.color.chart_viab_ref_text,
                YAxis.AxisDependency.RIGHT,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) batch.getViability();
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return showAsActive(batch) && batch.isReady() && ComputeMethod.isViabOrManual(batch.method);
                    }
                }, new ValueFormatter() {

                private final DecimalFormat valueFormatter = new DecimalFormat("0.00");

                @Override
                public String getPointLabel(Entry entry) {
                    Batch batch = (Batch) entry.getData();
                    return valueFormatter.format(batch.getViability());
                }
            });

        /**
         * Plots the viable part of the concentration on the left axis. A concentration of 2.0 with
         * 80 percent viability gives 2.0 × 80 / 100 = 1.6.
         */
        private static final PlotSpecs PLOT_SPECS_VIAB_AS_CONC
                = new PlotSpecs( // ----- (VIAB_AS_CONC viability in concentration values)
                R.color.chart_viab_as_conc_plot,
                R.color.chart_viab_as_conc_text,
                YAxis.AxisDependency.LEFT,
                R.string.chart_primary_legend_viab,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) (batch.getConcentration() * batch.getViability() / 100d);
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return showAsActive(batch) && batch.isReady() && ComputeMethod.isViabOrManual(batch.method);
                    }
                }, new ValueFormatter() {

                private final DecimalFormat valueFormatter = new DecimalFormat("0.00");

                @Override
                public String getPointLabel(Entry entry) {
                    Batch batch = (Batch) entry.getData();
                    // Recomputes the product from the Batch in double precision. For the 2.0 and
                    // 80 example, the label reads 1.60.
                    return valueFormatter.format(batch.getConcentration() * batch.getViability() / 100d);
                }
            });

        /**
         * This is the deactivated version of the viable concentration. It has no label and goes
         * into scatter data with the same two-decimal product labels.
         */
        private static final PlotSpecs PLOT_SPECS_VIAB_AS_CONC_DEACTIVATED
                = new PlotSpecs( // ----- (VIAB_AS_CONC viability in concentration values, deactivated)
                R.color.chart_viab_as_conc_deactivated_plot,
                R.color.chart_viab_as_conc_deactivated_text,
                YAxis.AxisDependency.LEFT,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) (batch.getConcentration() * batch.getViability() / 100d);
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return !showAsActive(batch) && batch.isReady() && ComputeMethod.isViabOrManual(batch.method);
                    }
                }, new ValueFormatter() {

                private final DecimalFormat valueFormatter = new DecimalFormat("0.00");

                @Override
                public String getPointLabel(Entry entry) {
                    Batch batch = (Batch) entry.getData();
                    return valueFormatter.format(batch.getConcentration() * batch.getViability() / 100d);
                }
            });

        /**
         * The reference version of the viable concentration has a legend label resource, but the
         * reference sets it produces do not draw values.
         */
        private static final PlotSpecs PLOT_SPECS_VIAB_AS_CONC_REFERENCE
                = new PlotSpecs( // ----- (VIAB_AS_CONC viability in concentration values, reference)
                R.color.chart_viab_as_conc_ref_plot,
                R.color.chart_viab_as_conc_ref_text,
                YAxis.AxisDependency.LEFT,
                R.string.chart_primary_legend_viab,
                new PlotSpecs.ValueYProvider() {

                    @Override
                    public float getValueY(Batch batch) {
                        return (float) (batch.getConcentration() * batch.getViability() / 100d);
                    }

                    @Override
                    public boolean hasValueY(Batch batch) {
                        return showAsActive(batch) && batch.isReady() && ComputeMethod.isViabOrManual(batch.method);
                    }
                }, new ValueFormatter() {

                private final DecimalFormat valueFormatter = new DecimalFormat("0.00");

                @Override
                public String getPointLabel(Entry entry) {
                    Batch batch = (Batch) entry.getData();
                    return valueFormatter.format(batch.getConcentration() * batch.getViability() / 100d);
                }
            });

        private ChartPlotter() {
        } // Prevent instantiation.

        /**
         * Sets up {@link CombinedChart} for previously calculated primary and children {@link Batch} models.
         *
         * @param chart           the {@link CombinedChart} in which the combined plot shall be drawn
         * @param primaryBatch    the {@link PrimaryBatch} model
         * @param selectedBatch   the initially selected {@link Batch}
         * @param animate         whether to render the plot animated, not every use case may want to animate the plot opening
         * @param showConc        whether to plot data for concentration evaluations
         * @param showViab        whether to plot data for viability evaluations
         * @param showViabAsConc  whether to plot data for concentration times viability evaluations
         * @param showReference   whether to plot data of the reference primary batch
         * @param onPlotClickListener the event listener
         * @return the {@link PlotNavigator} to navigate through the plot
         */
        public static PlotNavigator setupAndPopulateChart(CombinedChart chart,
                                                           PrimaryBatch primaryBatch,
                                                           Batch selectedBatch,
                                                           boolean animate,
                                                           boolean showConc,
                                                           boolean showViab,
                                                           boolean showViabAsConc,
                                                           boolean showReference,
                                                           OnPlotClickListener onPlotClickListener) {

            // The interaction settings and the tap listener are installed before any data is set.
            setupBarLineChart(chart, onPlotClickListener);

            // Scatter is drawn first and lines second, so the active lines are painted over the
            // deactivated points.
            chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.LINE});

            // The three lists are filled inside the same if blocks, so position i in the active
            // list and position i in the deactivated list always describe the same measure. The
            // fixed order of concentration, viable concentration, then viability sets the dataset
            // indices that selectPlot depends on.
            List<PlotSpecs> plotSpecsActive = new ArrayList<>();
            List<PlotSpecs> plotSpecsDeactivated = new ArrayList<>();
            List<PlotSpecs> plotSpecsReference = new ArrayList<>();

            if (showConc) {
                plotSpecsActive.add(PLOT_SPECS_CONC);
                plotSpecsDeactivated.add(PLOT_SPECS_CONC_DEACTIVATED);
                // Reference specs are collected only when requested. They are used only if the
                // primary batch also names a reference.
                if (showReference) {
                    plotSpecsReference.add(PLOT_SPECS_CONC_REFERENCE);
                }
            }

            if (showViabAsConc) {
                plotSpecsActive.add(PLOT_SPECS_VIAB_AS_CONC);
                plotSpecsDeactivated.add(PLOT_SPECS_VIAB_AS_CONC_DEACTIVATED);
                if (showReference) {
                    plotSpecsReference.add(PLOT_SPECS_VIAB_AS_CONC_REFERENCE);
                }
            }

            if (showViab) {
                plotSpecsActive.add(PLOT_SPECS_VIAB);
                plotSpecsDeactivated.add(PLOT_SPECS_VIAB_DEACTIVATED);
                if (showReference) {
                    plotSpecsReference.add(PLOT_SPECS_VIAB_REFERENCE);
                }
            }

            // The arrays are final so the anonymous PlotNavigator can capture them. Their order
            // matches the dataset order in the generated line and scatter data.
            final PlotSpecs[] arrayActivatedPlotSpecs = new PlotSpecs[plotSpecsActive.size()];
            plotSpecsActive.toArray(arrayActivatedPlotSpecs);
            final PlotSpecs[] arrayDeactivatedPlotSpecs = new PlotSpecs[plotSpecsDeactivated.size()];
            plotSpecsDeactivated.toArray(arrayDeactivatedPlotSpecs);
            final PlotSpecs[] arrayReferencePlotSpecs = new PlotSpecs[plotSpecsReference.size()];
            plotSpecsReference.toArray(arrayReferencePlotSpecs);

            final CombinedData combinedData;
            // The reference branch is taken only for a non-null, non-empty reference id. An empty
            // string falls through to the plain line and scatter data.
            if (primaryBatch.referencePrimaryBatchId != null && !primaryBatch.referencePrimaryBatchId.isEmpty()) {
                combinedData = generateLineScatterDataWithReference(chart.getContext(), primaryBatch, arrayActivatedPlotSpecs, arrayDeactivatedPlotSpecs, arrayReferencePlotSpecs);
            } else {
                combinedData = generateLineScatterData(chart.getContext(), primaryBatch, arrayActivatedPlotSpecs, arrayDeactivatedPlotSpecs);
            }

            final PlotNavigator plotNavigator = new PlotNavigator() {

                @Override
                public void selectPlot(Batch batchForHighlight) {
                    // A null batch clears the highlight. Because the listener is called, the tap
                    // listener from setupChart receives onNothingSelected and reports a click if
                    // it still remembers a tapped batch.
                    if (batchForHighlight == null) {
                        chart.highlightValue(null, true);
                    } else if (arrayActivatedPlotSpecs.length > 0) {
                        final PlotSpecs plotSpecs;
                        if (showAsActive(batchForHighlight)) {
                            // The first spec of the group that holds the batch is chosen. Since it
                            // is taken from position 0, indexOf returns 0, which addresses the
                            // first dataset in the line data or the scatter data. For example,
                            // with concentration and viability shown and an active batch, the
                            // target is the concentration line, dataset 0.
                            plotSpecs = arrayActivatedPlotSpecs[0];
                        } else {
                            plotSpecs = arrayDeactivatedPlotSpecs[0];
                        }
                        PlotSpecs[] activeByBatch = showAsActive(batchForHighlight) ? arrayActivatedPlotSpecs : arrayDeactivatedPlotSpecs;
                        // The x value is computed the same way as the entries' x values, and the y
                        // value is NaN. A batch that has no point in the first dataset therefore
                        // gets no matching entry.
                        final Highlight highlight = new Highlight(plotSpecs.getValueX(batchForHighlight, primaryBatch.fermentationStartDate), Float.NaN, Arrays.asList(activeByBatch).indexOf(plotSpecs));
                        // The data index tells the combined chart whether the highlight refers to
                        // the line data or the scatter data. getChartDataForBatch picks the one
                        // that holds batches of this activity state.
                        highlight.setDataIndex(combinedData.getDataIndex(getChartDataForBatch(combinedData, batchForHighlight)));
                        // Calling the listener runs the tap logic as if the point had been tapped,
                        // so the listener now remembers this batch. Selecting the same batch again
                        // through this method is then reported as a click.
                        chart.highlightValue(highlight, true);
                    }
                }

                @Override
                public boolean showAsActive(Batch batch) {
                    return ChartPlotter.showAsActive(batch);
                }
            };

            // The generators return null when there are no children to plot, or in the reference
            // case when either batch has no children. The chart is then left without data, legend
            // or initial selection.
            if (combinedData != null) {
                chart.setData(combinedData);

                final XAxis xAxis = chart.getXAxis();
                // The x range comes from the largest x value in the combined data. The item count
                // is only passed along.
                setupXAxis(xAxis, combinedData, getItems(primaryBatch).size());

                final Legend legend = chart.getLegend();
                // Once a custom legend is set, this check fails, so a chart set up again keeps the
                // legend entries from its first setup.
                if (!legend.isLegendCustom()) {
                    setupChartLegend(chart, arrayActivatedPlotSpecs);
                }

                // The initial selection goes through the navigator, so it uses the same highlight
                // and listener path as later programmatic selections.
                if (selectedBatch != null) {
                    plotNavigator.selectPlot(selectedBatch);
                }
            }

            final YAxis yAxisRight = chart.getAxisRight();
            yAxisRight.setDrawGridLines(false);
            // When there is no data or no right-axis value below zero, the right axis is pinned to
            // start at 0. Otherwise its minimum is left free and a dashed light-gray line marks y
            // = 0 behind the data.
            if (combinedData == null || combinedData.getYMin(YAxis.AxisDependency.RIGHT) >= 0d) {
                yAxisRight.setAxisMinimum(0f); // Fix the left corner to exactly 0 in x / y origin without drawn Y axis 0 line.
            } else {
                final LimitLine y0TopAxis = new LimitLine(0f);
                y0TopAxis.setLineWidth(1f);
                y0TopAxis.setLineColor(Color.LTGRAY);
                y0TopAxis.enableDashedLine(10f, 10f, 0f);
                yAxisRight.setDrawLimitLinesBehindData(true);
                yAxisRight.addLimitLine(y0TopAxis);
            }

            final YAxis yAxisLeft = chart.getAxisLeft();
            yAxisLeft.setDrawGridLines(false);
            // The left axis holds both concentration measures and always starts at 0.
            yAxisLeft.setAxisMinimum(0f); // this replaces setStartAtZero(true)

            // Both axes are hidden, but their minimums and limit line still shape the range the
            // data is drawn in.
            yAxisRight.setEnabled(false);
            yAxisLeft.setEnabled(false);

            if (animate) {
                // Animates the values rising vertically over 500 ms, and only when the caller asks
                // for it.
                chart.animateY(500); // Animate vertical 500ms
            }

            // Forces a redraw so the new data, axis settings and highlight become visible.
            chart.invalidate();

            return plotNavigator;
        }

        /**
         * Children to plot. The generators sort the returned list in place by date before building
         * entries.
         */
        private static List<Batch> getItems(PrimaryBatch primaryBatch) {
            return primaryBatch.childrenToDisplay();
        }

        /**
         * Applies the shared chart setup first, then turns off the grid background and all pinch
         * and scale zooming, so the chart only responds to taps.
         */
        private static <T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        void setupBarLineChart(BarLineChartBase<T> barLineChartBase, OnPlotClickListener onPlotClickListener) {
            setupChart(barLineChartBase, onPlotClickListener);

            barLineChartBase.setDrawGridBackground(false);
            barLineChartBase.setPinchZoom(false);
            barLineChartBase.setScaleEnabled(false);

            barLineChartBase.setHighlightPerDragEnabled(false); // Disable MPAndroidChart Highlighting on dragging again
        }

        private static <T extends ChartData<? extends IDataSet<? extends Entry>>>
        void setupChart(Chart<T> chart, OnPlotClickListener onPlotClickListener) {
            // Hides the chart description and makes the background transparent.
            chart.getDescription().setEnabled(false);
            chart.setBackgroundColor(Color.TRANSPARENT);

            // Tap highlighting must be on for taps to reach the value-selected listener below.
            chart.setHighlightPerTapEnabled(true);

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                // This is per-listener state. Each setupChart call registers a new listener that
                // starts with no remembered batch.
                private Batch lastTappedBatch;

                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    // Casts the entry data to Batch, which relies on every selectable entry being
                    // created with its Batch as data.
                    Log.d(TAG, "onValueSelected(), entry = " + entry + "\nhighlight = " + highlight + "\nBatch ID = " + ((Batch) entry.getData()).getId());

                    final Batch clickedBatch = (Batch) entry.getData();
                    // Ids are compared with Objects.equals. A second tap on the same batch is
                    // reported as a click, while a tap on a different batch is reported as a
                    // selection and becomes the remembered batch.
                    if (lastTappedBatch != null && Objects.equals(lastTappedBatch.getId(), clickedBatch.getId())) {
                        notifyPlotClicked(); // Send only when tapped the same x axis entry again.
                    } else {
                        lastTappedBatch = clickedBatch;
                        onPlotClickListener.onPlotSelected(clickedBatch);
                    }
                }

                @Override
                public void onNothingSelected() {
                    Log.d(TAG, "onNothingSelected(), lastTappedBatch ID = " + ((lastTappedBatch != null) ? lastTappedBatch.getId() : null));

                    // A tap on empty space after a selection also counts as a click on the
                    // remembered batch.
                    if (lastTappedBatch != null) {
                        notifyPlotClicked(); // Don't send when de-selecting something without ever having selected before.
                    }
                }

                // Reports the click, forgets the batch so the next tap starts a new selection, and
                // clears the highlight.
                private void notifyPlotClicked() {
                    onPlotClickListener.onPlotClicked(lastTappedBatch);

                    lastTappedBatch = null;

                    // The one-argument highlightValue does not call the listener, so clearing the
                    // highlight here does not re-enter onNothingSelected.
                    chart.highlightValue(null); // Deselect
                }
            });
        }

        /**
         * Builds the legend by hand from the active specs only. Entries appear in the fixed order
         * of concentration, viable concentration, then viability, whatever order the array is in,
         * and deactivated and reference series get no entry.
         */
        private static <T extends ChartData<? extends IDataSet<? extends Entry>>>
        void setupChartLegend(Chart<T> chart, PlotSpecs[] plotSpecsActive) {
            // get the legend (only possible after setting data)
            final Legend legend = chart.getLegend();

            // modify the legend ...
            legend.setWordWrapEnabled(true);

            // The legend sits at the bottom centre, is laid out horizontally, and is drawn outside
            // the plot area.
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

            legend.setDrawInside(false);

            // Each entry is a circle in the spec's plot colour, labelled from the spec's string
            // resource. NaN sizes leave the form size and line width to the legend's defaults.
            List<LegendEntry> legendEntries = new ArrayList<>();

            String label;
            LegendEntry legendEntry;

            int plotColor;

            final List<PlotSpecs> activeSpecs = Arrays.asList(plotSpecsActive);

            // Membership is checked by identity against the shared spec constants, which are the
            // same instances placed into the active array.
            if (activeSpecs.contains(PLOT_SPECS_CONC)) {
                label = PLOT_SPECS_CONC.getLabel(chart.getContext());
                plotColor = PLOT_SPECS_CONC.colorPlot;
                legendEntry = new LegendEntry(label, Legend.LegendForm.CIRCLE, Float.NaN, Float.NaN, null, chart.getContext().getResources().getColor(plotColor));
                legendEntries.add(legendEntry);
            }

            if (activeSpecs.contains(PLOT_SPECS_VIAB_AS_CONC)) {
                label = PLOT_SPECS_VIAB_AS_CONC.getLabel(chart.getContext());
                plotColor = PLOT_SPECS_VIAB_AS_CONC.colorPlot;
                legendEntry = new LegendEntry(label, Legend.LegendForm.CIRCLE, Float.NaN, Float.NaN, null, chart.getContext().getResources().getColor(plotColor));
                legendEntries.add(legendEntry);
            }

            if (activeSpecs.contains(PLOT_SPECS_VIAB)) {
                label = PLOT_SPECS_VIAB.getLabel(chart.getContext());
                plotColor = PLOT_SPECS_VIAB.colorPlot;
                legendEntry = new LegendEntry(label, Legend.LegendForm.CIRCLE, Float.NaN, Float.NaN, null, chart.getContext().getResources().getColor(plotColor));
                legendEntries.add(legendEntry);
            }

            // modify the legend ...
            legend.setCustom(legendEntries);
        }

        /**
         * Pads the x range by half a day on each side so points at the ends are not drawn on the
         * edge. If the last measurement is at day 3.2, the axis runs from -0.5 to 3.7.
         */
        private static <T extends IDataSet<? extends Entry>>
        void setupXAxis(XAxis xAxis, ChartData<T> chartData, int itemsCount) {

            @SuppressWarnings("UnnecessaryLocalVariable") float xAxisMinimum = -0.5f;
            @SuppressWarnings("UnnecessaryLocalVariable") float xAxisMaximum = chartData.getXMax() + 0.5f;

            setupXAxis(xAxis, xAxisMinimum, xAxisMaximum);
        }

        private static void setupXAxis(XAxis xAxis, float xAxisMinimum, float xAxisMaximum) {
            // Draws the x axis labels below the plot.
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // Move the x axis values to match the entries.
            xAxis.setAxisMinimum(xAxisMinimum);
            xAxis.setAxisMaximum(xAxisMaximum);

            // A granularity of 1 puts labels only at whole-day steps, even though entry x values
            // are fractional days.
            xAxis.setGranularity(1f); // interval 1 here

            xAxis.setValueFormatter(new ValueFormatter() { // Make sure only values from 0...n are taken and no decimal points are drawn

                @Override
                public String getFormattedValue(float value) {
                    // Truncates toward zero and adds one, so labels count days from 1. The value 0
                    // becomes 1, 2.0 becomes 3, and -0.5 becomes 1.
                    return String.valueOf(((int) value) + 1);
                }
            });
        }
        
        /**
         * Active batches appear only in the line data and the others only in the scatter data, so
         * this picks the data that could hold the batch's point.
         */
        private static ChartData getChartDataForBatch(CombinedData combinedData, Batch batch) {
            ChartData chartData;
            if (showAsActive(batch)) {
                chartData = combinedData.getLineData();
            } else {
                chartData = combinedData.getScatterData();
            }
            return chartData;
        }

        /**
         * Whether a batch is drawn as active. A batch not yet uploaded is active only in
         * RESULT_READY. An uploaded batch has its state flipped: RESULT_READY becomes
         * RESULT_READY_DISABLED, which is inactive, and any other state counts as RESULT_READY,
         * which is active.
         */
        private static boolean showAsActive(Batch batch) {
            State currentState = batch.state;

            if (batch.local_state == LocalState.UPLOADED) {
                currentState =
                        currentState == State.RESULT_READY ? State.RESULT_READY_DISABLED
                                : State.RESULT_READY;
            }

            boolean showChartAsActive = currentState == State.RESULT_READY;
            return showChartAsActive;
        }

        /**
         * Loads the reference primary batch through getReferencePrimaryFromDB. It returns null
         * when either batch has no children to plot, so the chart then gets no data.
         */
        private static CombinedData generateLineScatterDataWithReference(Context context, PrimaryBatch primaryBatch, PlotSpecs[] plotSpecsActive, PlotSpecs[] plotSpecsDeactivated, PlotSpecs[] plotSpecsReference) {
            PrimaryBatch reference = primaryBatch.getReferencePrimaryFromDB();
            List<Batch> items = getItems(primaryBatch);
            List<Batch> referenceItems = getItems(reference);
            if (items.isEmpty() || referenceItems.isEmpty()) {
                return null;
            }
            // Sorting by date also sorts by x, since x grows with the date. The line sets then
            // receive entries in ascending x order.
            Collections.sort(items, (lhs, rhs) -> lhs.getDate().compareTo(rhs.getDate()));
            Collections.sort(referenceItems, (lhs, rhs) -> lhs.getDate().compareTo(rhs.getDate()));

            LineData lineData = generateLineDataWithReference(context, primaryBatch, items, plotSpecsActive, reference, referenceItems, plotSpecsReference);
            // Deactivated points come only from the primary batch's children; the reference
            // contributes line sets alone.
            ScatterData scatterData = generateScatterData(context, primaryBatch, items, plotSpecsDeactivated);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(scatterData);
            // Point value labels are drawn in the sans-serif typeface.
            combinedData.setValueTypeface(Typeface.SANS_SERIF);

            return combinedData;
        }

        /**
         * Same as the reference variant, but without reference lines. It returns null when the
         * primary batch has no children to plot.
         */
        private static CombinedData generateLineScatterData(Context context, PrimaryBatch primaryBatch, PlotSpecs[] plotSpecsActive, PlotSpecs[] plotSpecsDeactivated) {
            List<Batch> items = getItems(primaryBatch);
            if (items.isEmpty()) {
                return null;
            }
            Collections.sort(items, (lhs, rhs) -> lhs.getDate().compareTo(rhs.getDate()));

            LineData lineData = generateLineData(context, primaryBatch, items, plotSpecsActive);
            ScatterData scatterData = generateScatterData(context, primaryBatch, items, plotSpecsDeactivated);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(scatterData);
            combinedData.setValueTypeface(Typeface.SANS_SERIF);

            return combinedData;
        }

        /**
         * Creates one line set per spec, in spec order, so set i corresponds to plotSpecs[i].
         * Batches that fail hasValueY are skipped, so a set can be empty.
         */
        private static LineData generateLineData(Context context, PrimaryBatch primaryBatch, List<Batch> items, PlotSpecs... plotSpecs) {
            final LineData linePlotData = new LineData();

            for (PlotSpecs plotSpecsSingle : plotSpecs) {
                ArrayList<Entry> yVals = new ArrayList<>();

                for (Batch batch : items) {
                    if (plotSpecsSingle.hasValueY(batch)) {
                        // The Batch is attached as entry data. The value formatters and the tap
                        // listener read it back from there.
                        yVals.add(new Entry(plotSpecsSingle.getValueX(batch, primaryBatch.fermentationStartDate), plotSpecsSingle.getValueY(batch), batch));
                    }
                }

                // Converts colour resource ids to colour values through the context's resources.
                final int colorPlot = context.getResources().getColor(plotSpecsSingle.colorPlot);
                final int colorText = context.getResources().getColor(plotSpecsSingle.colorText);
                final int colorHighlight = context.getResources().getColor(R.color.chart_highlight);
                LineDataSet set = new LineDataSet(yVals, plotSpecsSingle.getLabel(context));
                set.setColor(colorPlot);
                set.setLineWidth(2.5f);
                set.setCircleColor(colorPlot);
                set.setCircleRadius(5f);
                set.setFillColor(colorPlot);
                set.setMode(LineDataSet.Mode.LINEAR);
                set.setDrawValues(true);
                set.setValueTextSize(10f);
                set.setValueTextColor(colorText);

                // Uses the spec's formatter, which is either a viability-based one or a default
                // formatter with two decimals.
                set.setValueFormatter(plotSpecsSingle.valueFormatter);

                set.setHighlightEnabled(true);
                // Only a vertical highlight line is drawn, 2 pixels wide, in the shared highlight
                // colour.
                set.setDrawHorizontalHighlightIndicator(false);
                set.setDrawVerticalHighlightIndicator(true);
                set.setHighlightLineWidth(2f);
                set.setHighLightColor(colorHighlight);

                // Assigns the set to the left or right axis according to the spec, as described in
                // the trailing comment.
                set.setAxisDependency(plotSpecsSingle.yAxisDependency); // An axis dependency indicates to WHICH axis (left/right) the dataset belongs.

                linePlotData.addDataSet(set);
            }// end for each plotSpecs

            return linePlotData;
        }

        /**
         * Adds the active sets first and the reference sets after them. The active sets keep
         * indices 0 to n-1, which is the index selectPlot assumes.
         */
        private static LineData generateLineDataWithReference(Context context, PrimaryBatch primaryBatch, List<Batch> items, PlotSpecs[] plotSpecsActive, PrimaryBatch reference, List<Batch> referenceItems, PlotSpecs[] plotSpecsReference) {
            final LineData linePlotData = new LineData();

            for (PlotSpecs plotSpecsSingle : plotSpecsActive) {
                ArrayList<Entry> yVals = new ArrayList<>();

                for (Batch batch : items) {
                    if (plotSpecsSingle.hasValueY(batch)) {
                        yVals.add(new Entry(plotSpecsSingle.getValueX(batch, primaryBatch.fermentationStartDate), plotSpecsSingle.getValueY(batch), batch));
                    }
                }

                final int colorPlot = context.getResources().getColor(plotSpecsSingle.colorPlot);
                final int colorText = context.getResources().getColor(plotSpecsSingle.colorText);
                final int colorHighlight = context.getResources().getColor(R.color.chart_highlight);
                LineDataSet set = new LineDataSet(yVals, plotSpecsSingle.getLabel(context));
                set.setColor(colorPlot);
                set.setLineWidth(2.5f);
                set.setCircleColor(colorPlot);
                set.setCircleRadius(5f);
                set.setFillColor(colorPlot);
                set.setMode(LineDataSet.Mode.LINEAR);
                set.setDrawValues(true);
                set.setValueTextSize(10f);
                set.setValueTextColor(colorText);

                set.setValueFormatter(plotSpecsSingle.valueFormatter);

                set.setHighlightEnabled(true);
                set.setDrawHorizontalHighlightIndicator(false);
                set.setDrawVerticalHighlightIndicator(true);
                set.setHighlightLineWidth(2f);
                set.setHighLightColor(colorHighlight);

                set.setAxisDependency(plotSpecsSingle.yAxisDependency); // An axis dependency indicates to WHICH axis (left/right) the dataset belongs.

                linePlotData.addDataSet(set);
            }

            for (PlotSpecs plotSpecsSingle : plotSpecsReference) {
                ArrayList<Entry> yVals = new ArrayList<>();

                for (Batch batch : referenceItems) {
                    if (plotSpecsSingle.hasValueY(batch)) {
                        // Reference x values are measured from the reference batch's own
                        // fermentation start, so both curves line up by days elapsed and not by
                        // calendar date.
                        yVals.add(new Entry(plotSpecsSingle.getValueX(batch, reference.fermentationStartDate), plotSpecsSingle.getValueY(batch), batch));
                    }
                }

                final int colorPlot = context.getResources().getColor(plotSpecsSingle.colorPlot);
                LineDataSet set = new LineDataSet(yVals, plotSpecsSingle.getLabel(context));
                set.setColor(colorPlot);
                set.setLineWidth(2.5f);
                // Reference lines draw no value labels and cannot be highlighted, so taps and
                // selectPlot only ever select points of the primary batch.
                set.setDrawCircleHole(false);
                set.setCircleColor(colorPlot);
                set.setMode(LineDataSet.Mode.LINEAR);
                set.setDrawValues(false);

                set.setHighlightEnabled(false);

                set.setAxisDependency(plotSpecsSingle.yAxisDependency); // An axis dependency indicates to WHICH axis (left/right) the dataset belongs.

                linePlotData.addDataSet(set);
            }

            return linePlotData;
        }

        /**
         * Creates one scatter set per deactivated spec, with the same entry construction and spec
         * order as the line sets.
         */
        private static ScatterData generateScatterData(Context context, PrimaryBatch primaryBatch, List<Batch> items, PlotSpecs... plotSpecs) {
            final ScatterData scatterPlotData = new ScatterData();

            for (PlotSpecs plotSpecsSingle : plotSpecs) {
                final ArrayList<Entry> yVals = new ArrayList<>();

                for (Batch batch : items) {
                    if (plotSpecsSingle.hasValueY(batch)) {
                        yVals.add(new Entry(plotSpecsSingle.getValueX(batch, primaryBatch.fermentationStartDate), plotSpecsSingle.getValueY(batch), batch));
                    }
                }

                final int colorPlot = context.getResources().getColor(plotSpecsSingle.colorPlot);
                final int colorText = context.getResources().getColor(plotSpecsSingle.colorText);
                final int colorHighlight = context.getResources().getColor(R.color.chart_highlight);
                ScatterDataSet scatterDataSet = new ScatterDataSet(yVals, plotSpecsSingle.getLabel(context));

                scatterDataSet.setColor(colorPlot);
                // A circle with a hole radius of 3 filled in the plot colour renders as a solid
                // dot inside an 8-unit circle.
                scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                scatterDataSet.setScatterShapeHoleColor(colorPlot);
                scatterDataSet.setScatterShapeHoleRadius(3f);
                scatterDataSet.setScatterShapeSize(8f);
                scatterDataSet.setDrawValues(true);
                scatterDataSet.setValueTextSize(10f);
                scatterDataSet.setValueTextColor(colorText);

                scatterDataSet.setValueFormatter(plotSpecsSingle.valueFormatter);

                // Scatter points can be highlighted like active line points, with the same
                // vertical-only indicator.
                scatterDataSet.setHighlightEnabled(true);
                scatterDataSet.setDrawHorizontalHighlightIndicator(false);
                scatterDataSet.setDrawVerticalHighlightIndicator(true);
                scatterDataSet.setHighlightLineWidth(2f);
                scatterDataSet.setHighLightColor(colorHighlight);

                scatterDataSet.setAxisDependency(plotSpecsSingle.yAxisDependency); // An axis dependency indicates to WHICH axis (left/right) the dataset belongs.

                scatterPlotData.addDataSet(scatterDataSet);
            }

            return scatterPlotData;
        }

        /**
         * Interface between instance holding the data and the UI representation.<br />
         * <br />
         * Based on that data, the UI can be controlled and synchronized without revealing any details of the underlying data model.
         */
        public interface PlotNavigator {

            /**
             * Tells the UI whether a batch is drawn as an active line point or as a deactivated
             * scatter point.
             */
            boolean showAsActive(Batch batch);

            /**
             * Highlights the batch's point, or clears the highlight when given null.
             */
            void selectPlot(Batch batch);
        }

        /**
         * Defines a callback interface for plot selection and clicks.
         */
        public interface OnPlotClickListener {

            /**
             * Indicates that a plot has been selected.
             *
             * @param batch the selected {@link Batch}
             */
            void onPlotSelected(Batch batch);

            /**
             * Indicates that a plot has been clicked.
             *
             * @param batch the clicked {@link Batch}
             */
            void onPlotClicked(Batch batch);
        }

        /**
         * Class holding complete specifications for a plot, axis and highlights.
         */
        private static final class PlotSpecs {

            /**
             * Colour resource id for the line, circle or scatter shape.
             */
            private final int colorPlot;

            /**
             * Colour resource id for the value labels drawn next to points.
             */
            private final int colorText;

            /**
             * Decides which batches get a point and what y value that point has.
             */
            private final ValueYProvider valueYProvider;

            /**
             * The axis whose range the set is drawn against: left for both concentration measures,
             * right for viability.
             */
            private final YAxis.AxisDependency yAxisDependency;

            /**
             * String resource id for the set label and legend text. A value of 0 means no label.
             */
            private final int label;

            /**
             * Formats the value label drawn at each point.
             */
            private final ValueFormatter valueFormatter;

            /**
             * Stores 0 as the label, so getLabel returns null for this spec.
             */
            private PlotSpecs(int colorPlot, int colorText, YAxis.AxisDependency yAxisDependency, ValueYProvider valueYProvider) {
                this(colorPlot, colorText, yAxisDependency, 0, valueYProvider);
            }

            private PlotSpecs(int colorPlot, int colorText, YAxis.AxisDependency yAxisDependency, int label, ValueYProvider valueYProvider) {
                // Without an explicit formatter, values are labelled with two decimals.
                this(colorPlot, colorText, yAxisDependency, label, valueYProvider, new DefaultValueFormatter(2));
            }

            /**
             * For specs that have a formatter but no label. The label is stored as 0.
             */
            private PlotSpecs(int colorPlot, int colorText, YAxis.AxisDependency yAxisDependency, ValueYProvider valueYProvider, ValueFormatter valueFormatter) {
                this(colorPlot, colorText, yAxisDependency, 0, valueYProvider, valueFormatter);
            }

            private PlotSpecs(int colorPlot, int colorText, YAxis.AxisDependency yAxisDependency, int label, ValueYProvider valueYProvider, ValueFormatter valueFormatter) {
                this.valueYProvider = valueYProvider;

                this.colorPlot = colorPlot;
                this.colorText = colorText;
                this.yAxisDependency = yAxisDependency;
                this.label = label;
                this.valueFormatter = valueFormatter;
            }

            private float getValueX(Batch batch, Date fermentationStartDate) {
                // Elapsed time from fermentation start in fractional days. For a measurement 36
                // hours after the start, 129,600,000 ms divided by 86,400,000 ms gives 1.5. A
                // measurement dated before the start gets a negative x.
                return (float) (batch.getDate().getTime() - fermentationStartDate.getTime()) / (float) TimeUnit.DAYS.toMillis(1);
            }

            private float getValueY(Batch batch) {
                return valueYProvider.getValueY(batch);
            }

            private boolean hasValueY(Batch batch) {
                return valueYProvider.hasValueY(batch);
            }

            private String getLabel(Context context) {
                // A label id of 0 produces a null label instead of a resource lookup.
                return label == 0 ? null : context.getString(label);
            }

            /**
             * Helper interface to implement according to the type of data that shall be drawn for a specific Y axis value.
             */
            private interface ValueYProvider {

                /**
                 * Implement to return the value for Y axis for plot configured via this {@link PlotSpecs}.<br />
                 * Check {@link #hasValueY(Batch)} first when in doubt.
                 *
                 * @param batch the {@link Batch} that holds the data
                 * @return the Y axis value
                 */
                float getValueY(Batch batch);

                /**
                 * Implement to indicate whether a valid value for Y axis exists.
                 *
                 * @param batch the {@link Batch} that holds the data
                 * @return whether a value for Y axis exists
                 */
                boolean hasValueY(Batch batch);
            }
        }
    }

}
