/*
 * Forwards texture view surface events to CameraController: an available surface opens the camera
 * and a size change refits the transform.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.view.TextureView

class PreviewTextureListener(val controller: CameraController) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        controller.openCamera(width, height)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        controller.updateTransform(width, height)
    }

    /**
     * Returning true lets the texture view release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
}
