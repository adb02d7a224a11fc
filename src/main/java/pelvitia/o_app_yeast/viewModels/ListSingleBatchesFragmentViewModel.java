/*
 * Runs a fragment's batch list together with a tag filter, and exposes its state to data binding
 * through notifyChange. The binding class injects the views, and updateContext supplies the
 * activity; both must happen before updateUI, which uses recyclerView, tag_group and context.
 * updateUI rebuilds the tag chips. With no tags it loads the user's batches asynchronously from
 * the database; with tags it filters the last loaded list in memory. Only measurementsType, the
 * two flags, showTagLayout and dictGet survive parceling; the views and lists are @Transient and
 * must be set again after a restore.
 */
package pelvitia.o_app_yeast.viewModels;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.activeandroid.query.Select;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.adapter.BatchAdapter;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.services.networkTasks.BackendSyncerTask;
import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.TagText;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.json.JSONArray;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class ListSingleBatchesFragmentViewModel extends BaseObservable {

	private static final String TAG = "HistoryFragmentVM";

	/**
	 * Fixed at construction. A value of 2 widens the state clause in the query, and a value of 1
	 * turns on the date re-sort in updateUI.
	 */
	final protected int measurementsType;

	public boolean isSyncerBtn() {return isSyncerBtn;}

	@Bindable
	public boolean getShowTagLayout(){
		return showTagLayout;
	}

	@BindView(R.id.recyclerView)
	@Transient
	protected RecyclerView recyclerView;

	@BindView(R.id.tag_group)
	@Transient
	public TagView tag_group;

	@BindView(R.id.autoCompleteTextView)
	@Transient
	AutoCompleteTextView tvTag;

	@BindView(R.id.etLabel)
	@Transient
	EditText etLabel;

	@BindView(R.id.btnAddTag)
	@Transient
	Button btnAddTag;

	/**
	 * Suggestions for the autocomplete field. updateTagLayout merges the UserHelper set in on each
	 * call, and the Set ignores repeats.
	 */
	Set<String> dictGet = new HashSet<>();

	protected boolean finishedLoading;
	protected boolean isSyncerBtn;

	@Transient
	BatchAdapter adapter;

	@Transient
	private LinearLayoutManager linearLayoutManager;

	boolean showTagLayout;

	/**
	 * Active filter tags in the order they were added. getTags builds the chips in this same
	 * order, so a chip's position is also its index here.
	 */
	@Transient
	private final List<TagText> tagList = new ArrayList<>();

	/**
	 * The list from the last database load. Tag filtering works on it, and it stays null until the
	 * first load finishes.
	 */
	@Transient
	private List<Batch> batchListForTagSearch;

	@Transient
	private BaseActivity context;

	@ParcelConstructor
	public ListSingleBatchesFragmentViewModel(final int measurementsType) {
		this.measurementsType = measurementsType;
	}

	public void updateContext(final BaseActivity context) {
		this.context = context;
	}

	/**
	 * Refresh the data from DB.
	 *
	 * @param scrollToTop Scroll to top of whole list.
	 */
	public void updateUI(final boolean scrollToTop) {
		createTagSearch();
		// Setup happens only while no layout manager is attached. If the adapter is also missing,
		// the stale adapter and the loading flag are reset so that setRecyclerView attaches a new
		// adapter.
		if(recyclerView.getLayoutManager() == null) {
			linearLayoutManager = new LinearLayoutManager(context);
			recyclerView.setLayoutManager(linearLayoutManager);
			if(recyclerView.getAdapter() == null) {
				adapter = null;
				finishedLoading = false;
			}
		}

			// With no tags the list comes from the database; otherwise searchTag filters the
			// cached list.
			if (tagList.isEmpty()) {
				// The query selects the current user's top-level batches that have created_at,
				// newest first. Type 2 also admits RESULT_READY and RE_ANALYZING rows alongside
				// the network-error rule that every type uses.
				DBHelper.manager().loadDBDataAsync(new Select().from(Batch.class)
						.where("user == '" + TokenHelper.manager().getUserId() + "'")
						.where("created_at IS NOT NULL")
						.where("parent IS NULL")
						.where(measurementsType == 2 ?
								"(state == 'RESULT_READY' OR (state != 'ABORTED_BY_USER' AND localState == 'NETWORK_ERROR') OR (localState == 'RE_ANALYZING'))"
								: "state != 'ABORTED_BY_USER' AND localState == 'NETWORK_ERROR'")
						.orderBy("created_at DESC"), new DBHelper.OnDBDataLoadListener<Batch>() {

					@Override
					public void onPreProcessInBackground(List<Batch> list) {
						// removeIf exists only from API N; older devices skip this step and rely
						// on the parent IS NULL clause.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
							list.removeIf(Batch::hasParent);
						}

						//sort by date, newest first
						if (measurementsType == 1) {
							// The negated compare reverses the ascending order: if b1 is earlier,
							// compareTo is negative and its negation is positive, so the later
							// batch comes first.
							Collections.sort(list, (b1, b2) -> -b1.getDate().compareTo(b2.getDate()));
						}
					}

					@Override
					public void onDBDataLoad(final List<Batch> batchList) {
						// Cached before display so later tag searches can filter it without
						// another query.
						batchListForTagSearch = batchList;
						setRecyclerView(batchList);
						adapter.notifyDataSetChanged();

						if ( scrollToTop ) {
							linearLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
						}
					}
				});
			} else {
				searchTag();
			}
	}

	public boolean isFinishedLoading() {
		return finishedLoading;
	}

	/**
	 * notifyChange refreshes every bindable property, not just this one.
	 */
	private void setFinishedLoading(final boolean finishedLoading) {
		this.finishedLoading = finishedLoading;
		notifyChange();
	}

	private void setIsSyncerBtn(final boolean isSyncerBtn) {
		this.isSyncerBtn = isSyncerBtn;
		notifyChange();
	}

	@SuppressWarnings("unused")
	public void startBackendSyncer(final View view) {
		Log.d(TAG, "startBackendSyncer");

		// The method returns before touching any state, so the loading flag is left unchanged when
		// offline.
		if (!Helpers.manager().isNetworkOnlineAndFast()) {
			Toast.makeText(context, context.getString(R.string.noNetworkAvailable), Toast.LENGTH_SHORT).show();
			return;
		}
		Log.d(TAG, "VersionCode: stored = " + UserHelper.manager().getVersionCode() + " vs current = 94");

		setFinishedLoading(false);

		// Both stored sync dates are overwritten with one fixed value before the task starts.
		UserHelper.manager().putPrimarySyncDate("Thu, 01 Jan 1970 00:00:00 GMT");
		UserHelper.manager().putSingleSyncDate("Thu, 01 Jan 1970 00:00:00 GMT");

		// The list reloads whether or not the sync failed; showError only adds a toast.
		BackendSyncerTask.start(false, showError -> {
			if (showError) {
				Toast.makeText(context, R.string.sync_not_working, Toast.LENGTH_LONG).show();
			}
			updateUI(false);
		});
	}


	private void createTagSearch() {
		//create tag search
		getTags();
		updateTagLayout();

		// Id 999 marks the search chip from addLastTag. Tapping it removes the chip and opens the
		// tag input.
		tag_group.setOnTagClickListener((tag, position) -> {
			if (tag.id == 999){
				tag_group.remove(position);
				visibleTagLayout(true);
			}
		});

		// Deletion works only while the input is hidden. The chip is removed, tagList is updated
		// and the chips rebuilt, and then the list is filtered again.
		tag_group.setOnTagDeleteListener((view, tag, position) -> {
			if (!getShowTagLayout()) {
				tag_group.remove(position);
				deleteTag(position);
				searchTag();
			}
		});

	}

	private void setRecyclerView (final List<Batch> batchList) {
		// The adapter, the fixed size and the scroll listener are set up once per RecyclerView;
		// later calls only replace the data.
		if(recyclerView.getAdapter() == null) {
			adapter = new BatchAdapter(context);
			recyclerView.setAdapter(adapter);
			recyclerView.setHasFixedSize(true);

			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
					super.onScrolled(recyclerView, dx, dy);
					final int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
					// The syncer button shows while loading or at the top (position 0, or -1 when
					// nothing is visible), and hides once the user scrolls past the first item
					// after loading.
					if (!finishedLoading || firstPos <= 0) {
						setIsSyncerBtn(true);
					} else {
						setIsSyncerBtn(false);
					}
				}
			});

			// An empty first load cannot be scrolled, so the button is shown directly.
			if (batchList.isEmpty()){
				setIsSyncerBtn(true);
			}
		}

		adapter.replaceData(batchList);
		// Set after the data is in, which ends the loading state that searchTag and
		// startBackendSyncer begin.
		setFinishedLoading(true);
	}


	public void searchTag () {
		setFinishedLoading(false);
		if (!tagList.isEmpty()) {
			setRecyclerView(list(batchListForTagSearch));
		}
		else {
			updateUI(true);
		}
	}

	/**
	 * Applies the tags as AND: each tag keeps only the batches that passed the previous one. With
	 * tags A then B, the first pass keeps batches with key A, and the second keeps those among
	 * them that also have key B.
	 */
	private List<Batch> list (final List<Batch> batchList) {
		List<Batch> res = new ArrayList<>();
		List<Batch> newTagList = new ArrayList<>();

		newTagList.addAll(batchList);

		for (TagText tag : tagList) {
			String currentTag = tag.getTag();
			String currentLabel = null;
			if(tag.getLabel() != null) {
				currentLabel = tag.getLabel();
			}

			res.clear();
			Log.d(TAG, "add tag - new tag cycle " + newTagList.size());

			for (Batch batch : newTagList){
				if (batch.tags != null) {
					if (batch.tags.dict.containsKey(currentTag)) { //must contain key as tag

						// With an empty label, having the key is enough.
						if (currentLabel.isEmpty()) { //must contain key as tag, without label
							Log.d(TAG, "add tag without label ");
							if (!res.contains(batch)) {
								res.add(batch);
							}
							Log.d(TAG, "res 1: " + res.toString());
						} else { //label must match one of the batch's tag values
							Set<Map.Entry<String, Object>> keyLabel = batch.tags.dict.entrySet();
							for (Map.Entry<String, Object> entry : keyLabel) {
								// Each dict value is cast to JSONArray. A failing getString is
								// caught and logged for that element alone.
								JSONArray jsonArray = (JSONArray) entry.getValue();
								for (int i = 0; i < jsonArray.length(); i++) {
									try {
										if (jsonArray.getString(i).equals(currentLabel)) {
											Log.d(TAG, "add tag with label ");
											if (!res.contains(batch)) {
												res.add(batch);
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
			// This pass's survivors become the input for the next tag.
			newTagList.clear();
			newTagList.addAll(res);
			Log.d(TAG, "add tag end cycle: " + newTagList.size());
		}

		// Holds the batches that passed every tag.
		return res;

	}

	@SuppressWarnings("unused")
	public void addTag (final View v){
		if(tvTag.getText().toString().isEmpty()) {
			Toast.makeText(context, context.getString(R.string.tagValueMissing), Toast.LENGTH_SHORT).show();
		} else {

			// setTag rebuilds the chips before the new tag is in tagList; the getTags call below
			// rebuilds them again with it included.
			setTag(tvTag.getText().toString(), etLabel.getText().toString());
			visibleTagLayout(false);

			TagText tagText = new TagText(tvTag.getText().toString(), etLabel.getText().toString());
			// contains relies on TagText.equals. A repeated tag is not added again, but the search
			// still runs.
			if(!tagList.contains(tagText)) {
				tagList.add(tagText);
			}

			getTags();

			tvTag.setText("");
			etLabel.setText("");

			searchTag ();
		}

	}

	private void visibleTagLayout(@SuppressWarnings("TypeMayBeWeakened") final Boolean visible) {
		// The chips are dimmed while the input is open and focus moves to the tag field.
		// notifyChange updates the bound getShowTagLayout.
		if (visible){
			showTagLayout = true;
			tag_group.setAlpha(0.5f);

			tvTag.requestFocus();

		}else {
			tag_group.setAlpha(1f);
			showTagLayout = false;
		}

		notifyChange();
	}

	private void setTag(final String tagValue, final String label) {
		tag_group.removeAll();
		if (tagValue.isEmpty()){
			return;
		}
		getTags();
	}

	/**
	 * Rebuilds every chip from tagList, then appends the search chip last, so indexes 0..n-1 match
	 * tagList. It also hides the soft keyboard.
	 */
	private void getTags() {
			tag_group.removeAll();
			for (TagText tagText : tagList) {
				Tag tag = new Tag(tagText.toString());

				tag.isDeletable = true;
				tag.tagTextColor = Color.BLACK;
				tag.layoutColor = ContextCompat.getColor(context, R.color.green_light);
				tag.layoutColorPress = tag.layoutColor;
				tag.deleteIndicatorColor = Color.BLACK;
				tag_group.addTag(tag);
			}
		addLastTag();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(btnAddTag.getWindowToken(), 0);
	}

	private void addLastTag() {
		Tag tag = new Tag(context.getString(R.string.searchTag));
		tag.layoutColor = Color.LTGRAY;
		// The click listener in createTagSearch identifies the search chip by this id.
		tag.id = 999;
		tag_group.addTag(tag);
	}

	private void deleteTag(final int position) {
		// position comes from the chip list and matches tagList because both share one order.
		tagList.remove(position);
		getTags();
	}

	@SuppressWarnings("unused")
	public void dropDownList (final View v){
			tvTag.showDropDown();
	}
	private void updateTagLayout() {
		// The autocomplete adapter is rebuilt from a snapshot array of dictGet. A threshold of 1
		// shows suggestions after the first typed character.
		dictGet.addAll(UserHelper.manager().getSet());

		ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
				dictGet.toArray());
		tvTag.setAdapter(adapter);
		tvTag.setThreshold(1);
	}

	/**
	 * Appends a search chip without clearing the existing chips, then notifies the bindings.
	 */
	public void setShowTagLayout(boolean showTagLayout) {
		this.showTagLayout = showTagLayout;

		addLastTag ();

		notifyChange();
	}
}
