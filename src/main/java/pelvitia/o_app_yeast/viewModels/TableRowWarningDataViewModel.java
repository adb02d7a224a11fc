/*
 * Describes one warning row by three resource ids, for an icon, a text and a text colour, and
 * resolves them against a supplied Context only when asked. The ids are final and set once,
 * through create or the parcel constructor.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TableRowWarningDataViewModel extends BaseObservable {

  //region properties
  protected final int iconResId;
  protected final int textResId;
  protected final int textColorResId;
  //endregion

  //region creator
  public static TableRowWarningDataViewModel create(int iconResId, int textResId, int textColorResId) {
    // Callers outside this package that are not subclasses must use create, since the constructor
    // is protected.
    return new TableRowWarningDataViewModel( iconResId, textResId, textColorResId);
  }
  //endregion

  //region constructor (handle parcelable)
  @ParcelConstructor
  protected TableRowWarningDataViewModel( int iconResId, int textResId, int textColorResId) {
    this.iconResId = iconResId;
    this.textResId = textResId;
    this.textColorResId = textColorResId;
  }
  //endregion

  //region public API
  public String getText(Context context) {
    return context.getString(textResId);
  }

  public Drawable getIcon(Context context) {
    return context.getDrawable(iconResId);
  }

  public int getTextColor(Context context) {
    return context.getResources().getColor(textColorResId);
  }
  //endregion

}
