package art.teamlab.forest.ui.animalsearch

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MediatorLiveData
import app.animals.capture.AnimalSearchState
import app.animals.capture.CaptureState
import app.animals.capture.CaptureStateMapper
import app.camera.preview.CameraSettings
import app.camera.preview.PreviewFragment
import app.detector.ImageAnalyzer
import art.teamlab.ginza456_and_teamlab.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * The animal search screen: the camera preview, whose frames the injected [imageAnalyzer] judges,
 * with the detector's hints, the bow once the wall is found and the how-to-use walk-through.
 */
class AnimalSearchFragment : PreviewFragment(), HasAndroidInjector {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var imageAnalyzer: ImageAnalyzer

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AnimalSearchState by lazy { ViewModelProvider(this, viewModelFactory).get(AnimalSearchState::class.java) }

    override var layoutId = R.layout.fragment_animal_search

    override var textureViewId = R.id.texture

    override var cameraSettings = CameraSettings()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        analyzer = imageAnalyzer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapper = CaptureStateMapper<CaptureState, CaptureState>(this)
        viewModel.currentCaptureState = MediatorLiveData<CaptureState>().apply {
            addSource(viewModel.captureState) { value = mapper.apply(it) }
        }
    }
}
