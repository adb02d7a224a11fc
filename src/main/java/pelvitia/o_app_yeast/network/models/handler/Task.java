package pelvitia.o_app_yeast.network.models.handler;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pelvitia.o_app_yeast.utils.log.Log;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("unused")
@Table(name = "Task")
public class Task extends Model {

    private static final String TAG = "Task";
    private static final String KEY_DETECTIONS = "detections";

    @FunctionalInterface
    public interface OnFormatExceptionCallback {
        void onFormatException(Exception e);
    }

    @Expose
    @SerializedName("id")
    @Column(name = "externalId")
    public String externalId;

    @Column(name = "state")
    @Expose
    public State state;

    @Column(name = "localState")
    @Expose
    public LocalState local_state;

    @Column(name = "input_jpeg")
    public String input_jpeg;

    @Column(name = "result_jpeg")
    public String result_jpeg;

    @Column(name = "result_stat")
    @Expose
    public Map<String, Object> result_stat;

    @Column(name = "result_data")
    @Expose
    public Map<String, Object> result_data;

    @Column(name = "image_cut")
    public boolean image_cut;

    @Column(name = "image_cut_finished")
    public boolean image_cut_finished;

    @Column(name = "man_count")
    public Map<String, Object> man_count;

    /**
     * Deleting the batch row also deletes its tasks through the cascade.
     */
    @Column(name = "batch", onDelete = Column.ForeignKeyAction.CASCADE)
    public Batch batch;

    /**
     * For ActiveAndroid instantiation via introspection.
     */
    public Task() { }

    /**
     * Creates a new task for the given input image and saves it.
     * @param batch The batch this task belongs to.
     * @param inputImage The input image of this task.
     */
    public Task(Batch batch, String inputImage) {
        this.state = State.IN_PROGRESS; // A new task starts in progress.
        this.input_jpeg = inputImage;
        this.batch = batch;
        // Saving here means every task built with this constructor already has a DB row before any
        // result arrives.
        this.save();
    }

    @Override
    public String toString() {
        return "Task id:'" + externalId + "' state='" + state + "' " + (state != null ? String.format("(%s) ", state.name()) : "") +
                "localState='" + local_state + "' " + (local_state != null ? String.format("(%s) ", local_state.name()) : "") +
                "input_jpeg='" + input_jpeg + "' result_jpeg='" + result_jpeg + "' result_stat='" + result_stat + "' result_data='" + result_data + '\'';
    }

    /**
     * Updates this task with new values from the given other task and then saves the updated object to the DB.
     * @param otherTask The task to copy the values from.
     * @return This task.
     */
    public Task update(Task otherTask) {
        // Only these fields are copied, so input_jpeg, result_jpeg, image_cut_finished, man_count
        // and batch keep their local values.
        this.externalId = otherTask.externalId;
        this.state = otherTask.state;
        this.local_state = otherTask.local_state;
        this.image_cut = otherTask.image_cut;
        this.result_stat = otherTask.result_stat;
        this.result_data = otherTask.result_data;
        this.save();
        return this;
    }


    /**
     * Only RESULT_READY counts as finished; every other state, including null, does not.
     */
    public boolean isTaskFinished() {
        return state == State.RESULT_READY;
    }

    /**
     * Returns an empty list when the field is missing or null. Entries that can't be read are
     * logged and skipped, so the result may be shorter than the array.
     */
    public List<Integer> getResultStatByField(String field){
        List<Integer> result = new ArrayList<>();
        if(result_stat == null || !result_stat.containsKey(field)){
            return result;
        }
        Object value = result_stat.get(field);
        if (value instanceof List<?>) {
            for (Object item : (List<?>) value) {
                if (item instanceof Number) {
                    result.add(((Number) item).intValue());
                } else {
                    Log.d(TAG, "Skipping unreadable stat value: " + item);
                }
            }
            return result;
        }
        JSONArray list = (JSONArray) value;
        if(list == null){
            return result;
        }

        final int length = list.length();
        for (int i = 0; i < length; i++) {
            try {
                result.add((Integer) list.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean hasDetections() {
        // The empty callback swallows format errors, so malformed detection data reads as having
        // no detections.
        return !getDetections(exception -> {
        }).isEmpty();
    }

    /**
     * Each detection uses the batch's method. On any failure the list is cleared, so callers never
     * get a partial list, and the callback, if not null, receives the exception.
     */
    public List<Detection> getDetections(OnFormatExceptionCallback formatExceptionCallback) {
        Log.d(TAG, toString());
        List<Detection> detections = new ArrayList<>();
        try {
            // Get the detections data, parse every detection separately and add them to a list.
            List<List<Double>> detectionLists = getDetectionsAsListOfListsOfDouble();
            for (List<Double> detList : detectionLists) {
                // The detection list contains 5 values for a given detection. The first value is the class.
                detections.add(new Detection(Detection.Class.fromDouble(detList.get(0)), batch.method,
                        detList.get(1), detList.get(2),
                        detList.get(3), detList.get(4)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (formatExceptionCallback != null) {
                formatExceptionCallback.onFormatException(e);
            }
            detections.clear();
        }
        return detections;
    }

    /**
     * Parse the detections into a list of double-value lists.
     * @return A list of lists of doubles. Each inner list contains 5 values.
     * @throws JSONException If a detection can't be read.
     */
    private List<List<Double>> getDetectionsAsListOfListsOfDouble() throws JSONException {
        List<List<Double>> resultList = new ArrayList<>();
        if( result_data != null) {
            if (!result_data.containsKey(KEY_DETECTIONS)) {
                return resultList;
            }
            Object detections = result_data.get(KEY_DETECTIONS);

            if (detections instanceof List<?>) {
                for (Object detection : (List<?>) detections) {
                    List<?> detectionList = (List<?>) detection;
                    // Exactly 5 values are required; any other count aborts the whole parse.
                    if (detectionList.size() != 5) {
                        throw new Detection.FormatException("Expected 5 values in detection: " + detection);
                    }
                    resultList.add((List<Double>) detectionList);
                }

            } else if (detections instanceof JSONArray) {
                JSONArray detectionsOuterList = (JSONArray) detections;
                for (int i = 0; i < detectionsOuterList.length(); i++) {
                    JSONArray detectionInnerList = detectionsOuterList.getJSONArray(i);
                    if (detectionInnerList.length() != 5) {
                        throw new Detection.FormatException("Expected 5 values in detection: " + detectionInnerList);
                    }

                    // Recreate the structure as a list of lists of doubles
                    List<Double> values = new ArrayList<>();
                    values.add(detectionInnerList.getDouble(0));
                    values.add(detectionInnerList.getDouble(1));
                    values.add(detectionInnerList.getDouble(2));
                    values.add(detectionInnerList.getDouble(3));
                    values.add(detectionInnerList.getDouble(4));
                    resultList.add(values);
                }
            }
        }

        return resultList;
    }
}
