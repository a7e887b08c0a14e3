package app.animals.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animal.repository.AnimalRepository
import app.animal.repository.AvailableCountMapper
import app.di.analysis.Rect
import app.di.analysis.WallDetectionAnalyzer
import app.di.analysis.WallDetectionResult
import app.di.analysis.WallDetectionSource
import app.event.Event
import app.iot.FocusCommand
import app.iot.IotConnector
import app.iot.PositionWindow
import app.iot.WallController
import app.taxonomy.CaughtCount
import art.teamlab.forest.model.iot.FocusRequestPayload
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job

/**
 * The state of the animal search screen: the detector's view of the wall, the capture flow and
 * the caught count.
 */
class AnimalSearchState(
        private val wallDetectionSource: WallDetectionSource,
        private val iotConnector: IotConnector,
        private val animalRepository: AnimalRepository,
        private val positionWindow: PositionWindow,
        private val wallController: WallController,
        private val focusCommand: FocusCommand
) : ViewModel() {
    private val disposables = CompositeDisposable()

    val captureEvent = MutableLiveData<Event<Unit>>()

    val captureController = CaptureController()

    /** Parent of the work that runs while the screen searches. */
    val searchTask: Job = Job()

    val capturedAnimal = MutableLiveData<CapturedAnimal>()

    val captureState = MutableLiveData(CaptureState.NONE)

    /** captureState as it only moves forward (see CaptureStateMapper); the screen sets it up. */
    lateinit var currentCaptureState: LiveData<CaptureState>

    val error = MutableLiveData<Throwable>()

    @JvmField
    val caughtCount = MutableLiveData<CaughtCount>()

    /** How far the bow is pulled, 0 to 1. */
    val progress = MutableLiveData(0f)

    /** The detector's latest judgement of the camera view. */
    val wallDetection = MutableLiveData<WallDetectionResult>()

    /** The rect of the last focus request sent to the wall. */
    private var focusedRect: Rect? = null

    init {
        wallDetectionSource.setListener { onWallDetection(it) }
        loadCaughtCount()
    }

    /**
     * Runs on the analysis thread: publishes the result and, when the wall is found at a new
     * place, asks the wall to focus there.
     */
    private fun onWallDetection(result: WallDetectionResult) {
        wallDetection.postValue(result)
        val rect = result.rect
        if (result.isArtworkWall && rect != null && rect != focusedRect && iotConnector.isConnected()) {
            focusedRect = rect
            focusCommand.requestFocus(FocusRequestPayload(
                    rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat()))
        }
    }

    private fun loadCaughtCount() {
        disposables.add(animalRepository.loadAnimals()
                .map(AvailableCountMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { caughtCount.value = it }, Consumer { ErrorLogger(this)(it) }))
    }

    fun onAnimalCaptured() {
        loadCaughtCount()
    }

    fun reset() {
        progress.value = 0f
        captureState.value = CaptureState.NONE
    }

    override fun onCleared() {
        wallDetectionSource.setListener(WallDetectionAnalyzer.DefaultWallDetectionListener)
        disposables.clear()
        captureController.task.cancel()
        searchTask.cancel()
    }

    /** Holds the job of the capture in progress. */
    class CaptureController {
        var task: Job = Job()
    }
}
