/*
 * Observable view model for a dialog, holding only a log tag.
 */
package pelvitia.o_app_yeast.viewModels;

import androidx.databinding.BaseObservable;

public class SelectFavoriteDialogViewModel extends BaseObservable {

  //region properties
  private static final String TAG = "SelectFavVM";
  //endregion

}
