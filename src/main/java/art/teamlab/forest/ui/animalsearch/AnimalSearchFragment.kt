/*
 * Runs the animal search screen on top of the camera preview. Injected fields are filled in
 * onAttach, the view model's capture state is mapped in onCreate, and the views are bound and
 * observed in onCreateView and onViewCreated. Detection results drive the hint text and whether
 * the bow can shoot, and the bow's progress and shot go back to the view model. Capture states
 * move the caught animal through its animation, the details screen and the wait for release. A
 * capture event shows a short completion notice and resets the search.
 */
package art.teamlab.forest.ui.animalsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.NavHostFragment
import app.animals.capture.AnimalSearchState
import app.animals.capture.CaptureState
import app.animals.capture.CaptureStateMapper
import app.animals.capture.DelayedShowDetailsAction
import app.animals.capture.ResetSearchAction
import app.animaldetails.AnimalDetailsFragmentArgs
import app.event.EventObserver
import app.camera.preview.CameraSettings
import app.camera.preview.PreviewFragment
import app.databinding.AnimalSearchBinding
import app.detector.ImageAnalyzer
import app.di.analysis.WallDetectionResult
import app.ui.navigation.CapturedAnimalInfo
import app.ui.navigation.NavigationStep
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

    /**
     * This is lazy, so it is first built after onAttach has injected viewModelFactory. It is
     * scoped to this fragment and outlives re-creation of the view.
     */
    val viewModel: AnimalSearchState by lazy { ViewModelProvider(this, viewModelFactory).get(AnimalSearchState::class.java) }

    lateinit var binding: AnimalSearchBinding

    /** The how-to-use walk-through. */
    private val howToUse = CapturedAnimalInfo()

    /**
     * This is also the layout that onCreateView inflates below.
     */
    override var layoutId = R.layout.fragment_animal_search

    override var textureViewId = R.id.texture

    override var cameraSettings = CameraSettings()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection comes before the next lines because assigning analyzer reads imageAnalyzer, a
        // lateinit that would throw if still unset.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        analyzer = imageAnalyzer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapper = CaptureStateMapper<CaptureState, CaptureState>(this)
        // The mediator is built once per fragment instance. It recomputes from captureState only
        // while the observer added in onViewCreated is active, so a state set while there is no
        // view is mapped when that observer next starts.
        viewModel.currentCaptureState = MediatorLiveData<CaptureState>().apply {
            addSource(viewModel.captureState) { value = mapper.apply(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // LiveData bindings in the layout follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSearchState(viewModel)
        binding.setCapturedAnimal(howToUse)
        // Read when the view attaches, which comes before onViewCreated.
        binding.capturedAnimalView.onReleased = { viewModel.release() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallDetection.observe(viewLifecycleOwner) { showDetection(it) }
        viewModel.progress.observe(viewLifecycleOwner) { binding.setProgress(it) }
        // Progress goes into the view model and returns through the observer above, which passes
        // it to the binding.
        binding.bowOperation.onProgress = { viewModel.progress.value = it }
        binding.bowOperation.onShoot = { viewModel.shoot() }
        binding.closeButton.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        // The bow starts as not found until the first detection result arrives.
        binding.bowOperation.setWallFound(false)
        binding.howToUseView.onNext = { howToUse.next(it) }
        howToUse.step.observe(viewLifecycleOwner) { binding.howToUseView.setStep(it) }
        // Back from the details: the caught animal waits to be released.
        if (viewModel.captureState.value == CaptureState.SHOWING_ANIMAL_DETAILS) {
            // This happens before the state observer below is attached, so that observer starts
            // from the waiting state instead of the state that opens the details again.
            viewModel.captureState.value = CaptureState.WAITING_FOR_RELEASE
        }
        viewModel.currentCaptureState.observe(viewLifecycleOwner) { showCaptureState(it) }
        // Each capture event shows the release-complete notice.
        viewModel.captureEvent.observe(viewLifecycleOwner, EventObserver { showReleaseComplete() })
        // The walk-through ends with the first animal caught during its last instruction.
        viewModel.captureState.observe(viewLifecycleOwner) {
            // Only a capture during the capture instruction finishes the walk-through; captures at
            // other steps leave it unchanged.
            if (it == CaptureState.CAPTURED && howToUse.step.value == NavigationStep.INSTRUCTION_CAPTURE_WALL_ANIMAL) {
                howToUse.next(NavigationStep.FINISH)
            }
        }
    }

    /** The hint for the detector's judgement, and the bow once the wall is found. */
    private fun showDetection(result: WallDetectionResult) {
        binding.bowOperation.setWallFound(result.isArtworkWall)
        // The checks run in order, so a result that is both floor and too close shows the floor
        // hint. Artwork that is not the artwork wall gets the find-wall hint.
        when {
            result.isFloor -> binding.hintText.setText(R.string.search_hint_floor)
            result.isTooClose -> binding.hintText.setText(R.string.search_hint_too_close)
            !result.isArtwork -> binding.hintText.setText(R.string.search_hint_not_artwork)
            // On the artwork wall the hint is cleared, and the bow above has been told the wall is
            // found.
            result.isArtworkWall -> binding.hintText.text = null
            else -> binding.hintText.setText(R.string.search_hint_find_wall)
        }
    }

    /** The captured animal's way: its capture animation, its details, then waiting for release. */
    private fun showCaptureState(state: CaptureState?) {
        // Without a captured animal, no state is shown.
        val animal = viewModel.capturedAnimal.value?.animalModel ?: return
        when (state) {
            CaptureState.CAPTURED -> binding.capturedAnimalView.playCaptureAnimation(animal, DelayedShowDetailsAction(this))
            // unlocked is passed as true, so the details screen shows its unlock notice and may
            // scroll to the new section.
            CaptureState.SHOWING_ANIMAL_DETAILS -> NavHostFragment.findNavController(this)
                    .navigate(R.id.animalSearch_to_animalDetails, AnimalDetailsFragmentArgs(animal, true).toBundle())
            CaptureState.WAITING_FOR_RELEASE -> binding.capturedAnimalView.showCapturedAnimal(animal)
            else -> {}
        }
    }

    /** The animal is back on the wall: the complete notification, and the search starts again. */
    private fun showReleaseComplete() {
        val notification = binding.completeContainer.binding.completeNotification
        notification.visibility = View.VISIBLE
        // The notice is hidden again after 3000 ms.
        notification.postDelayed({ notification.visibility = View.GONE }, 3000)
        // The reset runs at once, not after the notice hides.
        ResetSearchAction(this)()
    }
}
