/*
 * Opens the camera whose id CallVideoActivity.getFrontCameraId returns once the surface exists,
 * sends its preview into that surface, and releases it when the surface is destroyed. mCamera is
 * therefore set only between those two callbacks.
 */
package com.zallalin.f.fake.messenger.activity;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the front camera's preview, turned 90 degrees for portrait, while its surface exists.
 */
public class Camera_Preview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;

    public Camera_Preview(Context context) {
        super(context);
        // Without this registration, none of the surface callbacks reach this view.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open(CallVideoActivity.getFrontCameraId());
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException exception) {
            Log.d("Camera_Preview", exception.getMessage());
            // When setup fails, the camera is released and the field cleared, so surfaceDestroyed
            // later skips it.
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Releases the camera for other apps once the surface goes.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
