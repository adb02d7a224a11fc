/*
 * Backs the USB camera screen: it holds the batch ID and a mode, loads the matching Batch in the
 * constructor, and exposes a brightness SeekBar as bindable progress and alpha. Brightness buttons
 * and SeekBar moves go through setSeekBarProgress, which clamps to 0..getSeekBarMax(), and through
 * setSeekBarVisible, which shows the bar and restarts a two-second main-thread timer that fades it
 * out again. Only batchId, mode, progress and alpha are parceled. The Handler, the Runnable and
 * the Batch are @Transient, and the Batch is loaded again by the constructor.
 */
package pelvitia.o_app_yeast.viewModels;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.UserHelper;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class USBCamFragmentViewModel extends BaseObservable {
    private static final String TAG = "USBCamFragmentViewModel";

    protected final long batchId;
    /**
     * 0 for a normal batch session and 1 for calibration, as set by create and
     * createForCalibration and tested in isCalibration.
     */
    protected final int mode;

    private static final int BRIGHTNESS_MIN = 0;
    private static final int BRIGHTNESS_MAX = 100;
    /**
     * Start at the middle of the range: (100 - 0) / 2 = 50.
     */
    private static final int BRIGHTNESS_INITIAL = (BRIGHTNESS_MAX - BRIGHTNESS_MIN) / 2;
    /**
     * One button press moves the brightness by three units, so going from 50 to 100 takes 17
     * presses, the last one clamped.
     */
    private static final int BRIGHTNESS_STEP = 3;

    private static final long SEEKBAR_FADE_ANIM_DURATION_MS = 250;
    private static final long SEEKBAR_DISAPPEARANCE_DELAY_MS = 2000;
    protected int seekBarProgress = BRIGHTNESS_INITIAL;
    /**
     * Starts at 0, so the brightness bar is hidden until something makes it visible.
     */
    protected float seekBarAlpha = 0f;
    /**
     * Bound to the main looper, so the hide runnable and the alpha updates it triggers run on the
     * UI thread.
     */
    @Transient private final Handler seekBarHandler = new Handler(Looper.getMainLooper());
    @Transient private final Runnable seekBarDisappearanceRunnable = new Runnable() {
        @Override
        public void run() {
            setSeekBarVisible(false, true);
        }
    };
    /**
     * Can be null, since the getters and updateBatchState check for it before use.
     */
    @Transient private final Batch batch;




    @ParcelConstructor
    protected USBCamFragmentViewModel(long batchId, int mode){
        this.batchId = batchId;
        this.mode = mode;
        // Calibration passes batch ID 0 here as well, so the load runs for that ID too.
        batch = Batch.load(Batch.class, batchId);
    }

    public static USBCamFragmentViewModel create(long batchId){
        return new USBCamFragmentViewModel(batchId, 0);
    }

    public static USBCamFragmentViewModel createForCalibration(){
        // Batch ID 0 and mode 1, which makes isCalibration return true.
        return new USBCamFragmentViewModel(0, 1);
    }




    public String getTaskCount() {
        // Builds text such as 3/20 from the batch's task count and the image count from the user
        // settings, or NA when no batch was loaded.
        return batch != null
                ? (batch.tasks().size() + "/" + UserHelper.manager().getNumberOfImages())
                : "NA";
    }

    public void showInfo(View anyViewToGetContext){
        new AlertDialog.Builder(anyViewToGetContext.getContext())
                .setTitle(R.string.dialogSharpnessInfoTitle)
                .setMessage(R.string.dialogSharpnessInfoBody)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public long getBatchId(){
        return batchId;
    }

    public ComputeMethod getBatchMethod(){
        return batch != null ? batch.method : null;
    }

    public boolean isCalibration(){
        return mode == 1;
    }

    /**
     * Changes the state only when a batch was loaded; it saves the batch locally and then sends it
     * through NetworkUtils.
     */
    public void updateBatchState(State newState){
        if (batch != null){
            batch.state = newState;
            batch.save();
            NetworkUtils.updateBatch(batch);
        }
    }

    public int getSharpCountVisibility() {
        return UserHelper.manager().getSharpCountVisibility();
    }


    public void clickedBrightnessUp(View view){
        // For example, at progress 99 this asks for 102, which setSeekBarProgress clamps to 100;
        // the bar is then shown and its hide timer restarted.
        setSeekBarProgress(seekBarProgress + BRIGHTNESS_STEP);
        setSeekBarVisible(true, true);
    }

    public void clickedBrightnessDown(View view){
        setSeekBarProgress(seekBarProgress - BRIGHTNESS_STEP);
        setSeekBarVisible(true, true);
    }

    public int getBrightness(){
        // With BRIGHTNESS_MIN at 0, the brightness equals the SeekBar progress.
        return BRIGHTNESS_MIN + seekBarProgress;
    }

    //----- SeekBar -----//
    @Bindable
    public int getSeekBarProgress() {
        return seekBarProgress;
    }

    public void setSeekBarProgress(int progress) {
        // limit progress to reasonable boundaries
        progress = Math.max(0, Math.min(getSeekBarMax(), progress));

        if (seekBarProgress != progress) {
            seekBarProgress = progress;
            notifyPropertyChanged(BR.seekBarProgress);
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // follows progress (and resets seakbar-to-hide timeout) on every sub-step
        setSeekBarVisible(true, !fromUser);
    }

    @Bindable
    public float getSeekBarAlpha() {
        return seekBarAlpha;
    }

    private void setSeekBarAlpha(float alpha) {
        if (seekBarAlpha != alpha) {
            seekBarAlpha = alpha;
            notifyPropertyChanged(BR.seekBarAlpha);
        }
    }

    private void setSeekBarVisible(boolean visible, boolean animated) {
        if (animated) {
            // animateSeekBarAlpha returns at once when alpha already equals the target, so
            // repeated calls start no extra animators.
            animateSeekBarAlpha(visible ? 1.f : 0.f);
        }
        else {
            setSeekBarAlpha(visible ? 1.f : 0.f);
        }

        // every change to visible (re)starts the hide-timeout
        if (visible) {
            postSeekBarDisappearance();
        }
    }

    private void postSeekBarDisappearance() {
        // Removing the pending runnable first makes the two-second delay count from the latest
        // call instead of stacking several hides.
        seekBarHandler.removeCallbacks(seekBarDisappearanceRunnable);
        seekBarHandler.postDelayed(seekBarDisappearanceRunnable, SEEKBAR_DISAPPEARANCE_DELAY_MS);
    }

    private void animateSeekBarAlpha(float alpha) {
        if (seekBarAlpha == alpha) {
            // don't start animation if animation is redundant
            return;
        }

        // The fade starts from the current alpha, so an animation that begins partway through goes
        // on smoothly from that value.
        ValueAnimator animator = ValueAnimator.ofFloat(seekBarAlpha, alpha);
        animator.setDuration(SEEKBAR_FADE_ANIM_DURATION_MS);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                USBCamFragmentViewModel.this.setSeekBarAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Bindable
    public int getSeekBarMax() {
        // 100 - 0 = 100, which is the upper clamp in setSeekBarProgress.
        return BRIGHTNESS_MAX - BRIGHTNESS_MIN;
    }
}
