// Stand-in for androidx.databinding.adapters.SeekBarBindingAdapter (Google Maven is not reachable): only the members
// the app's bindings call, including the overload that takes a plain SeekBar.OnSeekBarChangeListener.
package androidx.databinding.adapters;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

public class SeekBarBindingAdapter {
    public interface OnStartTrackingTouch {
        void onStartTrackingTouch(SeekBar seekBar);
    }

    public interface OnStopTrackingTouch {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface OnProgressChanged {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    /** Leaves the bar alone when the progress is unchanged, so the write-back listener does not loop. */
    public static void setProgress(SeekBar view, int progress) {
        if (view.getProgress() != progress) {
            view.setProgress(progress);
        }
    }

    public static void setOnSeekBarChangeListener(SeekBar view, OnStartTrackingTouch start,
            OnStopTrackingTouch stop, OnProgressChanged progressChanged, InverseBindingListener attrChanged) {
        setListener(view, null, start, stop, progressChanged, attrChanged);
    }

    public static void setOnSeekBarChangeListener(SeekBar view, SeekBar.OnSeekBarChangeListener listener,
            OnStartTrackingTouch start, OnStopTrackingTouch stop, InverseBindingListener attrChanged) {
        setListener(view, listener, start, stop, null, attrChanged);
    }

    private static void setListener(SeekBar view, SeekBar.OnSeekBarChangeListener listener,
            OnStartTrackingTouch start, OnStopTrackingTouch stop, OnProgressChanged progressChanged,
            InverseBindingListener attrChanged) {
        if (listener == null && start == null && stop == null && progressChanged == null && attrChanged == null) {
            view.setOnSeekBarChangeListener(null);
            return;
        }
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
                if (progressChanged != null) {
                    progressChanged.onProgressChanged(seekBar, progress, fromUser);
                }
                if (attrChanged != null) {
                    attrChanged.onChange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
                if (start != null) {
                    start.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
                if (stop != null) {
                    stop.onStopTrackingTouch(seekBar);
                }
            }
        });
    }
}
