/*
 * Ties the camera to the preview TextureView's surface. Once a surface exists, the camera helper
 * opens the selected camera at the surface size. A resize reopens it only while the preview is
 * visible, and destroying the surface releases the helper. Returning false means TextureView does
 * not release the SurfaceTexture itself.
 */
package com.calroria.chatinput;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
    final ChatInputView chatInputView;

    CameraSurfaceListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.e("ChatInputView", "Opening camera");
        chatInputView.mCameraHelper.openCamera(chatInputView.mCameraId, width, height, chatInputView.mIsBackCamera);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.e("ChatInputView", "Texture size changed, Opening camera");
        // A hidden texture that is resized does not start the camera.
        if (chatInputView.mTextureView.getVisibility() == View.VISIBLE) {
            chatInputView.mCameraHelper.openCamera(chatInputView.mCameraId, width, height, chatInputView.mIsBackCamera);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        chatInputView.mCameraHelper.release();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
