/*
 * Shows a CameraX preview in a TextureView and can feed frames to an analyzer, with both bound to
 * this fragment's lifecycle. Once the view is laid out, it either binds at once or requests camera
 * permission with code 0, and the result binds if everything was granted. onPause unbinds
 * everything and sets unboundOnPause, and onResume rebinds only when that flag is set and
 * permission still holds. The instance is retained, so its one analysis thread lasts until
 * onDestroy.
 */
package app.camera.preview

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.PreviewConfig
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.Executors
import kotlinx.coroutines.Job

open class PreviewFragment : Fragment() {

    /**
     * Inflated in onCreateView, so it must be set before then; the -1 default names no layout.
     */
    open var layoutId: Int = -1

    open var textureViewId: Int = -1

    open lateinit var cameraSettings: CameraSettings

    open var analyzer: BaseImageAnalyzer? = null

    private val job: Job = Job(null)

    private lateinit var viewFinder: TextureView

    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * False until the first onPause, so the first onResume leaves binding to the bind posted in
     * onViewCreated; every bind clears it.
     */
    private var unboundOnPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance, with its executor and analyzer, across configuration changes
        // instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) = inflater.inflate(layoutId, container, false)

    override fun onDestroyView() {
        job.cancel()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Shut down here and not in onDestroyView, because a retained instance binds again on each
        // new view with this same executor.
        analysisExecutor.shutdown()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        CameraX.unbindAll()
        unboundOnPause = true
    }

    override fun onResume() {
        super.onResume()

        // Binds again what onPause unbound, after any bind that onViewCreated has posted.
        viewFinder.post {
            if (unboundOnPause && hasPermissions(context, *CameraPermissions.REQUIRED_PERMISSIONS)) {
                bindCameraUseCases()
            }
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            0 -> {
                // An interrupted request gives an empty array, and all on an empty array is true,
                // so the size check stops a bind without permission.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    bindCameraUseCases()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewFinder = view.findViewById(textureViewId)

        viewFinder.post {
            if (hasPermissions(context, *CameraPermissions.REQUIRED_PERMISSIONS)) {
                bindCameraUseCases()
            } else {
                requestPermissions(CameraPermissions.REQUIRED_PERMISSIONS, 0)
            }
        }
    }

    internal fun bindCameraUseCases() {
        // Clearing first lets this run more than once, from the posted check, onResume and the
        // permission result, without stacking use cases.
        CameraX.unbindAll()
        unboundOnPause = false

        val previewUseCaseConfig = PreviewConfig.Builder()
            .setLensFacing(cameraSettings.lensFacing)
            .setTargetAspectRatio(cameraSettings.aspectRatio)
            .setTargetRotation(viewFinder.display?.rotation ?: Surface.ROTATION_0)
            .build()

        val previewUseCase = ViewFinderController.build(previewUseCaseConfig, viewFinder)
        val imageAnalysisUseCase = analyzer?.let {
            // The when covers both lens values: front gets -90 and back gets 90.
            it.targetRotation = when (cameraSettings.lensFacing) {
                CameraX.LensFacing.FRONT -> -90f
                CameraX.LensFacing.BACK -> 90f
            }

            val imageAnalysisUseCaseConfig = ImageAnalysisConfig.Builder()
                .setLensFacing(cameraSettings.lensFacing)
                .setTargetAspectRatio(cameraSettings.aspectRatio)
                .setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
                .build()

            val imageAnalysis = ImageAnalysis(imageAnalysisUseCaseConfig)
            // One executor for every bind; its one thread keeps frames analysed in order, off the
            // main thread.
            imageAnalysis.setAnalyzer(analysisExecutor, it)

            imageAnalysis
        }

        if (imageAnalysisUseCase != null) {
            CameraX.bindToLifecycle(this, previewUseCase, imageAnalysisUseCase)
        } else {
            CameraX.bindToLifecycle(this, previewUseCase)
        }
    }
}

/**
 * Checks the given runtime permissions.
 */
private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
    for (permission in permissions) {
        if ("Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
            // These devices also report denials through app ops
            val op = AppOpsManager.permissionToOp(permission) ?: continue
            val uid = Process.myUid()
            val packageName = context!!.packageName
            if ((context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).noteOp(op, uid, packageName)
                != AppOpsManager.MODE_ALLOWED
                || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        } else {
            try {
                if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            } catch (e: RuntimeException) {
                return false
            }
        }
    }

    // Reached only when every permission passed, so an empty list gives true.
    return true
}
