/*
 * Lists the runtime permissions the preview checks and requests: camera access only.
 */
package app.camera.preview

import android.Manifest

object CameraPermissions {

    val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

}
