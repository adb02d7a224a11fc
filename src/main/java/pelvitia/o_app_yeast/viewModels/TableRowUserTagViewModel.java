/*
 * Holds one user tag and its string values for a table row. It gives a localized label and a
 * comma-joined text, plus a lookup that maps a backend value to its localized string.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.util.List;

import pelvitia.o_app_yeast.network.models.handler.UserTag;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TableRowUserTagViewModel extends BaseObservable {

  //region properties
  protected final UserTag userTag;
  protected List<String> tags;
  //endregion

  //region constructor (handle parcelable)
  @ParcelConstructor
  public TableRowUserTagViewModel(UserTag userTag, List<String> tags) {
    this.userTag = userTag;
    this.tags = tags;
  }

  //endregion

  //region private functions
  private String localizeBackendValue(String[] localizedValues, String[] backendValues, String vesselValueFallback) {
    // Only the first tag is looked up; an empty list uses the fallback value instead.
    return localizeBackendValue(tags.isEmpty() ? vesselValueFallback : tags.get(0), localizedValues, backendValues, vesselValueFallback);
  }

  private static int findMatch(String value, String[] values) {

    for (int i = 0; i < values.length; i++) {
      if(value.equalsIgnoreCase(values[i])) {
      return i;
      }
    }

    return -1;
  }
  //endregion

  //region public API
  public static String localizeBackendValue(String value, String[] localizedValues, String[] backendValues, String vesselValueFallback) {
    int pos = findMatch(value, backendValues);
    // When value has no match, the fallback's position is used. For example, value "Beer" with
    // backendValues {"wine", "beer"} matches index 1 ignoring case and returns localizedValues[1].
    pos = pos < 0 ? findMatch(vesselValueFallback, backendValues) : pos;
    return localizedValues[pos];
  }

  public void localizeBackendValue(Context context) {
    // override if needed
  }

  public String getUserTagLabel(Context context) {
    return context.getString(userTag.getLabelResId());
  }

  public String getTags() {
    // For example, tags ["a", "b"] become "a, b".
    return TextUtils.join(", ", tags);
  }
  //endregion

}
