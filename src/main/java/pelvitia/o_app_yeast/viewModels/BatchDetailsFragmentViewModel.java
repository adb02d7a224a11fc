/*
 * View model for a batch details screen, bound through data binding. It loads the Batch by id and
 * collects the sample name, comment, dilution parts, measurement date and time, and key:value
 * tags. updateUI shows one row per task image once every image cut is done, polling once a second
 * until then. clickedFinalizeBatch validates the dilution parts, and finalizeBatch writes
 * everything into the batch, saves it, pushes it to the network and switches to WaitFragment.
 * Fields not marked @Transient survive parcelling. updateContext and view binding must happen
 * before any UI method, because context and the bound views start out null.
 */
package pelvitia.o_app_yeast.viewModels;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import com.cunoraz.tagview.TagView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.dialogs.DatePickerDialogFragment;
import pelvitia.o_app_yeast.dialogs.HowToDilutionDialogFragment;
import pelvitia.o_app_yeast.dialogs.TimePickerDialogFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Tag;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.AddTagsBatchBackendTask;
import pelvitia.o_app_yeast.ui.bitmap.BitmapHelper;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPostProcessor;
import pelvitia.o_app_yeast.ui.bitmap.BitmapRotator;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.DeviceDimensionsHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class BatchDetailsFragmentViewModel extends BaseObservable  {
    private static final String TAG = "ViewModelFragmentSample";
    private static final int MSG_RETRY = 1;
    private static final int IMAGE_WIDTH = 800;
    private static final int IMAGE_HEIGHT = 1040;
    private static final String TAG_DIALOG_HOW_TO_DILUTION =  "how_to_dilution_dialog";
    private static final String TAG_DIALOG_MEASUREMENT_TAKEN_DATE_PICKER = "measurement_taken_date_picker";
    private static final String TAG_DIALOG_MEASUREMENT_TAKEN_TIME_PICKER = "measurement_taken_time_picker";

    /**
     * These bound views are not parcelled and stay null until bound. updateUI, the handler and all
     * tag methods dereference them.
     */
    @Transient  @BindView(R.id.linear) protected LinearLayout layout;
    @Transient @BindView(R.id.autoCompleteTextView) AutoCompleteTextView tvTag;
    @Transient @BindView(R.id.tag_group) TagView tag_group;
    @Transient @BindView(R.id.etLabel) EditText etLabel;

    // tags
    boolean showTagLayout;

    /**
     * The only constructor argument, so it is also the key used to reload the batch after a
     * restore.
     */
    protected final long batchId;
    protected boolean hasStartedUpdatingUI;
    protected boolean finishedLoading;
    protected long measurementTakenDate;
    protected long fermentationStartDate;
    protected String commentText = "";
    protected String sampleNameText = "";

    /**
     * The anonymous subclass opens the help dialog through context's fragment manager, so
     * updateContext must have been called first.
     */
    protected DilutionInPartsViewModel dilutionInPartsViewModel = new DilutionInPartsViewModel() {
        @Override
        public void showHowToInputPartsDialog(View v) {
            HowToDilutionDialogFragment dialog =  new HowToDilutionDialogFragment();
            dialog.show(context.getSupportFragmentManager(), TAG_DIALOG_HOW_TO_DILUTION);
        }
    };

    /**
     * Tag key suggestions for the autocomplete field. It is merged with the set stored by
     * UserHelper and written back to it.
     */
    Set<String> dictGet = new HashSet<String>();
    /**
     * Maps each tag key to its values. Every pair is shown as one chip labelled "key:value".
     */
    HashMap<String, List<String>> tags = new HashMap<String, List<String>>();

    @ParcelConstructor
    public BatchDetailsFragmentViewModel(long batchId){
        this.batchId = batchId;
        this.batch = Batch.load(Batch.class, batchId);
        if (this.batch.hasParent()){
            fermentationStartDate = this.batch.getParent().fermentationStartDate.getTime();
        }
        else{
            fermentationStartDate = System.currentTimeMillis();
        }
        measurementTakenDate = this.batch.createdLocally.getTime();
    }

    @Bindable
    public boolean getShowTagLayout() {return showTagLayout; }

    // Get and update context
    public long getBatchId(){
        return batchId;
    }
    /**
     * Not parcelled, so it must be set again after construction or restore.
     */
    @Transient
    private BaseActivity context;
    public void updateContext(BaseActivity context)
    {
        this.context = context;
    }

    // Helper
    public boolean shouldShowTagInput(){
        // Tags can only be entered on a batch without a parent, while the measurement date and
        // fermentation start apply only to batches with one.
        return !batch.hasParent();
    }

    public boolean canChangeMeasurementTakenDate(){
        return batch.hasParent();
    }

    public boolean shouldShowFermentationStartDate(){
        return batch.hasParent();
    }

    /**
     * Not parcelled; the constructor reloads it from batchId.
     */
    @Transient
    private Batch batch;

    private boolean areAllImagesReady(){
        // Returns false at the first task whose cut is unfinished. A batch with no tasks counts as
        // ready.
        for( Task task: this.batch.tasks() ){
            if( !task.image_cut_finished){
                return false;
            }
        }
        return true;
    }
    /**
     * Posts to the main looper so the retry can touch views. It re-checks readiness every second
     * until all image cuts are done or the layout is no longer attached to a window.
     */
    @Transient
    private final Handler handlerUpdateUILater = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Log.v(TAG, "handlerUpdateUILater -> handleMessage");
            // Polling stops once the layout is detached, so no views are touched after the screen
            // has gone.
            if (!layout.isAttachedToWindow()) {
                return;
            }
            if( !areAllImagesReady()){
                retryLater();
                return;
            }
            // A rebuild is skipped if the images have already finished loading.
            if(!isFinishedLoading()){
                updateUI();
            }
        }
    };

    private void retryLater(){
        Log.d(TAG, "retryLater");
        // Queues one MSG_RETRY one second ahead. cancelRetrying removes every pending one.
        handlerUpdateUILater.sendEmptyMessageDelayed(MSG_RETRY, TimeUnit.SECONDS.toMillis(1));
    }

    private void cancelRetrying(){
        handlerUpdateUILater.removeMessages(MSG_RETRY);
    }

    /**
     * Builds one row per task, at most once per layout. Both flags are parcelled, so after a
     * restore they come back set, but the new layout is empty and the rows are built again.
     */
    public void updateUI() {
        Log.d(TAG, "updateUI");
        // Both flags are not enough on their own. Rows are rebuilt whenever the layout is empty,
        // for example a new layout after a restore.
        if ((this.finishedLoading || this.hasStartedUpdatingUI) && layout.getChildCount() > 0) {
            Log.d(TAG, "UI already updated");
            return;
        }
        // check if you can update now
        if (!areAllImagesReady()) {
            retryLater();
            return;
        }
        // Pending retries are dropped before building, so the handler cannot start a second build.
        cancelRetrying();
        this.hasStartedUpdatingUI = true;

        // update UI
        final List<Task> tasks = this.batch.tasks();
        // Rows left from an earlier, partial build are removed before rebuilding.
        layout.removeAllViews();

        for(int i=0; i<tasks.size(); i++) {
            final RelativeLayout row = new RelativeLayout(context);

            final ImageView image = new ImageView(context);
            image.setId(i);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(param); //This value in xml equals android:layout_width="wrap_content"
            image.setScaleType(ImageView.ScaleType.FIT_XY); //image will be stretched

            // Sets the Padding
            image.setPadding(2, 2, 20, 2);
            row.addView(image);
            // Manual-count batches also get the dead and alive counts next to each image, read
            // from the task's man_count map.
            if ( ComputeMethod.isManual( batch.method ) ){

                LinearLayout rowMan = new LinearLayout(context);
                rowMan.setOrientation(LinearLayout.HORIZONTAL);
                rowMan.setDividerPadding(10);
                rowMan.setPaddingRelative(20,0, 20,0);

                TextView countDead = new TextView(context);
                // change textView color dependent on used stain
                Stain stain = UserHelper.manager().getStain();
                // The dead count is coloured blue for methylene blue stain and violet for any
                // other stain.
                if (stain == Stain.METHYLENE_BLUE) {
                    countDead.setTextColor(context.getResources().getColor(R.color.blue));
                } else {
                    countDead.setTextColor(context.getResources().getColor(R.color.violet));
                }
                countDead.setTypeface(Typeface.DEFAULT_BOLD);
                countDead.setTextSize(20L);
                countDead.setText(tasks.get(i).man_count.get("countDead").toString());
                rowMan.addView(countDead);

                TextView countAlive = new TextView(context);
                countAlive.setTextColor(context.getResources().getColor(R.color.concentration));
                countAlive.setTypeface(Typeface.DEFAULT_BOLD);
                countAlive.setTextSize(20L);
                countAlive.setText(tasks.get(i).man_count.get("countAlive").toString());
                rowMan.addView(countAlive);

                row.addView(rowMan);
            }
            this.layout.addView(row);

            // Rotate + scale bitmap
            final int position = i;
            // Each task's JPEG is decoded at 800×1040, rotated by 90, and delivered to the
            // callback below.
            BitmapHelper.decodeBitmap(
                    tasks.get(i).input_jpeg
                    , IMAGE_WIDTH
                    , IMAGE_HEIGHT
                    // add more bitmap helpers if needed
                    , new BitmapPostProcessor[]{ new BitmapRotator(90) }
                    , bitmap ->{
                        final int BITMAP_INTERNAL_SCALE_PERCENT = 40;
                        // The target width is 40% of the display, computed in integers. For
                        // example, a 1080 px display gives 1080/100 = 10, then 10*40 = 400 px.
                        final Bitmap scaledBitmap = BitmapHelper.scaleToFitWidth(bitmap,  (DeviceDimensionsHelper.getDisplayWidth(context) /100) * BITMAP_INTERNAL_SCALE_PERCENT);
                        image.setImageBitmap( scaledBitmap );
                        // finishedLoading is set when the callback for the last index runs.
                        if( position >= tasks.size() - 1 ){
                            setFinishedLoading(true);
                        }
                    });
        }
    }

    public void changeMeasurementTakenDate(View view){

        // Only batches with a parent may change the measurement date.
        if( !canChangeMeasurementTakenDate() ){
            return;
        }
        new DatePickerDialogFragment(this.measurementTakenDate, onMeasurementTakenDateSetListener).show( context.getSupportFragmentManager(), TAG_DIALOG_MEASUREMENT_TAKEN_DATE_PICKER );
    }


    @Transient
    private final DatePickerDialog.OnDateSetListener onMeasurementTakenDateSetListener = (datePicker, i, i1, i2) -> {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(measurementTakenDate);
        calendar.set(i, i1, i2);
        setMeasurementTakenDate(calendar.getTimeInMillis());
    };


    public void changeMeasurementTakenTime(View view) {
        if ( !canChangeMeasurementTakenDate() ) return;
        new TimePickerDialogFragment(this.measurementTakenDate, onMeasurementTakenTimeSetListener).show( context.getSupportFragmentManager(), TAG_DIALOG_MEASUREMENT_TAKEN_TIME_PICKER);
    }

    @Transient
    private final TimePickerDialog.OnTimeSetListener onMeasurementTakenTimeSetListener = (timePicker, hour, min) -> {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(measurementTakenDate);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        setMeasurementTakenDate(calendar.getTimeInMillis());
    };

    public void clickedFinalizeBatch(View v){
        // Hides the soft keyboard when called from a view.
        if (v != null){
            InputMethodManager imm = (InputMethodManager)
                    context.getActiveFragment().getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // dilution
        if (!isDouble(dilutionInPartsViewModel.partsSampleText)){ return;}
        if (!isDouble(dilutionInPartsViewModel.partsWaterText)){ return;}
        double partSample = Double.parseDouble(dilutionInPartsViewModel.partsSampleText);
        double partWater = Double.parseDouble(dilutionInPartsViewModel.partsWaterText);

        // The raw parts are stored on the batch before the positivity check below. They are
        // persisted only if the flow reaches save.
        batch.dilution_sample_1 = partSample;
        batch.dilution_sample_2 = partWater;

        // isInvalidNumber returns false when the value is zero or negative, which aborts the flow.
        // Only the sample part is checked here.
        if (!isInvalidNumber(partSample)){return;}
        // Stored as the sample's fraction of the mix. For example, 1 part sample and 9 parts water
        // gives 1 / 10 = 0.1.
        batch.dilution_sample = partSample / (partSample + partWater);
        // Viability and manual methods also need the stain dilution, computed the same way from
        // the diluted-sample and colour parts.
        if ( ComputeMethod.isViabOrManual( batch.method ) ){
            // stain
            if (!isDouble(dilutionInPartsViewModel.partsDilSampleText)){ return;}
            if (!isDouble(dilutionInPartsViewModel.partsColorText)){ return;}
            double partDilSample = Double.parseDouble(dilutionInPartsViewModel.partsDilSampleText);
            double partColor = Double.parseDouble(dilutionInPartsViewModel.partsColorText);

            batch.dilution_stain_1 = partDilSample;
            batch.dilution_stain_2 = partColor;

            if (!isInvalidNumber(partDilSample)){return;}
            batch.dilution_stain = partDilSample / (partDilSample + partColor);
        }
        else{
            // Other methods record the stain as undiluted, a ratio of 1 stored as parts 1:0.
            batch.dilution_stain = 1;
            batch.dilution_stain_1 = 1;
            batch.dilution_stain_2 = 0;
        }

        batch.save();

        // further measurement taken + comment + tags
        finalizeBatch();
    }

    public void finalizeBatch(){

        // The date is only copied back for batches with a parent, matching who may change it.
        if( canChangeMeasurementTakenDate() ) {
            this.batch.createdLocally = new Date(measurementTakenDate);
        }
        
        batch.desc = commentText;
        batch.name = getBatchName();
        // Image volume is the image area times the chamber height, divided by 1000.
        batch.image_volume = calculateImageArea()*UserHelper.manager().getChamberHeight()/1000;
        batch.state = batch.hasParent() ? State.UPLOAD_COMPLETE : State.UPLOAD_COMPLETE;
        // The batch reference is replaced by the instance updateLocal returns, so the tag writes
        // below go to that instance.
        batch = batch.updateLocal( batch );
        NetworkUtils.updateBatch( batch );
        // Tags are saved and posted to the backend only when at least one was added.
        if (!tags.isEmpty()){
            Tag myTags = new Tag();
            myTags.set(tags);
            batch.tags = myTags;
            // setTags
            Log.d(TAG,"getTags() set: " + tags.isEmpty() + " / "+ batch.tags +" / " + tags+" / "+batch.tags.dict);
            batch.save();
            BusHelper.manager().post( new AddTagsBatchBackendTask( batch,  batch.tags.dict) );
        }

        // WaitFragment replaces this screen without adding it to the back stack.
        WaitFragment fragment = WaitFragment.createInstance(batchId);
        boolean addToBackStack = false;
        context.changeFragment(fragment, addToBackStack );
    }

    private double calculateImageArea() {
        // The fixed default is used unless the eyepiece camera setting is 2. In that case the area
        // is π·768²·squareSize / detectedSquareSize².
        double IMAGE_AREA = 0.02604;

        double squareSize = UserHelper.manager().getChamberSquareSize();
        double detectedSquareSize = UserHelper.manager().getChamberDetectedSquareSizePixels();

        if(UserHelper.manager().getEyepieceCam() == 2){
            double image_size_pixel = 768;
            IMAGE_AREA = Math.PI * Math.pow(image_size_pixel,2) * (squareSize / Math.pow(detectedSquareSize,2));
        }

        Log.d(TAG,"calculated IMAGE_AREA = " + IMAGE_AREA);
        return IMAGE_AREA;
    }

    private boolean isInvalidNumber(double val){
        // Returns true for positive values. For zero or below it shows a toast and returns false.
        if (val <= 0){
            String text = context.getResources().getString(R.string.invalidNumber);
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private boolean isDouble(String val){
        // Returns true when the text parses as a double. Otherwise it toasts and returns false.
        try {
            Double.parseDouble(val);
            return true;
        } catch (NumberFormatException e) {
            String text = context.getResources().getString(R.string.notANumberDilution);
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public ComputeMethod getBatchMethod(){
        return batch.method;
    }

    private String getBatchName(){
        // An empty or null name falls back to the current time formatted as hour, minute, then
        // day, month and two-digit year.
        if(sampleNameText == null || sampleNameText.isEmpty()){
            return new SimpleDateFormat("HHmm/ddMMyy").format(new Date());
        }else{
            return sampleNameText;
        }
    }

    @Bindable
    public String getSampleNameText() {
        return sampleNameText;
    }
    public void setSampleNameText(String sampleNameText) {
        // Objects.equals tolerates null, and listeners are only notified on a real change.
        if (!Objects.equals(this.sampleNameText, sampleNameText)) {
            this.sampleNameText = sampleNameText;
            notifyPropertyChanged(BR.sampleNameText);
        }
    }

    @Bindable
    public String getCommentText() {
        return commentText;
    }
    public void setCommentText(String commentText) {
        if (!Objects.equals(this.commentText, commentText)) {
            this.commentText = commentText;
            notifyPropertyChanged(BR.commentText);
        }
    }

    @Bindable
    public String getTime(){
        // Time and date are read from batch.createdLocally, which setMeasurementTakenDate keeps in
        // step.
        return batch.getFormattedDateStringCreatedLocally("HH:mm");
    }

    @Bindable
    public String getDate(){
        return batch.getFormattedDateStringCreatedLocally("dd.MM.yyyy");
    }

    public void setMeasurementTakenDate(long measurementTakenDate) {
        // The field and batch.createdLocally are updated together. notifyChange after the targeted
        // notifications also refreshes every other binding.
        if(measurementTakenDate != this.measurementTakenDate) {
            this.measurementTakenDate = measurementTakenDate;
            this.batch.createdLocally = new Date( this.measurementTakenDate );
            Log.d(TAG, batch.createdLocally +" "+ new Date( this.measurementTakenDate ));
            notifyPropertyChanged(BR.time);
            notifyPropertyChanged(BR.date);
            notifyChange();
        }
    }

    @Bindable
    public DilutionInPartsViewModel getDilutionInPartsViewModel() {
        return dilutionInPartsViewModel;
    }

    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    public long getFermentationStartDate() {
        return fermentationStartDate;
    }

    private void setFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        // notifyChange refreshes all bindings that depend on the loaded state.
        notifyChange();
    }

    public void updateBatchState(State state){
        // Saves locally first, then sends the state change over the network.
        this.batch.state = state;
        this.batch.save();
        NetworkUtils.updateBatch( batch );
    }

    public void dropDownList(View v){
        tvTag.showDropDown();
    }

    public void addTag(View v) {
        // Both the key and the value must be non-empty. On success the tag is added, the input row
        // is hidden and both fields are cleared.
        if (tvTag.getText().toString().isEmpty() | etLabel.getText().toString().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.tagValueMissing), Toast.LENGTH_SHORT).show();
        } else {
            setTag(tvTag.getText().toString(), etLabel.getText().toString());
            visibleTagLayout(false);
            tvTag.setText("");
            etLabel.setText("");
        }
    }

    private void addLastTag(){
        com.cunoraz.tagview.Tag last_tag = new com.cunoraz.tagview.Tag(context.getString(R.string.addTag));
        last_tag.layoutColor = Color.LTGRAY;
        // Id 999 marks the "add tag" chip, which the click listener looks for.
        last_tag.id = 999;
        tag_group.addTag(last_tag);
    }

    private void deleteTag(String key_value){
        // Chip text has the form "key:value". When the key has only one value the whole key is
        // removed, otherwise only that value is.
        String[] str = key_value.split(":");
        List<String> temp_value = tags.get(str[0]);
        if (temp_value.size() == 1){
            tags.remove(str[0]);
        }
        else {
            temp_value.remove(str[1]);
        }
    }

    private void setTag(String key, String value) {

        // The group is cleared and every chip is rebuilt from tags by getTags, so the chips always
        // mirror the map.
        tag_group.removeAll();
        if (key.isEmpty() | value.isEmpty()) {}
        else {
            // An existing key's values are copied into a new list, and a value already present is
            // not added again.
            if (tags.containsKey(key)) {
                List<String> temp_value = new ArrayList<>();
                if (tags.get(key) != null) {
                    temp_value.addAll(tags.get(key));
                }
                if (!temp_value.contains(value)) {
                    temp_value.add(value);
                }
                tags.put(key, temp_value);
            } else {
                List<String> val = Arrays.asList(value);
                tags.put(key, val);
            }
            getTags();
            updateTags();
        }
    }

    private HashMap<String,List<String>> getTags() {
        // Adds one deletable chip per key and value, then the add chip last. The caller must clear
        // the group first to avoid duplicates.
        for (Map.Entry<String, List<String>> entry : tags.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            for (String value : values) {
                com.cunoraz.tagview.Tag tag1 = new com.cunoraz.tagview.Tag(key +":"+value);
                tag1.isDeletable = true;
                tag1.tagTextColor = Color.BLACK;
                tag1.deleteIndicatorColor = Color.BLACK;
                tag1.layoutColor = ContextCompat.getColor(context, R.color.green_light);
                tag1.layoutColorPress = tag1.layoutColor;
                tag_group.addTag(tag1);
            }
        }
        addLastTag();
        return tags;
    }

    private void updateTagLayout(){
        // add values
        dictGet.addAll(UserHelper.manager().getSet());
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, dictGet.toArray());
        tvTag.setAdapter(adapter);
        tvTag.setThreshold(1);
    }

    private void updateTags(){
        // store the tag keys for later suggestions
        dictGet.addAll(tags.keySet());
        UserHelper.manager().putSet(dictGet);
        updateTagLayout();
    }

    public void createTagView(){
        // Needs the views bound and context set. It shows the add chip and wires the click and
        // delete handlers.
        addLastTag();
        updateTagLayout();

        tag_group.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(com.cunoraz.tagview.Tag tag, int position) {
                // Tapping the add chip removes it and shows the input row. setShowTagLayout or the
                // next rebuild adds it back.
                if (tag.id == 999)
                {
                    tag_group.remove(position);
                    visibleTagLayout(true);
                }
            }
        });

        tag_group.setOnTagDeleteListener(new TagView.OnTagDeleteListener() {
            @Override
            public void onTagDeleted(final TagView view, final com.cunoraz.tagview.Tag tag, final int position) {
                // The chip is removed from the view, then its key:value pair from the map.
                tag_group.remove(position);
                deleteTag(tag.text);
            }
        });
    }

    public void setShowTagLayout(boolean showTagLayout) {
        this.showTagLayout = showTagLayout;
        // Each call appends another add chip.
        addLastTag();
        notifyChange();
    }

    private void visibleTagLayout(Boolean bool){
        // Showing the input row also moves focus to the key field.
        if (bool) { showTagLayout = true; tvTag.requestFocus(); }
        else { showTagLayout = false; }
        notifyChange();
    }
}
