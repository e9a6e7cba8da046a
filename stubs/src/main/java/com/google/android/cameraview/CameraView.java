// Stand-in for Google CameraView (the CameraView sample library is not published; a camera is a device). A
// plain view with the camera's life cycle: start() opens it and stop() closes it, telling the callbacks;
// takePicture() hands the callbacks the picture the camera holds. There is no sensor here: the picture is
// the bytes given to setPicture (a test hands them in); without one, takePicture delivers nothing.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int facing = FACING_BACK;
    private byte[] picture;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    /**
     * Switching sides reopens an open camera on the other side.
     */
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (opened) {
            stop();
            start();
        }
    }

    public int getFacing() {
        return facing;
    }

    /**
     * The preview is not drawn here, so its ratio and focus mode change nothing.
     */
    public void setAspectRatio(AspectRatio ratio) {
    }

    public void setAutoFocus(boolean autoFocus) {
    }

    /**
     * The picture the camera sees (JPEG bytes); takePicture hands a copy to the callbacks.
     */
    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public void takePicture() {
        if (!opened || picture == null) {
            return;
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onPictureTaken(this, picture.clone());
        }
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
