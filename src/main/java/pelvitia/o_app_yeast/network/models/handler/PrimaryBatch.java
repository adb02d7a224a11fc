/*
 * A primary batch that is both a Gson model for the server's JSON and an ActiveAndroid row in
 * table PrimaryBatch, with child Batch rows linked through their parent column. Server data is
 * merged in through updateLocal, which copies the fields and saves. localState records pending
 * local actions such as changing the reference or setting the favourite. The child queries filter
 * state and localState by constant name and sort by creation time.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.log.Log;

@SuppressWarnings("unused")
@Table(name = "PrimaryBatch")
public class PrimaryBatch extends Model {

    private static final String TAG = "PrimaryBatch";

    /**
     * Sets createdAt to now; updateLocal later replaces it with the server value.
     */
    public PrimaryBatch() {
        super();
        this.createdAt = new Date();
    }

    /**
     * For a batch made on the device: fermentationStartDate comes from epoch milliseconds,
     * createdLocally is set to now, and user is set to the current token's user id.
     */
    public PrimaryBatch(String nameBatch, long fermentationStartDate) {
        this();
        this.name = nameBatch;
        this.fermentationStartDate = new Date(fermentationStartDate);
        this.createdLocally = new Date();
        this.user = TokenHelper.manager().getUserId();
    }

    public PrimaryBatch(String nameBatch, Date fermentationStartDate) {
        // A null date becomes 0 milliseconds, so the batch gets the epoch as its fermentation
        // start instead of null.
        this(nameBatch, fermentationStartDate != null ? fermentationStartDate.getTime() : 0);
    }

    @Column(name = "externalId", index = true)
    @Expose
    @SerializedName("id")
    public String externalId;

    @Expose
    @SerializedName("created_at")
    @Column(name = "created_at")
    public Date createdAt;

    @Expose
    @SerializedName("modified_at")
    @Column(name = "modified_at")
    public Date modifiedAt;

    @Expose
    @SerializedName("user")
    @Column(name = "user")
    public String user;

    @Expose
    @SerializedName("name")
    @Column(name = "name")
    public String name;

    /**
     * Gson and the column store share this container; addUserTag creates it on first use.
     */
    @Expose
    @SerializedName("tags")
    @Column(name = "userTags")
    public UserTagsContainer userTagsContainer;

    @Expose
    @SerializedName("fermented_at")
    @Column(name = "fermentedAt")
    public Date fermentationStartDate;

    @Expose
    @SerializedName("state")
    @Column(name = "state")
    public State state;

    @Expose
    @SerializedName("is_favourite")
    @Column(name = "is_favourite")
    public Boolean isFavourite;

    /**
     * The server id of another primary batch used as a reference; getReferencePrimaryFromDB
     * resolves it from the local database.
     */
    @Expose
    @SerializedName("favourite_reference")
    @Column(name = "favourite_reference")
    public String referencePrimaryBatchId;

    public PrimaryBatch getReferencePrimaryFromDB() {
        if (referencePrimaryBatchId != null) {
            return DBHelper.manager().getLocalPrimaryBatch(referencePrimaryBatchId);
        } else {
            return null;
        }
    }

    @Expose
    @SerializedName("backend_version")
    @Column(name = "backend_version")
    public String backendVersion;

    @Column(name = "localState")
    public LocalState localState;

    @Column(name = "createdLocally")
    private Date createdLocally;

    /**
     * A null externalId is taken to mean the server has no copy of this batch yet.
     */
    public boolean isCreatedOnBackend() {
        return externalId != null;
    }

    /**
     * Returns every child row whatever its state, using ActiveAndroid's lookup on the parent
     * column.
     */
    public List<Batch> children() {
        return getMany(Batch.class, "parent");
    }

    @SuppressWarnings("unused")
    public List<Batch> childrenToDisplay() {
        // Returns finished children (ready, or ready but disabled) without a network error, oldest
        // first. For an unsaved batch getId() is null, the clause reads parent == null, and no
        // rows match.
        return new Select()
                .from(Batch.class)
                .where("parent == " + getId())
                .where("(state == 'RESULT_READY' OR state == 'RESULT_READY_DISABLED')")
                .where("localState != 'NETWORK_ERROR'")
                .orderBy("createdLocally ASC")
                .execute();
    }

    @SuppressWarnings("unused")
    public List<Batch> uncompletedChildrenToDisplay() {
        // Returns children still shown as pending: those that failed with a network error and were
        // not aborted by the user, or those being re-analyzed.
        return new Select()
                .from(Batch.class)
                .where("parent == " + getId())
                .where("((state != 'ABORTED_BY_USER' AND localState == 'NETWORK_ERROR') OR (localState == 'RE_ANALYZING'))")
                .orderBy("createdLocally ASC")
                .execute();
    }

    public int countActiveChildren() {
        // Counts only RESULT_READY children, so disabled results are left out, unlike in
        // childrenToDisplay.
        return new Select()
                .from(Batch.class)
                .where("parent == " + getId())
                .where("state == 'RESULT_READY'")
                .where("localState != 'NETWORK_ERROR'")
                .count();
    }

    @SuppressWarnings("unused")
    public Batch getBatchWithLatestWarnings() {
        // Uses the same filter as childrenToDisplay, but orders newest first by server creation
        // time and returns only the first row.
        return new Select()
                .from(Batch.class)
                .where("parent == " + getId())
                .where("(state == 'RESULT_READY' OR state == 'RESULT_READY_DISABLED')")
                .where("localState != 'NETWORK_ERROR'")
                .orderBy("created_at DESC")
                .executeSingle();
    }

    @Override
    public String toString() {

        return "PrimaryBatch\n" +
                "    id='" + getId() + "'\n" +
                "    externalId='" + externalId + "'\n" +
                "    user='" + user + "'\n" +
                "    name='" + name + "'\n" +
                "    state=" + TextUtils.toStringWithName(state, "'") + "\n" +
                "    localState=" + TextUtils.toStringWithName(localState, "'") + "\n" +
                "    fermented_at='" + fermentationStartDate + "'\n" +
                "    userTagsContainer='" + userTagsContainer + "'\n" +
                "    createdLocally='" + createdLocally + "'\n" +
                "    createdAt='" + createdAt + "'\n" +
                "    modifiedAt='" + modifiedAt + "'\n" +
                "    isFavorite='" + isFavourite + "'\n" +
                "    referencePrimaryBatch='" + referencePrimaryBatchId + "'\n" +
                "    backendVersion='" + backendVersion + "'\n";
    }

    /**
     * Copies every server field plus localState onto this row and saves it. The row id and
     * createdLocally are kept, so the local record stays the same row.
     */
    public PrimaryBatch updateLocal(PrimaryBatch newPrimary) {
        this.externalId = newPrimary.externalId;
        this.user = newPrimary.user;
        this.name = newPrimary.name;
        this.state = newPrimary.state;
        this.localState = newPrimary.localState;
        this.fermentationStartDate = newPrimary.fermentationStartDate;
        this.userTagsContainer = newPrimary.userTagsContainer;
        this.createdAt = newPrimary.createdAt;
        this.modifiedAt = newPrimary.modifiedAt;
        this.backendVersion = newPrimary.backendVersion;
        isFavourite = newPrimary.isFavourite;
        referencePrimaryBatchId = newPrimary.referencePrimaryBatchId;
        save();

        Log.d("PrimaryBatch:", "updated " + this);

        return this;
    }

    public void addUserTag(UserTag userTag, String value) {
        // Null or empty values are dropped, so a tag is never stored without a value.
        if (android.text.TextUtils.isEmpty(value)) {
            return;
        }
        if (userTagsContainer == null) {
            userTagsContainer = new UserTagsContainer();
        }
        userTagsContainer.add(userTag, value);
    }

    /**
     * These pending-action checks read only localState, not the server state.
     */
    public boolean isUpdatingReference() {
        return localState == LocalState.CHANGING_REFERENCE;
    }

    public boolean isSettingFavourite() {
        return localState == LocalState.SET_FAVOURITE;
    }

}
