package pelvitia.o_app_yeast.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public final class DataBindingAdapters {
    /**
     * Shows a bitmap that is built at run time (decoded and painted), which android:src cannot
     * take. A null bitmap clears the image.
     */
    @BindingAdapter("imageBitmap")
    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
