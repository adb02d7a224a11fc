// Stand-in for UVCCamera's com.serenegiant.usb.widget.UVCCameraTextureView (not served by a reachable registry): a
// TextureView that keeps the preview's aspect ratio. Its surface callbacks are reported on attach to and detach from the
// window (no surface object is passed).
package com.serenegiant.usb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Shrinks the offered width or height to keep the ratio set by setAspectRatio, and calls the
 * registered callback when the view is attached to or detached from a window.
 */
public class UVCCameraTextureView extends TextureView implements CameraViewInterface {
    private double mAspectRatio = -1;
    private Callback mCallback;

    public UVCCameraTextureView(Context context) {
        this(context, null);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio < 0) {
            throw new IllegalArgumentException();
        }
        if (mAspectRatio != aspectRatio) {
            mAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (mAspectRatio > 0 && w > 0 && h > 0) {
            if (w > h * mAspectRatio) {
                w = (int) (h * mAspectRatio);
            } else {
                h = (int) (w / mAspectRatio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCallback != null) {
            mCallback.onSurfaceCreated(this, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mCallback != null) {
            mCallback.onSurfaceDestroy(this, null);
        }
        super.onDetachedFromWindow();
    }
}
