// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (Google Maven is not reachable): only the members
// the app's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    /** View.setTag key of the watcher set by setTextWatcher (resource-like: top byte at least 2). */
    private static final int WATCHER_TAG = 0x7e0d0002;

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /** Leaves the view alone when the text is unchanged, so two-way watchers do not loop. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Text with the same characters is left alone even when its spans differ; the library
        // compares Spanned text with equals and sets it when that fails.
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }

    /** Replaces the watcher set before on this view; textAttrChanged hears every text change. */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher old = (TextWatcher) view.getTag(WATCHER_TAG);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (before == null && on == null && after == null && textAttrChanged == null) {
            view.setTag(WATCHER_TAG, null);
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, afterCount);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, beforeCount, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };
        view.setTag(WATCHER_TAG, watcher);
        view.addTextChangedListener(watcher);
    }
}
