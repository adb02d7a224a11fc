/*
 * Backs a primary batch detail screen through data binding. The constructor loads the primary
 * batch, its child batch lists and the batch with the latest warnings from the local database by
 * id. Getters marked @Bindable feed the views, while setters store chart toggles, call the network
 * layer and fire property-change notifications. updateUI rebuilds the tag, warning and
 * uncompleted-batch tables and redraws the chart, and the chart's selection callback is what sets
 * selectedBatch. updateUI uses the bound views, and several getters and handlers use context, so
 * binding and updateContext must happen before they run.
 */
package pelvitia.o_app_yeast.viewModels;

import android.text.TextUtils;
import android.view.View;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import com.activeandroid.query.Select;
import com.github.mikephil.charting.charts.CombinedChart;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.dialogs.SelectFavoriteDialogFragment;
import pelvitia.o_app_yeast.events.ToggleActivationFermentationBatchEvent;
import pelvitia.o_app_yeast.events.UpdateReferenceEvent;
import pelvitia.o_app_yeast.fragments.PrimaryChildrenPagerFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.WarningSeverity;
import pelvitia.o_app_yeast.network.models.handler.WarningTuple;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UiUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class PrimaryDetailsFragmentViewModel extends BaseObservable {

  private static final String TAG = "PrimaryDetailsFragVM";
  private static final String TAG_DIALOG_REFERENCE = "SelectReferenceDialog";

  protected long referencePrimaryBatchId;

  /**
   * Overwritten by getSelectedReference on every read; it is empty when no reference is set.
   */
  private String referencePrimaryBatchName;
  private Boolean isReferenceSelected;

  @Bindable
  public Boolean getIsReferenceSelected() {
    // Derived from the loaded batch rather than from the stored field: true only when its
    // reference id is non-null and non-empty, so calling the setter does not change what this
    // returns.
    return primaryBatch.referencePrimaryBatchId != null && !primaryBatch.referencePrimaryBatchId.isEmpty();
  }

  @Bindable
  public void setIsReferenceSelected(Boolean isReferenceSelected) {
    if (this.isReferenceSelected != isReferenceSelected) {
      this.isReferenceSelected = isReferenceSelected;
      // The arguments to notifyPropertyChanged are binding property ids. The same groups
      // are fired together in several methods, so keep them in step.
      notifyPropertyChanged(BR.isReferenceSelected);
      updateUI();
    }
  }

  @ParcelConstructor
  public PrimaryDetailsFragmentViewModel(long primaryBatchId) {
    this.primaryBatchId = primaryBatchId;
    // The lists and the warning batch are taken once here and are final, so onUpdateReferenceEvent
    // reloads primaryBatch without refreshing them.
    this.primaryBatch = PrimaryBatch.load(PrimaryBatch.class, primaryBatchId);
    this.listBatches = primaryBatch.childrenToDisplay();
    this.uncompletedListBatches = primaryBatch.uncompletedChildrenToDisplay();
    this.batchWithLatestWarnings = primaryBatch.getBatchWithLatestWarnings();
  }

  public void updateContext(BaseActivity context) {
    this.context = context;
  }

  public void updateUI() {
    UiUtils.UserTags.populateUserTagsTable(tableUserTags, primaryBatch);
    updateWarnings();
    updateUncompletedBatches();
    // With no selection, the chart animates and then picks the most recent active plot; with a
    // selection already made, it redraws without animation or reselection.
    updateChart(selectedBatch == null, selectedBatch == null);
  }

  public void updateUncompletedBatches() {
    Log.d(TAG, "uncompleted Batches " + uncompletedListBatches.size());
    // The table is cleared first, so an empty list leaves it blank rather than showing stale rows.
    tableUncompletedBatches.removeAllViews();
    if (uncompletedListBatches.isEmpty()) return;
    UiUtils.UncompletedBatches.populateUncompletedBatchesTable(tableUncompletedBatches, uncompletedListBatches, context);
  }

  private void updateWarnings() {
    // Visibility and frame colour are re-notified first, and the table is cleared even when
    // warnings end up hidden.
    notifyPropertyChanged(BR.shouldShowWarnings);
    notifyPropertyChanged(BR.warningsFrameColor);

    tableWarnings.removeAllViews();

    if (!getShouldShowWarnings()) return;

    if (batchWithLatestWarnings != null) {
      UiUtils.Warnings.populateWarningsTable(tableWarnings, batchWithLatestWarnings);
    }
  }

  public void onToggleActivationEvent(ToggleActivationFermentationBatchEvent event) {
    // An event for the selected batch updates the inline switch, progress and error views; an
    // error for any other batch is shown only as a toast.
    if (selectedBatch != null && selectedBatch.getId().equals(event.batchId)) {
      lastToggleActivationEvent = event;
      notifyPropertyChanged(BR.isSelectedBatchActive);
      notifyPropertyChanged(BR.switchVisibility);
      notifyPropertyChanged(BR.progressBatchVisibility);
      notifyPropertyChanged(BR.errorVisibility);
      if (event.isError()) {
        notifyPropertyChanged(BR.errorMessage);
      }
    } else if (event.isError()) {
      Toast.makeText(context, errorMessageFromToggleActivationEvent(event), Toast.LENGTH_SHORT).show();
    }

    // Every event redraws the chart and warnings without reselecting, so the current selection is
    // kept.
    updateChart(false, false);
    updateWarnings();
  }

  private void updateChart(boolean animate, boolean selectMostRecent) {
    Log.v(TAG, "updateChart(), animate = " + animate);

    // The returned navigator serves the previous and next buttons, and the listener passed here is
    // the only place selectedBatch is assigned.
    plotNavigator = UiUtils.ChartPlotter.setupAndPopulateChart(chart, primaryBatch, selectedBatch, animate, getIsConcActive(), getIsViabPercentActive(),
            getIsViabConcActive(), getIsReferenceActive(),
            new UiUtils.ChartPlotter.OnPlotClickListener() {
              @Override
              public void onPlotClicked(Batch batch) {
                openBatchResult(batch);
              }

              @Override
              public void onPlotSelected(Batch batch) {
                selectedBatch = batch;

                if (lastToggleActivationEvent != null && !Objects.equals(selectedBatch.getId(), lastToggleActivationEvent.batchId)) {
                  // the last activation event belongs to another batch, so it is no longer shown
                  lastToggleActivationEvent = null;
                  notifyPropertyChanged(BR.errorVisibility);
                }

                notifyPropertyChanged(BR.batchName);
                notifyPropertyChanged(BR.isSelectedBatchActive);
                notifyPropertyChanged(BR.switchVisibility);
                notifyPropertyChanged(BR.progressBatchVisibility);
              }
            });


    // Walks listBatches from the end and selects the last batch the navigator shows as active; if
    // none is active, nothing is selected. With [A active, B inactive, C inactive], A is chosen.
    if (selectMostRecent && !listBatches.isEmpty()) {
      ListIterator<Batch> iterator = listBatches.listIterator(listBatches.size());
      Batch batch;
      while (iterator.hasPrevious()) {
        batch = iterator.previous();
        if (plotNavigator.showAsActive(batch)) {
          plotNavigator.selectPlot(batch);
          break;
        }
      }
    }
  }

  private void openBatchResult(Batch batch) {
    Log.v(TAG, "openBatchResult(), Primary batch ID = " + primaryBatch.getId() + ", batch ID = " + batch.getId());
    // Posted to the chart's message queue, so the fragment change runs after the current callback
    // returns.
    chart.post(() -> context.changeFragment(PrimaryChildrenPagerFragment.createInstance(primaryBatch.getId(), batch.getId()), true));
  }

  // ---------------------------------- Getters and clicks

  public String getName() {
    // A null or empty name falls back to a formatted string built from the batch id.
    return TextUtils.isEmpty(primaryBatch.name) ? context.getString(R.string.fallbackPrimaryNameFormat, primaryBatch.getId()) : primaryBatch.name;
  }

  public long getFermentationStartDate() {
    return primaryBatch.fermentationStartDate.getTime();
  }

  public boolean getHasChartData() {
    return listBatches != null && !listBatches.isEmpty();
  }

  @Bindable
  public boolean getIsSelectedBatchActive() {
    return selectedBatch != null && selectedBatch.isActive();
  }

  public void setIsSelectedBatchActive(boolean newState) {
    // Acts only when a batch is selected and its state really changes; any earlier toggle error is
    // cleared before the switch, progress and error views are re-notified.
    if (selectedBatch != null && selectedBatch.isActive() != newState) {
      NetworkUtils.toggleWineReadingActivationState(selectedBatch);
      lastToggleActivationEvent = null;
      notifyPropertyChanged(BR.errorVisibility);
      notifyPropertyChanged(BR.isSelectedBatchActive);
      notifyPropertyChanged(BR.switchVisibility);
      notifyPropertyChanged(BR.progressBatchVisibility);
    }
  }

  @Bindable
  public boolean getIsConcActive() {
    return UserHelper.manager().isGraphConcVisible();
  }

  public void setIsConcActive(boolean newState) {
    // Each chart toggle is stored through UserHelper, where the matching getter reads it back; the
    // whole UI is redrawn only when the value changes.
    if (UserHelper.manager().isGraphConcVisible() != newState) {
      UserHelper.manager().putIsGraphConcVisible(newState);
      notifyPropertyChanged(BR.isConcActive);
      updateUI();
    }
  }

  @Bindable
  public boolean getIsViabPercentActive() {
    return UserHelper.manager().isGraphViabPercentVisible();
  }

  public void setIsViabPercentActive(boolean newState) {
    if (UserHelper.manager().isGraphViabPercentVisible() != newState) {
      UserHelper.manager().putIsGraphViabPercentVisible(newState);
      notifyPropertyChanged(BR.isViabPercentActive);
      updateUI();
    }
  }

  @Bindable
  public boolean getIsViabConcActive() {
    return UserHelper.manager().isGraphViabAsConcVisible();
  }

  public void setIsViabConcActive(boolean newState) {
    if (UserHelper.manager().isGraphViabAsConcVisible() != newState) {
      UserHelper.manager().putIsGraphViabAsConcVisible(newState);
      notifyPropertyChanged(BR.isViabConcActive);
      updateUI();
    }
  }

  @Bindable
  public boolean getIsReferenceActive() {
    return UserHelper.manager().isGraphReferenceVisible();
  }

  public void setIsReferenceActive(boolean newState) {
    if (UserHelper.manager().isGraphReferenceVisible() != newState) {
      UserHelper.manager().putIsGraphReferenceVisible(newState);
      notifyPropertyChanged(BR.isReferenceActive);
      updateUI();
    }
  }

  private List<PrimaryBatch> getFavoritesToDisplay() {
    // Offers the current user's favourite primary batches with a completed state as reference
    // candidates, newest first; rows with no creation time are left out.
    return new Select()
            .from(PrimaryBatch.class)
            .where("user == ?", TokenHelper.manager().getUserId())
            .where("created_at IS NOT NULL")
            .where("(state != 'ABORTED_BY_USER' OR state IS NULL)")
            .where("(state == 'FERMENTATION_COMPLETE' OR state == 'USER_FERMENTATION_COMPLETED' )")
            .where("is_favourite = ?", true)
            .orderBy("created_at DESC")
            .execute();
  }

  @Bindable
  public String getSelectedReference() {
    // A reference counts only when its id is non-null and non-empty; its name is then looked up in
    // the database.
    if (primaryBatch.referencePrimaryBatchId != null && !primaryBatch.referencePrimaryBatchId.isEmpty()) {
      PrimaryBatch result = primaryBatch.getReferencePrimaryFromDB();
      referencePrimaryBatchName = result.name;
    } else {
      referencePrimaryBatchName = "";
    }
    return referencePrimaryBatchName;
  }

  @Bindable
  public void setSelectedReference(String newReferenceName) {
    if (referencePrimaryBatchName != newReferenceName) {
      referencePrimaryBatchName = newReferenceName;
      notifyPropertyChanged(BR.selectedReference);
      updateUI();
    }
  }

  @Bindable
  public void setReference(View view) {
    // The dialog receives the favourites and the current reference id (null when none) and reports
    // back through favoriteDialogListener.
    String currentReferenceExternalId = primaryBatch.referencePrimaryBatchId != null ? primaryBatch.referencePrimaryBatchId : null;

    SelectFavoriteDialogFragment dialog = new SelectFavoriteDialogFragment(
            favoriteDialogListener, getFavoritesToDisplay(), currentReferenceExternalId);

    dialog.show(context.getSupportFragmentManager(), TAG_DIALOG_REFERENCE);
  }

  @Bindable
  public int getSwitchVisibility() {
    // GONE without chart data and INVISIBLE (space kept) without a selection. Otherwise this
    // switch shows for a batch not in UPLOADED state, and the progress bar below shows for one
    // that is, so the two swap in place.
    if (!getHasChartData()) return View.GONE;
    if (selectedBatch == null || selectedBatch.local_state == LocalState.UPLOADED)
      return View.INVISIBLE;
    return View.VISIBLE;
  }

  @Bindable
  public int getProgressBatchVisibility() {
    if (!getHasChartData()) return View.GONE;
    if (selectedBatch == null || selectedBatch.local_state != LocalState.UPLOADED)
      return View.INVISIBLE;
    return View.VISIBLE;
  }

  @Bindable
  public int getErrorVisibility() {
    if (!getHasChartData()) return View.GONE;
    // Shown only when a batch is selected and the last toggle event for it ended in error.
    if (selectedBatch == null || lastToggleActivationEvent == null || !lastToggleActivationEvent.isError())
      return View.INVISIBLE;
    return View.VISIBLE;
  }

  @Bindable
  public String getErrorMessage() {
    if (lastToggleActivationEvent == null || !lastToggleActivationEvent.isError()) return null;
    return context.getString(errorMessageFromToggleActivationEvent(lastToggleActivationEvent));
  }

  private int errorMessageFromToggleActivationEvent(ToggleActivationFermentationBatchEvent event) {
    // Maps error code 1 to the general message and 2 to the forbidden message; any other code
    // gives 0.
    switch (event.error) {
      case 1:
        return R.string.toggleActivationGeneralError;
      case 2:
        return R.string.toggleActivationForbiddenError;
      default:
        return 0;
    }
  }


  @Bindable
  public String getBatchName() {
    return selectedBatch != null ? selectedBatch.name : "";
  }

  @Bindable
  public boolean getShouldShowUncompletedBatches() {
    return !uncompletedListBatches.isEmpty();
  }

  @Bindable
  public boolean getShouldShowWarnings() {
    if (!UserHelper.manager().getWineWarningsEnabled()) return false;
    return batchWithLatestWarnings != null && batchWithLatestWarnings.hasWarnings();
  }

  @Bindable
  public int getWarningsFrameColor() {
    // Starts transparent. Any WARNING entry wins and stops the scan, while INFO entries only set
    // the info colour, so [INFO, WARNING, INFO] gives the warning colour.
    int color = android.R.color.transparent;

    if (batchWithLatestWarnings != null) {
      for (WarningTuple warningTuple : batchWithLatestWarnings.getWarnings()) {
        if (warningTuple.severity == WarningSeverity.INFO) {
          color = R.color.info;
        } else if (warningTuple.severity == WarningSeverity.WARNING) {
          color = R.color.warning;
          break;
        }
      }
    }
    return context.getResources().getColor(color);
  }

  public void clickedBatchName(View view) {
    if (selectedBatch != null) {
      openBatchResult(selectedBatch);
    }
  }

  public void clickedPreviousPlot(View view) {
    if (listBatches.isEmpty())
      return;
    int size = listBatches.size();
    if (selectedBatch == null) {
      // With no selection, previous starts from the last batch and next from the first.
      plotNavigator.selectPlot(listBatches.get(size - 1));
    } else {
      // Adding size before the modulo keeps the index non-negative: from index 0 of 4 it gives
      // (0-1+4)%4 = 3. With a single batch the result is the selected batch itself, and nothing
      // happens.
      Batch newBatch = listBatches.get((listBatches.indexOf(selectedBatch) - 1 + size) % size);
      if (newBatch == selectedBatch)
        return;
      plotNavigator.selectPlot(newBatch);
    }
  }

  public void clickedNextPlot(View view) {
    if (listBatches.isEmpty())
      return;
    if (selectedBatch == null) {
      plotNavigator.selectPlot(listBatches.get(0));
    } else {
      int size = listBatches.size();
      // (i+1)%size wraps the last index back to the first, so index 3 of 4 gives 0.
      Batch newBatch = listBatches.get((listBatches.indexOf(selectedBatch) + 1) % size);
      if (newBatch == selectedBatch)
        return;
      plotNavigator.selectPlot(newBatch);
    }
  }

  public boolean isPrimaryFinalized() {
    return primaryBatch.state == State.FERMENTATION_COMPLETE;
  }

  public void onUpdateReferenceEvent(UpdateReferenceEvent event) {
    if (event.isError()) {
      Toast.makeText(context, errorMessageFromUpdateReferenceEvent(event), Toast.LENGTH_SHORT).show();
    }

    // Reloaded so the new reference id and local state are seen; the child lists and warning batch
    // are not reloaded.
    primaryBatch = PrimaryBatch.load(PrimaryBatch.class, primaryBatchId);

    notifyPropertyChanged(BR.isReferenceSelected);
    notifyPropertyChanged(BR.selectedReference);
    notifyPropertyChanged(BR.progressPrimaryVisibility);
    updateUI();
  }

  private int errorMessageFromUpdateReferenceEvent(UpdateReferenceEvent event) {
    switch (event.error) {
      case 1:
        return R.string.setReferenceBatchEditError;
      default:
        return 0;
    }
  }

  @Bindable
  public int getProgressPrimaryVisibility() {
    Log.d(TAG, "progress visibility " + primaryBatch.localState + " " + primaryBatch.state);
    // Visible only while the batch reports a reference update in progress, and INVISIBLE otherwise
    // so the layout keeps its space.
    return primaryBatch != null && primaryBatch.isUpdatingReference() ? View.VISIBLE : View.INVISIBLE;
  }

  // region Widgets

  @BindView(R.id.chart)
  @Transient
  protected CombinedChart chart;

  @BindView(R.id.tableUserTags)
  @Transient
  protected TableLayout tableUserTags;

  @BindView(R.id.tableWarnings)
  @Transient
  protected TableLayout tableWarnings;

  @BindView(R.id.tableUncompletedBatches)
  @Transient
  protected TableLayout tableUncompletedBatches;

  // endregion

  // region Properties

  protected final long primaryBatchId;

  /**
   * Used for strings, resources, toasts and fragment navigation; it is set only through
   * updateContext.
   */
  @Transient
  private BaseActivity context;
  @Transient
  private PrimaryBatch primaryBatch;
  @Transient
  private final List<Batch> listBatches;
  @Transient
  private final List<Batch> uncompletedListBatches;
  @Transient
  private final Batch batchWithLatestWarnings;
  @Transient
  private Batch selectedBatch;

  /**
   * Most recent toggle event for the selected batch, which drives the error views; it is cleared
   * when the selection moves to another batch or a new toggle starts.
   */
  @Transient
  private ToggleActivationFermentationBatchEvent lastToggleActivationEvent;
  /**
   * Assigned on every updateChart call; the previous and next clicks use it.
   */
  @Transient
  private UiUtils.ChartPlotter.PlotNavigator plotNavigator;

  @Transient
  private final SelectFavoriteDialogFragment.SelectFavoriteDialogListener favoriteDialogListener = new SelectFavoriteDialogFragment.SelectFavoriteDialogListener() {
    @Override
    public void onUpdate(PrimaryBatch newReference) {
      // The batch is saved as CHANGING_REFERENCE before the request, so the progress view shows
      // until onUpdateReferenceEvent reloads the batch.
      primaryBatch.localState = LocalState.CHANGING_REFERENCE;
      primaryBatch.save();
      notifyPropertyChanged(BR.progressPrimaryVisibility);

      NetworkUtils.updatePrimaryBatchReference(primaryBatch, newReference.externalId);
    }

    @Override
    public void onCancel() {
      // Cancel follows the same steps but sends an empty external id.
      primaryBatch.localState = LocalState.CHANGING_REFERENCE;
      primaryBatch.save();
      notifyPropertyChanged(BR.progressPrimaryVisibility);

      NetworkUtils.updatePrimaryBatchReference(primaryBatch, "");
    }
  };

  // endregion

}
