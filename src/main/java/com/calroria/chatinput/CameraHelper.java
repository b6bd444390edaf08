package com.calroria.chatinput;

import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;

/**
 * Shows the camera's preview in the input bar's camera panel: opens the camera on the preview's
 * surface and lets it go again.
 */
class CameraHelper {

    private final TextureView mTextureView;

    private Camera mCamera;

    CameraHelper(TextureView textureView) {
        this.mTextureView = textureView;
    }

    /** Opens the camera with the given id and starts its preview; a camera in use is let go first. */
    void openCamera(int cameraId, int width, int height, boolean isBackCamera) {
        release();
        try {
            mCamera = Camera.open(cameraId);
            mCamera.setPreviewTexture(mTextureView.getSurfaceTexture());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraHelper", "Cannot open camera " + cameraId, e);
            release();
        }
    }

    void release() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
