/*
 * Turns an Android layout resource id plus the tag on an inflated root view into the matching
 * ViewDataBinding, and maps binding property ids back to their names. getDataBinder first converts
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant, then compares the
 * view's tag string to choose between the default and sw600dp binding classes. getLayoutId goes
 * the other way, from a tag string to a resource id, through InnerLayoutIdLookup. All lookup
 * tables are static, filled once in static initializers and shared by every instance.
 * collectDependencies hands back the base adapters mapper so it is consulted alongside this one.
 */
package pelvitia.o_app_yeast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pelvitia.o_app_yeast.databinding.ActivitySplashscreenBindingImpl;
import pelvitia.o_app_yeast.databinding.ActivitySplashscreenBindingSw600dpImpl;
import pelvitia.o_app_yeast.databinding.BatchResultBinderImpl;
import pelvitia.o_app_yeast.databinding.CalculatorBinderImpl;
import pelvitia.o_app_yeast.databinding.CamFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.CamFragmentBinderSw600dpImpl;
import pelvitia.o_app_yeast.databinding.ChamberDialogFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.CreatePrimaryBinderImpl;
import pelvitia.o_app_yeast.databinding.DetectionsEditorFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.EditBatchDialogBinderImpl;
import pelvitia.o_app_yeast.databinding.HomeFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.HowToDilutionDialogFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.ImagePopUpCounterFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.ImagePopUpCounterFragmentBinderSw600dpImpl;
import pelvitia.o_app_yeast.databinding.ImagePopUpFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.ImagePopUpFragmentBinderSw600dpImpl;
import pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBindingImpl;
import pelvitia.o_app_yeast.databinding.LayoutListviewBatchActivityDateItemBindingImpl;
import pelvitia.o_app_yeast.databinding.LayoutResultsBlockBindingImpl;
import pelvitia.o_app_yeast.databinding.ListItemBatchBinderImpl;
import pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl;
import pelvitia.o_app_yeast.databinding.ListPrimaryBatchesFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.ListSingleBatchesFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.MeasurementsDialogBinderImpl;
import pelvitia.o_app_yeast.databinding.PrimaryDetailsBinderImpl;
import pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl;
import pelvitia.o_app_yeast.databinding.SelectFavoriteFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.TableRowUncompletedBatchesDataBinderImpl;
import pelvitia.o_app_yeast.databinding.TableRowUserTagBinderImpl;
import pelvitia.o_app_yeast.databinding.TableRowWarningDataBinderImpl;
import pelvitia.o_app_yeast.databinding.TextInputUserTagBinderImpl;
import pelvitia.o_app_yeast.databinding.USBCamFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.UnitsDialogFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.WaitFragmentBinderImpl;
import pelvitia.o_app_yeast.databinding.WaitFragmentBinderSw600dpImpl;

/**
 * Data binding mapper for this app's layouts: the switch in getDataBinder is where each layout is
 * paired with its binding class, and the two static tables must stay consistent with it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 31 and none is 0, because SparseIntArray.get returns
   * 0 for a missing key; getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 1;

  private static final int LAYOUT_DIALOGCHAMBER = 2;

  private static final int LAYOUT_DIALOGEDITBATCH = 3;

  private static final int LAYOUT_DIALOGFAVORITES = 4;

  private static final int LAYOUT_DIALOGHOWTODILUTION = 5;

  private static final int LAYOUT_DIALOGMEASUREMENTS = 6;

  private static final int LAYOUT_DIALOGUNITS = 7;

  private static final int LAYOUT_FRAGMENTBATCHDETAILS = 8;

  private static final int LAYOUT_FRAGMENTBATCHRESULT = 9;

  private static final int LAYOUT_FRAGMENTCALCULATOR = 10;

  private static final int LAYOUT_FRAGMENTCAM = 11;

  private static final int LAYOUT_FRAGMENTCREATEPRIMARY = 12;

  private static final int LAYOUT_FRAGMENTDETECTIONSEDITOR = 13;

  private static final int LAYOUT_FRAGMENTHISTORY = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTIMAGECOUNTER = 16;

  private static final int LAYOUT_FRAGMENTIMAGEPOPUP = 17;

  private static final int LAYOUT_FRAGMENTLISTPRIMARYBATCHES = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTPRIMARYDETAILS = 20;

  private static final int LAYOUT_FRAGMENTUSBCAM = 21;

  private static final int LAYOUT_FRAGMENTWAIT = 22;

  private static final int LAYOUT_LAYOUTDILUTIONINPARTS = 23;

  private static final int LAYOUT_LAYOUTLISTVIEWBATCHACTIVITYDATEITEM = 24;

  private static final int LAYOUT_LAYOUTLISTVIEWBATCHITEM = 25;

  private static final int LAYOUT_LAYOUTLISTVIEWPRIMARYBATCHITEM = 26;

  private static final int LAYOUT_LAYOUTRESULTSBLOCK = 27;

  private static final int LAYOUT_TABLEROWUNCOMPLETEDBATCH = 28;

  private static final int LAYOUT_TABLEROWUSERTAG = 29;

  private static final int LAYOUT_TABLEROWWARNING = 30;

  private static final int LAYOUT_TEXTINPUTUSERTAG = 31;

  /**
   * Keys are R.layout resource ids, which are large, scattered ints, so a sparse array is used
   * instead of a plain array; values are the constants 1 to 31. Capacity 31 equals the number of
   * entries put below, so it never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each layout needs exactly one entry here and one case in the switch; a layout with a case
    // but no entry gets 0 from the lookup and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.dialog_chamber, LAYOUT_DIALOGCHAMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.dialog_edit_batch, LAYOUT_DIALOGEDITBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.dialog_favorites, LAYOUT_DIALOGFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.dialog_how_to_dilution, LAYOUT_DIALOGHOWTODILUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.dialog_measurements, LAYOUT_DIALOGMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.dialog_units, LAYOUT_DIALOGUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_batchdetails, LAYOUT_FRAGMENTBATCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_batchresult, LAYOUT_FRAGMENTBATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_calculator, LAYOUT_FRAGMENTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_cam, LAYOUT_FRAGMENTCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_createprimary, LAYOUT_FRAGMENTCREATEPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_detections_editor, LAYOUT_FRAGMENTDETECTIONSEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_image_counter, LAYOUT_FRAGMENTIMAGECOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_image_popup, LAYOUT_FRAGMENTIMAGEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_list_primary_batches, LAYOUT_FRAGMENTLISTPRIMARYBATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_primary_details, LAYOUT_FRAGMENTPRIMARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_usbcam, LAYOUT_FRAGMENTUSBCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.fragment_wait, LAYOUT_FRAGMENTWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.layout_dilution_in_parts, LAYOUT_LAYOUTDILUTIONINPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.layout_listview_batch_activity_date_item, LAYOUT_LAYOUTLISTVIEWBATCHACTIVITYDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.layout_listview_batch_item, LAYOUT_LAYOUTLISTVIEWBATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.layout_listview_primary_batch_item, LAYOUT_LAYOUTLISTVIEWPRIMARYBATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.layout_results_block, LAYOUT_LAYOUTRESULTSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.tablerow_uncompleted_batch, LAYOUT_TABLEROWUNCOMPLETEDBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.tablerow_user_tag, LAYOUT_TABLEROWUSERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.tablerow_warning, LAYOUT_TABLEROWWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pelvitia.o_app_yeast.R.layout.textinput_user_tag, LAYOUT_TEXTINPUTUSERTAG);
  }

  /**
   * Picks the binding class in two steps: resource id to local constant, then tag string to
   * variant. Example: R.layout.fragment_cam maps to 11 (LAYOUT_FRAGMENTCAM), and a root tag of
   * "layout-sw600dp/fragment_cam_0" then yields CamFragmentBinderSw600dpImpl, while
   * "layout/fragment_cam_0" yields CamFragmentBinderImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id not in the table reads as 0, skips the whole block and ends in the null at the bottom
    // without touching the view or its tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, because only it tells the variants apart; a null
      // tag throws RuntimeException instead of returning null, so a known layout without a tag
      // fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares the tag by calling equals on the string literal, so a tag that is not
        // a String, or a String naming some other layout, matches nothing and reaches the
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          // The sw600dp check comes first in this case, but the order of the two checks has no
          // effect because a tag can equal only one of the literals.
          if("layout-sw600dp/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingSw600dpImpl(component, view);
          }
          if("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          // The message carries the received tag, which is the first thing to check when a layout
          // file and this mapper disagree on naming.
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        // Layouts with a single variant accept exactly one tag, the "layout/" form ending in "_0";
        // any sw600dp tag for them is rejected.
        case  LAYOUT_DIALOGCHAMBER: {
          if("layout/dialog_chamber_0".equals(tag)) {
            return new ChamberDialogFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chamber is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITBATCH: {
          if("layout/dialog_edit_batch_0".equals(tag)) {
            return new EditBatchDialogBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVORITES: {
          if("layout/dialog_favorites_0".equals(tag)) {
            // The binding class name need not echo the layout name: dialog_favorites is bound by
            // SelectFavoriteFragmentBinderImpl, so renaming either side means updating this
            // pairing by hand.
            return new SelectFavoriteFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOWTODILUTION: {
          if("layout/dialog_how_to_dilution_0".equals(tag)) {
            return new HowToDilutionDialogFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_how_to_dilution is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEASUREMENTS: {
          if("layout/dialog_measurements_0".equals(tag)) {
            return new MeasurementsDialogBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNITS: {
          if("layout/dialog_units_0".equals(tag)) {
            return new UnitsDialogFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_units is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHDETAILS: {
          if("layout/fragment_batchdetails_0".equals(tag)) {
            // fragment_batchdetails is bound by SampleDetailsBinderImpl, not by a class named
            // after batch details.
            return new SampleDetailsBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batchdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHRESULT: {
          if("layout/fragment_batchresult_0".equals(tag)) {
            return new BatchResultBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batchresult is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALCULATOR: {
          if("layout/fragment_calculator_0".equals(tag)) {
            return new CalculatorBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calculator is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the sw600dp one, the reverse of the splash screen
        // case; both orders give the same result since the two strings differ.
        case  LAYOUT_FRAGMENTCAM: {
          if("layout/fragment_cam_0".equals(tag)) {
            return new CamFragmentBinderImpl(component, view);
          }
          if("layout-sw600dp/fragment_cam_0".equals(tag)) {
            return new CamFragmentBinderSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPRIMARY: {
          if("layout/fragment_createprimary_0".equals(tag)) {
            return new CreatePrimaryBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_createprimary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETECTIONSEDITOR: {
          if("layout/fragment_detections_editor_0".equals(tag)) {
            return new DetectionsEditorFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detections_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            // fragment_history is bound by ListSingleBatchesFragmentBinderImpl.
            return new ListSingleBatchesFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // One of the five layouts that has both a default and an sw600dp binding; the others are
        // activity_splashscreen, fragment_cam, fragment_image_popup and fragment_wait.
        case  LAYOUT_FRAGMENTIMAGECOUNTER: {
          if("layout-sw600dp/fragment_image_counter_0".equals(tag)) {
            return new ImagePopUpCounterFragmentBinderSw600dpImpl(component, view);
          }
          if("layout/fragment_image_counter_0".equals(tag)) {
            return new ImagePopUpCounterFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEPOPUP: {
          if("layout/fragment_image_popup_0".equals(tag)) {
            return new ImagePopUpFragmentBinderImpl(component, view);
          }
          if("layout-sw600dp/fragment_image_popup_0".equals(tag)) {
            return new ImagePopUpFragmentBinderSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTPRIMARYBATCHES: {
          if("layout/fragment_list_primary_batches_0".equals(tag)) {
            return new ListPrimaryBatchesFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_primary_batches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new LoginFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIMARYDETAILS: {
          if("layout/fragment_primary_details_0".equals(tag)) {
            return new PrimaryDetailsBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_primary_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSBCAM: {
          if("layout/fragment_usbcam_0".equals(tag)) {
            return new USBCamFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usbcam is invalid. Received: " + tag);
        }
        // The sw600dp tag is tested first, then the default; a tag for either form of
        // fragment_wait returns the binding class built for that form.
        case  LAYOUT_FRAGMENTWAIT: {
          if("layout-sw600dp/fragment_wait_0".equals(tag)) {
            return new WaitFragmentBinderSw600dpImpl(component, view);
          }
          if("layout/fragment_wait_0".equals(tag)) {
            return new WaitFragmentBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDILUTIONINPARTS: {
          if("layout/layout_dilution_in_parts_0".equals(tag)) {
            return new LayoutDilutionInPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dilution_in_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWBATCHACTIVITYDATEITEM: {
          if("layout/layout_listview_batch_activity_date_item_0".equals(tag)) {
            return new LayoutListviewBatchActivityDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_listview_batch_activity_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWBATCHITEM: {
          if("layout/layout_listview_batch_item_0".equals(tag)) {
            return new ListItemBatchBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_listview_batch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWPRIMARYBATCHITEM: {
          if("layout/layout_listview_primary_batch_item_0".equals(tag)) {
            return new ListItemPrimaryBatchBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_listview_primary_batch_item is invalid. Received: " + tag);
        }
        // Shared sub-layouts such as this results block go through the same id and tag check as
        // full screens.
        case  LAYOUT_LAYOUTRESULTSBLOCK: {
          if("layout/layout_results_block_0".equals(tag)) {
            return new LayoutResultsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_results_block is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEROWUNCOMPLETEDBATCH: {
          if("layout/tablerow_uncompleted_batch_0".equals(tag)) {
            return new TableRowUncompletedBatchesDataBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablerow_uncompleted_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEROWUSERTAG: {
          if("layout/tablerow_user_tag_0".equals(tag)) {
            return new TableRowUserTagBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablerow_user_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEROWWARNING: {
          if("layout/tablerow_warning_0".equals(tag)) {
            return new TableRowWarningDataBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablerow_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTINPUTUSERTAG: {
          if("layout/textinput_user_tag_0".equals(tag)) {
            return new TextInputUserTagBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textinput_user_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper; every known id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root form: it checks only that the first view carries a tag for a known layout and
   * otherwise returns null on every path, so no binding is built here for any layout of this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns early, which keeps the views[0] read below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view form, so an unknown id again means no tag check at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout resource id, 0 when the tag is null or unknown.
   * Both "layout/fragment_wait_0" and "layout-sw600dp/fragment_wait_0" give
   * R.layout.fragment_wait, so the variant is dropped here and getDataBinder recovers it from the
   * tag again.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class and fills its
    // map, so the cost is paid on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for an id from 0 to 99; SparseArray.get gives null for any other id,
   * and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds exactly one mapper, the base adapters one, so ids and layouts defined there are
   * reachable through this mapper's dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on every call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table, initialized on first use by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 99 without gaps, 100 entries in all, which matches the capacity given
     * here, so the array never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(100);

    static {
      // Id 0 maps to "_all"; the rest map each id to one property name, and a name is looked up
      // only by its exact id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityDateViewModel");
      sKeys.put(2, "adding");
      sKeys.put(3, "batchName");
      sKeys.put(4, "bigDistanceBetweenCircles");
      sKeys.put(5, "bitmap");
      sKeys.put(6, "budOnClick");
      sKeys.put(7, "buttonContinueExistingFermentationEnabled");
      sKeys.put(8, "buttonSingleMeasurementEnabled");
      sKeys.put(9, "buttonStartNewFermentationEnabled");
      sKeys.put(10, "calcBtnOnClick");
      sKeys.put(11, "calculationMethod");
      sKeys.put(12, "canChangeClass");
      sKeys.put(13, "chamberHeightText");
      sKeys.put(14, "chamberSquareSizeText");
      sKeys.put(15, "commentText");
      sKeys.put(16, "concBrettButtonEnabled");
      sKeys.put(17, "concButtonEnabled");
      sKeys.put(18, "concViabButtonEnabled");
      sKeys.put(19, "date");
      sKeys.put(20, "detectionClass");
      sKeys.put(21, "detectionSelected");
      sKeys.put(22, "dilutionInPartsViewModel");
      sKeys.put(23, "editing");
      sKeys.put(24, "errorMessage");
      sKeys.put(25, "errorVisibility");
      sKeys.put(26, "extraVisible");
      sKeys.put(27, "fermentationStartDate");
      sKeys.put(28, "finishedLoading");
      sKeys.put(29, "gravityUnit");
      sKeys.put(30, "gravityUnitText");
      sKeys.put(31, "hasBud");
      sKeys.put(32, "hasChanged");
      sKeys.put(33, "hasDetections");
      sKeys.put(34, "historyButtonEnabled");
      sKeys.put(35, "isAliveCellsActive");
      sKeys.put(36, "isCalculable");
      sKeys.put(37, "isConcActive");
      sKeys.put(38, "isDeadCellsActive");
      sKeys.put(39, "isEditable");
      sKeys.put(40, "isFavorite");
      sKeys.put(41, "isFinishedLoading");
      sKeys.put(42, "isInfoVisible");
      sKeys.put(43, "isLowViability");
      sKeys.put(44, "isReferenceActive");
      sKeys.put(45, "isReferenceSelected");
      sKeys.put(46, "isSelectedBatchActive");
      sKeys.put(47, "isSyncerBtn");
      sKeys.put(48, "isViabConcActive");
      sKeys.put(49, "isViabPercentActive");
      sKeys.put(50, "isViabilityBelow90");
      sKeys.put(51, "manualButtonEnabled");
      sKeys.put(52, "method");
      sKeys.put(53, "mode");
      sKeys.put(54, "nameText");
      sKeys.put(55, "nextFocusForward");
      sKeys.put(56, "partsColorText");
      sKeys.put(57, "partsDilSampleText");
      sKeys.put(58, "partsSampleText");
      sKeys.put(59, "partsWaterText");
      sKeys.put(60, "pitchCalculationMethod");
      sKeys.put(61, "progressBatchVisibility");
      sKeys.put(62, "progressPrimaryVisibility");
      sKeys.put(63, "progressVisibility");
      sKeys.put(64, "reference");
      sKeys.put(65, "sampleNameText");
      sKeys.put(66, "savingError");
      sKeys.put(67, "seekBarAlpha");
      sKeys.put(68, "seekBarHeight");
      sKeys.put(69, "seekBarMax");
      sKeys.put(70, "seekBarProgress");
      sKeys.put(71, "seekBarWidth");
      sKeys.put(72, "seekBarX");
      sKeys.put(73, "seekBarXMax");
      sKeys.put(74, "seekBarY");
      sKeys.put(75, "seekBarYMax");
      sKeys.put(76, "selectedReference");
      sKeys.put(77, "shouldShowUncompletedBatches");
      sKeys.put(78, "shouldShowWarnings");
      sKeys.put(79, "showTagLayout");
      sKeys.put(80, "stain");
      sKeys.put(81, "switchVisibility");
      sKeys.put(82, "tagText");
      // "viewModel" is a single shared name, so any layout variable with that name resolves to id
      // 91 here.
      sKeys.put(83, "textBud");
      sKeys.put(84, "textConcentration");
      sKeys.put(85, "textOther");
      sKeys.put(86, "textViability");
      sKeys.put(87, "time");
      sKeys.put(88, "userDefinedHeight");
      sKeys.put(89, "viabBelow90OnClick");
      sKeys.put(90, "viabBelow95OnClick");
      sKeys.put(91, "viewModel");
      sKeys.put(92, "visibility");
      sKeys.put(93, "visibleHeight");
      sKeys.put(94, "visibleSquareSize");
      sKeys.put(95, "volumeWortUnit");
      sKeys.put(96, "volumeWortUnitText");
      sKeys.put(97, "volumeYeastUnit");
      sKeys.put(98, "volumeYeastUnitText");
      // 99 is the highest id; an id of 100 or more has no entry and comes back as null.
      sKeys.put(99, "warningsFrameColor");
    }
  }

  /**
   * Holder for the tag-to-resource-id map, initialized on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 36 entries: 31 layouts, with five of them listed twice for their sw600dp form. HashMap
     * rounds capacity 36 up to a table of 64 with a resize threshold of 48, so filling it never
     * triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Keys must equal, character for character, the literals compared in getDataBinder; a key
      // present here but spelled differently in the switch would give a valid layout id and then
      // an IllegalArgumentException.
      sKeys.put("layout-sw600dp/activity_splashscreen_0", pelvitia.o_app_yeast.R.layout.activity_splashscreen);
      sKeys.put("layout/activity_splashscreen_0", pelvitia.o_app_yeast.R.layout.activity_splashscreen);
      sKeys.put("layout/dialog_chamber_0", pelvitia.o_app_yeast.R.layout.dialog_chamber);
      sKeys.put("layout/dialog_edit_batch_0", pelvitia.o_app_yeast.R.layout.dialog_edit_batch);
      sKeys.put("layout/dialog_favorites_0", pelvitia.o_app_yeast.R.layout.dialog_favorites);
      sKeys.put("layout/dialog_how_to_dilution_0", pelvitia.o_app_yeast.R.layout.dialog_how_to_dilution);
      sKeys.put("layout/dialog_measurements_0", pelvitia.o_app_yeast.R.layout.dialog_measurements);
      sKeys.put("layout/dialog_units_0", pelvitia.o_app_yeast.R.layout.dialog_units);
      sKeys.put("layout/fragment_batchdetails_0", pelvitia.o_app_yeast.R.layout.fragment_batchdetails);
      sKeys.put("layout/fragment_batchresult_0", pelvitia.o_app_yeast.R.layout.fragment_batchresult);
      sKeys.put("layout/fragment_calculator_0", pelvitia.o_app_yeast.R.layout.fragment_calculator);
      sKeys.put("layout/fragment_cam_0", pelvitia.o_app_yeast.R.layout.fragment_cam);
      // Both fragment_cam tags map to the same resource id; only the tag string itself keeps the
      // two variants apart.
      sKeys.put("layout-sw600dp/fragment_cam_0", pelvitia.o_app_yeast.R.layout.fragment_cam);
      sKeys.put("layout/fragment_createprimary_0", pelvitia.o_app_yeast.R.layout.fragment_createprimary);
      sKeys.put("layout/fragment_detections_editor_0", pelvitia.o_app_yeast.R.layout.fragment_detections_editor);
      sKeys.put("layout/fragment_history_0", pelvitia.o_app_yeast.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", pelvitia.o_app_yeast.R.layout.fragment_home);
      sKeys.put("layout-sw600dp/fragment_image_counter_0", pelvitia.o_app_yeast.R.layout.fragment_image_counter);
      sKeys.put("layout/fragment_image_counter_0", pelvitia.o_app_yeast.R.layout.fragment_image_counter);
      sKeys.put("layout/fragment_image_popup_0", pelvitia.o_app_yeast.R.layout.fragment_image_popup);
      sKeys.put("layout-sw600dp/fragment_image_popup_0", pelvitia.o_app_yeast.R.layout.fragment_image_popup);
      sKeys.put("layout/fragment_list_primary_batches_0", pelvitia.o_app_yeast.R.layout.fragment_list_primary_batches);
      sKeys.put("layout/fragment_login_0", pelvitia.o_app_yeast.R.layout.fragment_login);
      sKeys.put("layout/fragment_primary_details_0", pelvitia.o_app_yeast.R.layout.fragment_primary_details);
      sKeys.put("layout/fragment_usbcam_0", pelvitia.o_app_yeast.R.layout.fragment_usbcam);
      sKeys.put("layout-sw600dp/fragment_wait_0", pelvitia.o_app_yeast.R.layout.fragment_wait);
      sKeys.put("layout/fragment_wait_0", pelvitia.o_app_yeast.R.layout.fragment_wait);
      sKeys.put("layout/layout_dilution_in_parts_0", pelvitia.o_app_yeast.R.layout.layout_dilution_in_parts);
      sKeys.put("layout/layout_listview_batch_activity_date_item_0", pelvitia.o_app_yeast.R.layout.layout_listview_batch_activity_date_item);
      sKeys.put("layout/layout_listview_batch_item_0", pelvitia.o_app_yeast.R.layout.layout_listview_batch_item);
      sKeys.put("layout/layout_listview_primary_batch_item_0", pelvitia.o_app_yeast.R.layout.layout_listview_primary_batch_item);
      sKeys.put("layout/layout_results_block_0", pelvitia.o_app_yeast.R.layout.layout_results_block);
      sKeys.put("layout/tablerow_uncompleted_batch_0", pelvitia.o_app_yeast.R.layout.tablerow_uncompleted_batch);
      sKeys.put("layout/tablerow_user_tag_0", pelvitia.o_app_yeast.R.layout.tablerow_user_tag);
      sKeys.put("layout/tablerow_warning_0", pelvitia.o_app_yeast.R.layout.tablerow_warning);
      // Last of the 36 keys; a layout added to the switch without a key here makes getLayoutId
      // return 0 for its tag.
      sKeys.put("layout/textinput_user_tag_0", pelvitia.o_app_yeast.R.layout.textinput_user_tag);
    }
  }
}
