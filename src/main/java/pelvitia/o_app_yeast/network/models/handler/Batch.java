/*
 * Holds one measurement batch both as a Gson-serialised server object and as an ActiveAndroid
 * table row, and derives the values shown for it. Server data arrives as another Batch passed to
 * updateLocal, which copies it onto this row and saves it. Task rows are read back through tasks()
 * by their Batch foreign key. Result getters choose between numbers the backend stored in
 * result_stat and local calculation from task counts, depending on backend_version. The backend
 * values are read only once the batch is ready, or for most getters re-analysing. The parent link
 * is resolved lazily from parentExternalId.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pelvitia.o_app_yeast.network.models.utils.ObjectId;
import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.json.JSONObject;

@Table(name = "Batch")
public class Batch extends Model {
    public static final String BACKEND_VERSION_FLD_NAME = "version";
    private static final String TAG = "Batch";
    /**
     * Divisor that scales the self-calculated concentration; being private, it is used only in
     * getConcentration_SelfCalculated.
     */
    private static final int MILLION = 1000000;

    /**
     * Server-side id, sent as "id", and distinct from the local row id returned by getId(); when
     * non-blank it is also the source of the batch date through ObjectId.
     */
    @SuppressWarnings("unused")
    @Expose
    @Column(name = "externalId")
    @SerializedName("id")
    public String externalId;

    @Expose
    @Column(name = "user")
    public String user;

    @Expose
    @Column(name = "name")
    public String name;

    @Expose
    @Column(name = "desc")
    public String desc;

    @Expose
    @Column(name = "app_version")
    public String app_version;

    @Expose
    @Column(name = "backend_version")
    public String backend_version;

    /**
     * Nullable, and canCorrect treats null as correction switched off.
     */
    @Expose
    @Column(name = "user_correction_enabled")
    @SerializedName(value = "user_correction_enabled")
    public Boolean userCorrectionEnabled;

    @Expose
    @Column(name = "state")
    public State state;

    @Expose
    @Column(name = "localState")
    public LocalState local_state;

    @Expose
    @Column(name = "method")
    public ComputeMethod method;

    @Expose
    @Column(name = "method_attributes")
    public Map<String, Object> method_attributes;

    /**
     * Has no column, so it is never written to the Batch row; it holds the tasks delivered with a
     * server object, while stored tasks are read through tasks().
     */
    @Expose
    public List<Task> tasks;


    @Expose
    @Column(name = "modified_at")
    public Date modified_at;

    @Expose
    @Column(name = "created_at")
    public Date created_at;

    /**
     * Defaults to the time the object is constructed; for a batch with a parent it takes priority
     * in getDate.
     */
    @Column(name = "createdLocally")
    @Expose
    @SerializedName(value = "created_locally_at")
    public Date createdLocally = new Date();


    @Expose
    @Column(name = "aggregated_at")
    public Date aggregated_at;

    @Expose
    @Column(name = "dilution_stain")
    public double dilution_stain;

    @Expose
    @Column(name = "dilution_stain_1")
    public double dilution_stain_1;

    @Expose
    @Column(name = "dilution_stain_2")
    public double dilution_stain_2;

    @Expose
    @Column(name = "dilution_sample")
    public double dilution_sample;

    @Expose
    @Column(name = "dilution_sample_1")
    public double dilution_sample_1;

    @Expose
    @Column(name = "dilution_sample_2")
    public double dilution_sample_2;

    @Expose
    @Column(name = "image_volume")
    public double image_volume;

    @Expose
    @Column(name = "result_stat")
    public Map<String, Object> result_stat;

    @SuppressWarnings("CanBeFinal")
    @Column(name = "tags")
    public Tag tags;

    @Expose
    @Column(name = "fermented_at")
    @SerializedName(value = "fermented_at")
    public Date fermentationStartDate;

    /**
     * Deleting the referenced PrimaryBatch row also deletes this row through the foreign key
     * cascade; updateParentFromDB fills it lazily from parentExternalId.
     */
    @Column(name = "parent", onDelete = Column.ForeignKeyAction.CASCADE)
    protected PrimaryBatch parent;

    /**
     * Has no column, so a batch loaded from the database has it null, and hasParent then depends
     * on parent alone.
     */
    @Expose
    @SerializedName(value = "parent")
    protected String parentExternalId;

    @Expose
    @SerializedName(value = "pelvitia_device_mmsdk")
    @Column(name = "pelvitia_device_mmsdk")
    public String pelvitia_device_mmsdk;

    /**
     * Links a new, unsaved batch to parent and copies the parent's server id and fermentation
     * start, so the child starts with the same fermentation date.
     */
    public static Batch createWithParent(PrimaryBatch parent) {
        Batch b = new Batch();
        b.parent = parent;
        b.parentExternalId = parent.externalId;
        b.fermentationStartDate = parent.fermentationStartDate;
        return b;
    }


    /**
     * Queries stored Task rows whose Batch column points at this row's id.
     */
    public List<Task> tasks() {
        return getMany(Task.class, "Batch");
    }

    @Override
    public String toString() {
        // Multi-line debug text, which updateLocal logs after every save.
        return "Batch" +
                "\n" +
                "    id='" + getId() + "'" + "\n" +
                "    externalId='" + externalId + "'" + "\n" +
                "    user='" + user + "'" + "\n" +
                "    name='" + name + "'" + "\n" +
                "    desc=" + desc + "" + "\n" +
                "    app_version=" + app_version + "" + "\n" +
                "    backend_version=" + backend_version + "" + "\n" +
                "    state='" + state + "'" + "\n" +
                "    localState='" + local_state + "'" + "\n" +
                "    method='" + method + "'" + "\n" +
                "    method_attributes='" + method_attributes + "'" + "\n" +
                "    dilution_sample='" + dilution_sample + "'" + "\n" +
                "    dilution_sample_1='" + dilution_sample_1 + "'" + "\n" +
                "    dilution_sample_2='" + dilution_sample_2 + "'" + "\n" +
                "    dilution_stain='" + dilution_stain + "'" + "\n" +
                "    dilution_stain_1='" + dilution_stain_1 + "'" + "\n" +
                "    dilution_stain_2='" + dilution_stain_2 + "'" + "\n" +
                "    created_at='" + created_at + "'" + "\n" +
                "    modified_at='" + modified_at + "'" + "\n" +
                "    aggregated_at='" + aggregated_at + "'" + "\n" +
                "    image_volume='" + image_volume + "'" + "\n" +
                "    tags='" + tags + "'" + "\n" +
                "    parent='" + parentExternalId + "'" + "\n" +
                "    pelvitia_device_mmsdk='" + pelvitia_device_mmsdk + '\'' + "\n" +
                "    user_correction_enabled='" + userCorrectionEnabled + "'" + "\n" +
                "    result_stat='" + result_stat;
    }

    /**
     * Copies every server field except tags and pelvitia_device_mmsdk, but keeps the local row id,
     * so save() updates the existing row instead of inserting one. tasks is assigned in memory
     * only because it has no column.
     */
    public Batch updateLocal(Batch apiBatch) { //never change the local id!

        externalId = apiBatch.externalId;
        user = apiBatch.user;
        name = apiBatch.name;
        desc = apiBatch.desc;
        app_version = apiBatch.app_version;
        backend_version = apiBatch.backend_version;
        userCorrectionEnabled = apiBatch.userCorrectionEnabled;
        state = apiBatch.state;
        local_state = apiBatch.local_state;
        method = apiBatch.method;
        method_attributes = apiBatch.method_attributes;

        tasks = apiBatch.tasks;
        modified_at = apiBatch.modified_at;
        if (apiBatch.createdLocally != null) {
            createdLocally = apiBatch.createdLocally; //only set if it is provided otherwise it will stay as it is
        }
        created_at = apiBatch.created_at;
        aggregated_at = apiBatch.aggregated_at;
        dilution_stain = apiBatch.dilution_stain;
        dilution_stain_1 = apiBatch.dilution_stain_1;
        dilution_stain_2 = apiBatch.dilution_stain_2;
        dilution_sample = apiBatch.dilution_sample;
        dilution_sample_1 = apiBatch.dilution_sample_1;
        dilution_sample_2 = apiBatch.dilution_sample_2;

        image_volume = apiBatch.image_volume;

        result_stat = apiBatch.result_stat;


        fermentationStartDate = apiBatch.fermentationStartDate;

        /* - - - - - - - - - PARENTS - - - - - - - - */
        parentExternalId = apiBatch.parentExternalId;
        // If no parent is linked and the server object carries one, that object is used; in every
        // other case updateParentFromDB runs, and it looks the parent up by the just-copied
        // parentExternalId only while parent is still null.
        if (parent == null && apiBatch.parent != null) {
            parent = apiBatch.parent;
        } else updateParentFromDB();
        // Saving once, after all fields are copied, writes a single update to the existing row,
        // because the local id was left untouched.
        this.save();

        Log.d(TAG, toString());
        return this;
    }

    /**
     * Returns the tasks set on this object, or the tasks stored in the database if none are set.
     *
     * @return A list with all task belonging to this batch
     */
    public List<Task> getTasks() {
        // The in-memory list set by updateLocal wins over the stored rows.
        if (tasks != null) {
            return tasks;
        }
        return tasks();
    }

    public void updateParentFromDB() {
        // Skips the query when there is no server id to look up or a parent is already linked, so
        // repeated getParent calls reach the database only until a match is found.
        if (parentExternalId == null || parent != null) return;
        PrimaryBatch p = DBHelper.manager().getLocalPrimaryBatch(parentExternalId);
        // An unmatched id leaves parent null, so the lookup runs again on the next call.
        if (p != null) {
            parent = p;
        }
    }

    public boolean hasParent() {
        // True even when the parent row is not found locally, as long as its server id is known.
        return parent != null || parentExternalId != null;
    }

    public PrimaryBatch getParent() {
        updateParentFromDB();
        return parent;
    }

    public boolean isReady() {
        // A child batch also counts as ready in RESULT_READY_DISABLED, while a batch without a
        // parent needs RESULT_READY.
        return hasParent() ?
                (state == State.RESULT_READY || state == State.RESULT_READY_DISABLED) :
                (state == State.RESULT_READY);
    }

    public boolean isActive() {
        // Any state other than RESULT_READY_DISABLED, null included, counts as active.
        return (state != State.RESULT_READY_DISABLED);
    }

    public boolean isEditing() {
        return (local_state == LocalState.EDITED);
    }

    public boolean canCorrect() {
        return userCorrectionEnabled != null && userCorrectionEnabled;
    }


    public boolean allTasksFinished() {
        // A ready batch returns at once, without querying its tasks.
        if (isReady()) return true;

        List<Task> tasks = this.tasks();
        // No stored tasks counts as not finished, rather than as vacuously finished.
        if (tasks.isEmpty()) return false;

        for (Task t : tasks) {
            if (!t.isTaskFinished()) {
                return false;
            }
        }

        // Once every task is finished, the result is true unless the state is UPLOAD_COMPLETE.
        return (hasParent() ?
                state != State.UPLOAD_COMPLETE :
                state != State.UPLOAD_COMPLETE);
    }

    public boolean allImagesDownloaded() {
        // An empty task list returns false before TaskImageUtil is asked.
        if (tasks().isEmpty()) return false;
        return TaskImageUtil.areAllImagesDownloaded(this);
    }

    /**
     * Like allTasksFinished, but it ignores state: true only when at least one stored task exists
     * and every one of them reports finished.
     */
    public boolean allTaskDataDownloaded() {
        List<Task> tasks = this.tasks();
        if (tasks.isEmpty()) return false;

        for (Task t : tasks) {
            if (!t.isTaskFinished()) return false;
        }
        return true;
    }

    /**
     * Batches with a parent take their date from the local creation time rather than from the
     * server id.
     */
    private boolean shouldUseCreatedLocallyAt() {
        return hasParent();
    }

    public String getFormattedDateStringCreatedLocally(String backupUser) {
        // The parameter is used as the SimpleDateFormat pattern.
        SimpleDateFormat format = new SimpleDateFormat(backupUser);

        Date date = createdLocally;
        // The ObjectId date replaces createdLocally when externalId is non-blank, unless the batch
        // has a parent and createdLocally is set. Example: a child batch with both values keeps
        // createdLocally, while a top-level batch with a server id uses the ObjectId date.
        if ((externalId != null) && !externalId.trim().isEmpty() && !(shouldUseCreatedLocallyAt() && date != null)) {
            date = new ObjectId(externalId).getDate();
        }

        return format.format(date);
    }

    /**
     * Order of preference: createdLocally for a batch with a parent; then, when there is no usable
     * server id, created_at or else createdLocally; otherwise the date taken from externalId.
     */
    public Date getDate() {
        if (createdLocally != null && shouldUseCreatedLocallyAt()) {
            return createdLocally;
        }
        if ((externalId == null) || externalId.trim().isEmpty()) {
            return created_at != null ?
                    created_at :
                    createdLocally;
        }
        return new ObjectId(externalId).getDate();
    }

    public double getDilutionFactor() {
        // For viability methods both dilutions multiply, and the factor is the reciprocal.
        // Example: sample 0.5 and stain 0.5 give a = 0.25 and a factor of 4, while a non-viability
        // batch with sample 0.5 gives 2.
        double a = ComputeMethod.isViab(method) ?
                dilution_sample * dilution_stain :
                dilution_sample;
        return 1. / a;
    }


    /**
     * For older backends the concentration is calculated from the task results,
     * otherwise it is read from the server-side result_stat.
     *
     * @return The cell concentration of this Batch
     */
    public double getConcentration() {
        // The backend_version string picks the path, and UserHelper makes the comparison.
        final boolean olderVersionBackend = UserHelper.manager().isOlderVersionBackend(backend_version);
        if (olderVersionBackend) {
            return getConcentration_SelfCalculated();
        } else {
            return getConcentration_BackendCalculated();
        }
    }

    /**
     * @return The cell concentration calculated from the server-side
     */
    private double getConcentration_BackendCalculated() {
        // Outside the ready and re-analysing states the stored value is ignored and 0 is returned.
        if (isReady() || isReAnalyzing()) {
            if (null != result_stat) {
                Object value = result_stat.get("conz");
                if (null != value) {
                    // Only Integer and Double values are read; a value of any other type falls
                    // through to 0.
                    if (value instanceof Integer) return (int) value;
                    if (value instanceof Double) return (double) value;
                }
            }
        }
        return 0d;
    }

    /**
     * Calculates the concentration from the total cell counts of the tasks,
     * the image volume and the dilution factor.
     *
     * @return The calculated cell concentration in this batch
     */
    private double getConcentration_SelfCalculated() {

        List<Task> tasks = tasks();

        if (tasks == null) return 0.;

        int count = 0;
        for (Task task : tasks) {
            // A task without result_stat adds nothing but still counts in the divisor; each
            // countTotal is unboxed, so that key must be present.
            if (task.result_stat != null) {
                count += (Integer) task.result_stat.get("countTotal");
            }
        }

        // falls back to a default volume when no usable image volume is set
        double divisor = image_volume != 0 && image_volume != 100. ?
                (tasks.size() * image_volume) :
                (tasks.size() * 0.005208000000000001 / 100.);
        double factor = getDilutionFactor() / MILLION;

        // Example: two tasks, image_volume 0.01 and 300 counted cells give a divisor of 0.02 and
        // an average of 15000; with a dilution factor of 2, factor is 2e-6 and the result is 0.03.
        // An image_volume of 0 or exactly 100 uses the fixed default volume instead.
        double cnt_per_tasks_avg = count / divisor;

        return cnt_per_tasks_avg * factor;
    }

    public double getViability() {
        // Concentration-only methods report a fixed 100 without consulting either source.
        if (ComputeMethod.isConcOnly(method)) {
            return 100;
        }
        final boolean olderVersionBackend = UserHelper.manager().isOlderVersionBackend(backend_version);
        if (olderVersionBackend) {
            return getViability_selfCalculated();
        } else {
            return getViability_BackendCalculated();
        }
    }

    private double getViability_BackendCalculated() {
        if (isReady() || isReAnalyzing()) {
            if (null != result_stat) {
                Object value = result_stat.get("viab");
                if (null != value) {
                    if (value instanceof Integer) return (int) value;
                    if (value instanceof Double) return (double) value;
                }
            }
        }
        return 0d;
    }

    private double getViability_selfCalculated() {
        List<Task> tasks = tasks();
        if (tasks == null) {
            return 0.;
        }
        int alive = 0;
        int total = 0;
        for (Task task : tasks) {
            // A single task without results makes the whole viability 0, rather than averaging the
            // rest.
            if (task.result_stat == null) {
                return 0.;
            }
            alive += (Integer) task.result_stat.get("countAlive");
            // Counts are summed across tasks before dividing, so tasks with more cells weigh more.
            // Example: 80 alive/20 dead and 40 alive/60 dead give 120 of 200, that is 60.0. A
            // missing countAlive or countDead key fails when unboxed.
            total += (Integer) task.result_stat.get("countAlive") + (Integer) task.result_stat.get("countDead");
        }
        // A total of zero returns 0 instead of dividing by zero.
        return total > 0 ? ((double) alive / (double) total) * 100 : 0.;
    }

    public double getOther() {
        // Unlike the other backend getters, this one does not accept the re-analysing state.
        if (isReady()) {
            if (null != result_stat) {
                Object value = result_stat.get("countOther");
                if (null != value) {
                    if (value instanceof Integer) return (int) value;
                    if (value instanceof Double) return (double) value;
                }
            }
        }
        return 0d;
    }


    public List<Integer[]> getHistDataMeanDea() {
        List<Integer[]> dataList = new ArrayList<>();
        // For viability methods the list is built from the alive and dead histograms, according to
        // which ones the user has made visible; a histogram with fewer than two rows contributes
        // nothing.
        if (ComputeMethod.isViab(method)) {
            if (UserHelper.manager().isHistAliveVisible() && UserHelper.manager().isHistDeadVisible()) {
                List<Integer[]> aliveHistData = getHistData("meanDiaAlive");
                List<Integer[]> deadHistData = getHistData("meanDiaDead");
                // With both visible the list has three rows: dead row 1, alive row 0, dead row 0.
                if (aliveHistData != null && deadHistData != null && aliveHistData.size() >= 2 && deadHistData.size() >= 2) {
                    dataList.add(0, deadHistData.get(1));
                    dataList.add(1, aliveHistData.get(0));
                    dataList.add(2, deadHistData.get(0));
                }
            }

            if (UserHelper.manager().isHistAliveVisible() && !UserHelper.manager().isHistDeadVisible()) {
                List<Integer[]> aliveHistData = getHistData("meanDiaAlive");
                if (aliveHistData != null && aliveHistData.size() >= 2) {
                    // A single visible histogram gives its row 1 followed by its row 0; with
                    // neither visible the list stays empty.
                    dataList.add(0, aliveHistData.get(1));
                    dataList.add(1, aliveHistData.get(0));
                }
            }

            if (!UserHelper.manager().isHistAliveVisible() && UserHelper.manager().isHistDeadVisible()) {
                List<Integer[]> deadHistData = getHistData("meanDiaDead");
                if (deadHistData != null && deadHistData.size() >= 2) {
                    dataList.add(0, deadHistData.get(1));
                    dataList.add(1, deadHistData.get(0));
                }
            }

        } else {
            // Other methods use the combined meanDia histogram, whatever the visibility settings.
            List<Integer[]> totalHistData = getHistData("meanDia");
            if (totalHistData != null && totalHistData.size() >= 2) {
                dataList.add(0, totalHistData.get(1));
                dataList.add(1, totalHistData.get(0));
            }
        }
        return dataList;
    }


    /**
     * result_stat must be non-null. The value under meanDiaKey can be an org.json JSONObject or
     * a Map. A missing key returns null.
     */
    private List<Integer[]> getHistData(String meanDiaKey) {

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        Type listType = new TypeToken<List<Integer[]>>() {
        }.getType();

        Object aliveObject = result_stat.get(meanDiaKey);
        if (aliveObject == null) {
            return null;
        }
        // An org.json value becomes text through its own toString, while a Map is serialised back
        // to JSON by Gson, so both reach the same parser.
        String aliveJson = aliveObject instanceof JSONObject ?
                aliveObject.toString() :
                gson.toJson(aliveObject);
        JsonObject rDoc = (JsonObject) parser.parse(aliveJson);
        // Only the hist array is read; if it is absent, rData is null and Gson's fromJson returns
        // null.
        JsonElement rData = rDoc.get("hist");
        return gson.fromJson(rData, listType);

    }

    public double getBud() {
        if (isReady() || isReAnalyzing()) {
            if (null != result_stat) {
                Object value = result_stat.get("bud");
                if (null != value) {
                    if (value instanceof Integer) return (int) value;
                    if (value instanceof Double) return (double) value;
                }
            }
        }
        return 0d;
    }

    public boolean hasBud() {
        if (isReady() || isReAnalyzing()) {
            if (null != result_stat) {
                Object value = result_stat.get("bud");
                // True whenever a bud entry exists, even one that getBud would read as 0 because
                // it is neither Integer nor Double.
                return value != null;
            }
        }
        return false;
    }

    public boolean isReAnalyzing() {
        return local_state == LocalState.RE_ANALYZING;
    }

    public boolean hasWarnings() {
        return !getWarnings().isEmpty();
    }

    public List<WarningTuple> getWarnings() {
        // Capacity equals the number of categories, the most entries the list can get.
        final ArrayList<WarningTuple> result = new ArrayList<>(WarningCategory.values().length);

        for (WarningCategory category : WarningCategory.values()) {
            // One tuple per category, in enum order; categories without an entry are skipped.
            final WarningTuple wt = getWarningTuple(category);
            if (null != wt) {
                result.add(wt);
            }
        }

        return result;
    }

    private WarningTuple getWarningTuple(WarningCategory category) {
        if (isReady() && null != result_stat) {
            // Each warning sits in result_stat under its category's toString() key and is read
            // only once the batch is ready.
            final Object obj = result_stat.get(category.toString());
            if (obj instanceof JSONObject) {
                final JSONObject warning = (JSONObject) obj;
                return WarningTuple.fromJsonObject(category, warning);
            } else if (obj instanceof Map) {
                try {
                    // Unchecked cast; a map that WarningTuple rejects is printed and treated as no
                    // warning.
                    return WarningTuple.fromMap(category, (Map<String, Object>) obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void copyWarningsFrom(Batch other) {
        // Copying from a batch with the same local id does nothing.
        if (Objects.equals(getId(), other.getId())) {
            return;
        }

        for (WarningCategory cat : WarningCategory.values()) {
            // Every category key is mirrored: present in other means copied, absent means removed
            // here, so afterwards this batch holds exactly other's warnings; this batch's
            // result_stat must be non-null.
            Object value = other.result_stat != null ?
                    other.result_stat.get(cat.toString()) :
                    null;
            if (null != value) {
                result_stat.put(cat.toString(), value);
            } else {
                result_stat.remove(cat.toString());
            }
        }
    }
}
