/*
 * Runs a USB (UVC) camera screen. It reads its view model and brightness-controls flag from the
 * arguments, sets up the shared UVCCameraHelper with a preview size chosen from user settings, and
 * shows the preview in the bound camera view. The device listener asks for permission when a
 * device is attached, shows the controls and applies reset and contrast values once connected, and
 * hides them again on detach or disconnect. Some preview frames are turned into RGB and sent to a
 * background quality check, whose sharpness comes back as an event. The capture button saves a
 * timestamped JPEG or copies a fake photo, opens a pop-up and posts ImageSavedEvent.
 */
package pelvitia.o_app_yeast.fragments;

import android.hardware.usb.UsbDevice;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jiangdg.usbcamera.UVCCameraHelper;
import com.jiangdg.usbcamera.utils.FileUtils;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.cv.OnlineImageCheckTask;
import pelvitia.o_app_yeast.databinding.USBCamFragmentBinder;
import pelvitia.o_app_yeast.events.ImageQualityCheckEvent;
import pelvitia.o_app_yeast.events.ImageSavedEvent;
import pelvitia.o_app_yeast.events.TaskCreatedEvent;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.dev.DevSetting;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.viewModels.USBCamFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.parceler.Parcels;

/**
 * Implements CameraDialogParent so the USB device dialog can ask for the monitor and report
 * cancellation, and CameraViewInterface.Callback so the preview starts and stops with the view's
 * surface.
 */
public class USBCamFragment extends BaseFragment implements
		CameraDialog.CameraDialogParent,
		CameraViewInterface.Callback {

//region Properties

	private static final boolean DEBUG = true;
	private static final String TAG = "USBCamFragment";
	/**
	 * Argument key; createInstance writes it and onCreateView reads it, so both must keep the same
	 * string.
	 */
	private static final String ARG_KEY_BRIGHTNESS_CONTROLS_ENABLED = "brightnessControlsEnabled";

	/**
	 * Taken from saved state if present, else from the arguments under the key "ViewModel".
	 */
	private USBCamFragmentViewModel viewModel;

	private UVCCameraHelper mCameraHandler;
	private CameraViewInterface mUVCCameraView;

	/**
	 * Guards the permission request so it is made once per attach; onDettachDev clears it so the
	 * next attach asks again.
	 */
	private boolean isRequest;
	/**
	 * Set by onConnectDev and by the surface callbacks, so the preview is not started or stopped
	 * twice.
	 */
	private boolean isPreview;
	
	private USBMonitor mUSBMonitor;

	/**
	 * Defaults that onCreateView may override. Eyepiece camera 2 gives 2048x1536, and low-res mode
	 * gives 800x600, which wins because it is checked last. The frame listener sizes its Mats from
	 * these values.
	 */
	private int PREVIEW_WIDTH = 1920;
	private int PREVIEW_HEIGHT = 1080;

	private long mLastClickTime = 0;

	/**
	 * Time of the last back press, compared against a 3 s window in onBackPressed.
	 */
	private long mBackPressedAt;
	private boolean brightnessControlsEnabled;

	@BindView(R.id.groupBrightnessControls)
	Group groupBrightnessControls;
	@BindView(R.id.btnTakePicture)
	Button mCaptureButton;

	@BindView(R.id.camera_view)
	View mTextureView;

	@BindView(R.id.tvTaskCount)
	TextView tvTaskCount;

	@BindView(R.id.tvSharpCount)
	TextView tvSharpCount;


	//endregion

	//region Camera and Monitor Setup

	private UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {

		// Only the first attach triggers a request, and it is for device index 0 whatever device
		// was attached.
		@Override
		public void onAttachDev(UsbDevice device) {
			if (!isRequest) {
				isRequest = true;
				if (mCameraHandler != null) {
					mCameraHandler.requestPermission(0);
				}
			}
		}

		@Override
		public void onDettachDev(UsbDevice device) {
			// Closes the camera only if a request was made, so a detach without a matching attach
			// does nothing.
			if (isRequest) {
				isRequest = false;
				mCameraHandler.closeCamera();
				setCameraButton(false);
			}
		}

		@Override
		public void onConnectDev(UsbDevice device, final boolean isConnected) {
			// On connect the controls are shown on the UI thread, and a worker thread changes the
			// camera settings.
			if (!isConnected) {
				isPreview = false;
			} else {
				isPreview = true;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						groupBrightnessControls.setVisibility(brightnessControlsEnabled
								? View.VISIBLE : View.GONE);
						mCaptureButton.setVisibility(View.VISIBLE);
					}
				}, 0);
				// After a fixed 2.5 s wait, resets brightness and contrast, then applies the
				// contrast field unless the eyepiece camera is 2; nothing is applied if the camera
				// has closed by then.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(2500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Looper.prepare();
						if (mCameraHandler != null && mCameraHandler.isCameraOpened()) {
							resetSettings();
							if (UserHelper.manager().getEyepieceCam() != 2) {
								Log.d(TAG, "setting contrast");
								// contrast control
								setValue(-2147483646, contrast);
							}
						}
						Looper.myLooper().quitSafely();
						Looper.loop();
					}
				}).start();
			}
		}

		@Override
		public void onDisConnectDev(UsbDevice device) {
			setCameraButton(false);
		}
	};


//endregion

	//region Camera Settings and Actions

	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Ignores taps less than 1000 ms after the last accepted one. For example, a tap at
			// 5000 ms is accepted and a tap at 5600 ms is dropped.
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			// Without fake-photo mode and an open camera, the tap does nothing except reset the
			// debounce time.
			if (DevUtils.provider().getBooleanSetting(DevSetting.FAKE_CAMERA_PHOTO) || mCameraHandler.isCameraOpened()) {
				// Calibration shots go to the calibration folder, others to images; the name comes
				// from generateTimestamp, so names are unique to the millisecond.
				String filename = FileDirHelper.manager().getExternalStorage()
						+ (viewModel.isCalibration() ? "/oculyzeBB2/calibration/" : "/oculyzeBB2/images/")
						+ USBCamFragment.generateTimestamp() + ".jpg";
				String calibFile = FileDirHelper.manager().getExternalStorage()+ "/oculyzeBB2/calibration/calib.txt";
				if (DevUtils.provider().getBooleanSetting(DevSetting.FAKE_CAMERA_PHOTO)) {
					try {
						// If the copy fails, a toast is shown and the method returns before any
						// pop-up is opened or event posted.
						DevUtils.provider().copyFakePhoto(filename);
					} catch (IOException e) {
						String msg = String.format("Failed to copy fake photo -> \"%s\" with exception = %s", filename, e.getMessage());
						Log.e(TAG, msg);
						Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
						return;
					}
				} else {
					// Capture is asynchronous; the event is posted only if the callback gets a
					// non-empty path, and it carries filename, not that path.
					mCameraHandler.capturePicture(filename, new AbstractUVCCameraHandler.OnCaptureListener() {
						@Override
						public void onCaptureResult(String path) {
							if (TextUtils.isEmpty(path)) {
								return;
							}
							// The capture callback is moved onto the main looper before the event
							// is posted.
							new Handler(getContext().getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									BusHelper.postOnMainThread(new ImageSavedEvent(filename));
								}
							});
						}
					});
				}
				// The pop-up opens at once, before a real capture has finished; calibration
				// pop-ups get calib.txt, others the batch id.
				ImagePopUpFragment popupFrag = viewModel.isCalibration()
						? ImagePopUpFragment.createInstanceForCalibration(null, calibFile)
						: ImagePopUpFragment.createInstance(viewModel.getBatchId(), null, true);
				parentActivity.addFragment(popupFrag, false);

				// In fake mode the photo was copied synchronously above, so the event is posted
				// right after the pop-up is added.
				if (DevUtils.provider().getBooleanSetting(DevSetting.FAKE_CAMERA_PHOTO)) {
					BusHelper.postOnMainThread(new ImageSavedEvent(filename));
				}
			}
		}
	};



	/**
	 * Frame-count spacing of quality checks in the preview listener.
	 */
	int blurCheckInterval = 10;

	public boolean fileExists(String outPath) {
		File file = new File(outPath);

		return file.exists();
	}


	public static USBCamFragment createInstance(final long batchId,
												final boolean brightnessControlsEnabled) {
		final USBCamFragmentViewModel viewModel = USBCamFragmentViewModel.create(batchId);

		return createInstance(viewModel, brightnessControlsEnabled);
	}

	public static USBCamFragment createInstanceForCalibration(final boolean brightnessControlsEnabled) {
		final USBCamFragmentViewModel viewModel = USBCamFragmentViewModel.createForCalibration();

		return createInstance(viewModel, brightnessControlsEnabled);
	}

	/**
	 * Wraps the view model with Parceler under "ViewModel", the key onCreateView unwraps.
	 */
	private static USBCamFragment createInstance(final USBCamFragmentViewModel viewModel,
												 final boolean brightnessControlsEnabled) {

		final USBCamFragment fragment = new USBCamFragment();

		final Bundle args = new Bundle();
		args.putParcelable("ViewModel", Parcels.wrap(viewModel));
		args.putBoolean(ARG_KEY_BRIGHTNESS_CONTROLS_ENABLED, brightnessControlsEnabled);
		fragment.setArguments(args);

		return fragment;
	}
	//endregion

	//region Lifecycle

	private static String generateTimestamp() {
		// Pattern down to milliseconds with Locale.US, so digits stay ASCII in any device locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US);
		return sdf.format(new Date());
	}


	/**
	 * Contrast value applied by the connect thread.
	 */
	public int contrast = 82;


	private static double round(double value, int precision) {
		int scale = (int) Math.pow(10, precision);
		return (double) Math.round(value * scale) / scale;
	}


	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		final USBCamFragmentBinder binder = USBCamFragmentBinder.inflate(inflater, container, false);
		final View rootView = binder.getRoot();

		final Bundle arguments = getArguments();

		// Saved state takes precedence over the arguments; with neither, the fragment cannot run
		// and throws.
		if (savedInstanceState != null && savedInstanceState.containsKey("ViewModel")) {
			this.viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
		} else if (arguments != null) {
			this.viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
		} else {
			throw new IllegalStateException();
		}
		// Defaults to false when there are no arguments.
		brightnessControlsEnabled = arguments != null &&
				arguments.getBoolean(ARG_KEY_BRIGHTNESS_CONTROLS_ENABLED);

		binder.setViewModel(viewModel);

		// Must run before any bound view field is used below.
		ButterKnife.bind(this, rootView);

		mCaptureButton.setOnClickListener(mOnClickListener);

		// In fake-photo mode the button is usable at once; otherwise it stays hidden until
		// onConnectDev shows it.
		if (DevUtils.provider().getBooleanSetting(DevSetting.FAKE_CAMERA_PHOTO)) {
			groupBrightnessControls.setVisibility(brightnessControlsEnabled ? View.VISIBLE : View.GONE);
			mCaptureButton.setVisibility(View.VISIBLE);
		} else {
			groupBrightnessControls.setVisibility(View.GONE);
			mCaptureButton.setVisibility(View.INVISIBLE);
		}

		if (UserHelper.manager().getEyepieceCam() == 2) {
			PREVIEW_WIDTH = 2048;
			PREVIEW_HEIGHT = 1536;
		}

		if (UserHelper.manager().getLowRes() == 1) {
			PREVIEW_WIDTH = 800;
			PREVIEW_HEIGHT = 600;
		}

		// Setup the camera view
		mUVCCameraView = (CameraViewInterface) mTextureView;
		// The exact width-to-height ratio of the preview size is used.
		mUVCCameraView.setAspectRatio(PREVIEW_WIDTH / (double) PREVIEW_HEIGHT);
		// Preview start and stop follow the surface lifecycle through the callbacks below.
		mUVCCameraView.setCallback(this);

		// Setup USB camera
		mCameraHandler = UVCCameraHelper.getInstance();
		// An IllegalStateException from these setters is swallowed, so setup goes on to
		// initUSBMonitor.
		try {
			mCameraHandler.setDefaultPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
			mCameraHandler.setDefaultFrameFormat(1);
		} catch (IllegalStateException ise) { }

		// Connects the device listener; USB events begin after registerUSB in onStart.
		mCameraHandler.initUSBMonitor(getActivity(), mUVCCameraView, listener);

		// THIS is the blur detector
		mCameraHandler.setOnPreviewFrameListener(new AbstractUVCCameraHandler.OnPreViewResultListener() {
			// Last brightness sent to the camera, starting from the view model's value when the
			// listener is made.
			private int brightness = viewModel.getBrightness();
			private int frameCount = 0;
			@Override
			public void onPreviewResult(byte[] nv21Yuv) {

				// Checks only counts above the interval that are multiples of it. With 10, the
				// checked counts are 20, 30, 40 and so on.
				if (frameCount > blurCheckInterval && frameCount % blurCheckInterval==0) {
					// The NV21 buffer is the full Y plane plus a half-height interleaved chroma
					// plane, so 1920x1080 gives a 1620x1920 single-channel Mat.
					Mat frame = new Mat(PREVIEW_HEIGHT + PREVIEW_HEIGHT / 2,
							PREVIEW_WIDTH, CvType.CV_8UC1);
					frame.put(0, 0, nv21Yuv);
					Mat rgbMat = new Mat(PREVIEW_HEIGHT, PREVIEW_WIDTH, CvType.CV_8UC3);
					Imgproc.cvtColor(frame, rgbMat, Imgproc.COLOR_YUV420sp2RGB);
					frame.release();

					checkImageQuality(rgbMat);
				}

				// Runs on each frame; when the view model's brightness differs from the last value
				// sent, the new value is sent from the preview callback and remembered.
				if (viewModel != null && brightness != viewModel.getBrightness()) {
					// brightness control
					setValue(-2147483647, viewModel.getBrightness());
					brightness = viewModel.getBrightness();
					Log.d(TAG, "brightness changed");
				}
				frameCount++;
			}
		});

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(TAG, "on start");
		// registerUSB pairs with unregisterUSB in onDestroyView, not in onStop.
		if (mCameraHandler != null) {
			mCameraHandler.registerUSB();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "on Stop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d(TAG, "on Destroy View");
		if (mCameraHandler != null) {
			mCameraHandler.unregisterUSB();
		}
		// Unregisters before releasing the helper, then clears view references so later UI
		// runnables see null.
		FileUtils.releaseFile();
		if (mCameraHandler != null) {
			mCameraHandler.release();
		}
		mUVCCameraView = null;
		groupBrightnessControls = null;
		mCaptureButton = null;
	}

	//endregion

	//region Interface Handlers

	private void setCameraButton(final boolean isOn) {
		// Only the off state changes the UI, and not in fake-photo mode; updateItems is scheduled
		// in every case.
		if (DEBUG) Log.v(TAG, "setCameraButton:isOn=" + isOn);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!isOn && (groupBrightnessControls != null) && (mCaptureButton != null)) {
					if (!DevUtils.provider().getBooleanSetting(DevSetting.FAKE_CAMERA_PHOTO)) {
						groupBrightnessControls.setVisibility(View.GONE);
						mCaptureButton.setVisibility(View.INVISIBLE);
					}
				}
			}
		}, 0);
		updateItems();
	}

	@Override
	public USBMonitor getUSBMonitor() {
		return mUSBMonitor;
	}

	@Override
	public void onDialogResult(boolean canceled) {
		if (DEBUG) Log.v(TAG, "onDialogResult:canceled=" + canceled);
		if (canceled) {
			setCameraButton(false);
		}
	}


	/**
	 * Runs 100 ms after updateItems and returns early if the activity is finishing.
	 */
	private final Runnable mUpdateItemsOnUITask = new Runnable() {
		@Override
		public void run() {

			if (parentActivity.isFinishing())
				return;

			isActive();
		}
	};

	//endregion

	//region Camera Helpers

	private boolean isActive() {
		return mCameraHandler != null && mCameraHandler.isCameraOpened();
	}

	private boolean checkSupportFlag(final int flag) {
		return mCameraHandler != null && mCameraHandler.checkSupportFlag(flag);
	}

	private int getValue(final int flag) {
		return mCameraHandler != null ? mCameraHandler.getModelValue(flag) : 0;
	}

	private int setValue(final int flag, final int value) {
		return mCameraHandler != null ? mCameraHandler.setModelValue(flag, value) : 0;
	}

	private int resetValue(final int flag) {
		return mCameraHandler != null ? mCameraHandler.resetModelValue(flag) : 0;
	}

	public void updateItems() {
		runOnUiThread(mUpdateItemsOnUITask, 100);
	}

	private void resetSettings() {
		Log.d(TAG, "resetting values");
		// brightness and contrast controls
		resetValue(-2147483647);
		resetValue(-2147483646);
	}

	//endregion

	//region Handler Callbacks


	@Override
	public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
		// Starts the preview only if the camera is open and not already previewing.
		if (!isPreview && mCameraHandler.isCameraOpened()) {
			mCameraHandler.startPreview(mUVCCameraView);
			isPreview = true;
		}
	}

	@Override
	public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {}

	@Override
	public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
		// Stops the preview only if it is running and the camera is still open.
		if (isPreview && mCameraHandler.isCameraOpened()) {
			mCameraHandler.stopPreview();
			isPreview = false;
		}
	}

	private int getFrameMax(ByteBuffer bb) {
		byte max = 0;
		byte frameValue;
		int bbLen = bb.limit();

		for (int i = 1; i < bbLen; i++) {
			frameValue = bb.get(i);
			if (frameValue > max) {
				max = frameValue;
			}
		}

		return max;
	}

	/**
	 * Delivered on the main thread, so the TextView can be updated directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateTaskCount(TaskCreatedEvent tc){
		tvTaskCount.setText(viewModel.getTaskCount());
	}

	/**
	 * Uses the shared thread pool, so checks for several frames may run at the same time.
	 */
	public void checkImageQuality(Mat m){
		new OnlineImageCheckTask().
				executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, m);
	}

	@Subscribe
	public void getImageSharpness(ImageQualityCheckEvent qe){
		// Truncates the sharpness, so 123.9 is shown as 123.
		int sh = (int)qe.sharpness;
		tvSharpCount.setText(String.valueOf(sh));
	}


	private void showShortMsg(String msg) {
		Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	//endregion

	//region Fragment navigation

	@Override
	public void onBackPressed() {
		Log.d(TAG, "onbackpress");
		final long currentTimeMillis = System.currentTimeMillis();
		// Abort needs two presses within 3000 ms. With a press at 10000 and another at 12500,
		// 10000 + 3000 > 12500, so the second press aborts. Because mBackPressedAt starts at 0,
		// the first press only shows the toast.
		final boolean doubleTapped = mBackPressedAt + 3000L > currentTimeMillis;

		if (doubleTapped) {
			super.onBackPressed();

			// Calibration has no batch, so only batch runs are marked as aborted by the user.
			if (!viewModel.isCalibration()) {
				viewModel.updateBatchState(State.ABORTED_BY_USER);
			}

			final HomeFragment frag = HomeFragment.createInstance();
			parentActivity.changeFragment(frag, false);

		} else {
			Toast.makeText(getContext(), viewModel.isCalibration() ?
					R.string.tap_again_abort_calibration : R.string.tap_again_abort, Toast.LENGTH_SHORT).show();
		}

		// Every press updates the time, so each press opens a new 3 s window.
		mBackPressedAt = currentTimeMillis;
	}



//endregion

}
