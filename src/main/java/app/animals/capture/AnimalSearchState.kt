/*
 * Drives the search-and-capture screen by joining camera wall detection, the IoT connection and
 * the wall's event stream. Detection results arrive on the analysis thread and are posted to
 * LiveData; wall events are reposted to the main looper, so capture state changes only there. A
 * shot moves captureState from NONE to BOW_CAPTURE_REQUESTING and sends a catch request. A
 * successful CapturedEvent then starts the repository's captureAnimal call, while a failed one or
 * an idle event resets. The constructor wires every listener and connects, and onCleared swaps the
 * listeners back to defaults and tears the connection down.
 */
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
import app.iot.WallControllerImpl
import app.iot.WallController.WallEvent
import android.os.Handler
import android.os.Looper
import art.teamlab.forest.model.iot.Position2d
import app.taxonomy.CaughtCount
import art.teamlab.forest.model.AnimalModel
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
    /**
     * Holds the Rx subscriptions started here; onCleared clears them so no result lands after the
     * screen is gone.
     */
    private val disposables = CompositeDisposable()

    val captureEvent = MutableLiveData<Event<Unit>>()

    val captureController = CaptureController()

    /** Parent of the work that runs while the screen searches. */
    var searchTask: Job = Job()

    val capturedAnimal = MutableLiveData<CapturedAnimal>()

    /**
     * Starts at NONE, and shoot() acts only in NONE.
     */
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

    /** The animal in the aim that a shot would catch, or null. */
    val capturableAnimal = MutableLiveData<CapturableAnimal?>()

    /** The rect of the last focus request sent to the wall. */
    private var focusedRect: Rect? = null

    /**
     * Wall events are posted through this handler so that onWallEvent and reset, which use
     * LiveData setValue, always run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        wallDetectionSource.setListener { onWallDetection(it) }
        wallController.setListener { event -> mainHandler.post { onWallEvent(event) } }
        iotConnector.setErrorListener { error.postValue(it) }
        // The wall controller connects and the position window starts only after the IoT
        // connection is up; onCleared stops them only while still connected.
        iotConnector.connect {
            wallController.connect()
            positionWindow.start()
        }
        // The caught count is loaded once at creation and again through onAnimalCaptured.
        loadCaughtCount()
    }

    /**
     * Runs on the analysis thread: publishes the result and, when the wall is found at a new
     * place, asks the wall to focus there.
     */
    private fun onWallDetection(result: WallDetectionResult) {
        // postValue is used because this runs off the main thread. If several results arrive
        // before the main thread runs, only the last is kept.
        wallDetection.postValue(result)
        val rect = result.rect
        capturableAnimal.postValue(if (result.isArtworkWall && rect != null) animalIn(rect) else null)
        // A focus request goes out only when the rect differs from the last one sent, so a wall
        // held still in view does not resend the same request on every detection.
        if (result.isArtworkWall && rect != null && rect != focusedRect && iotConnector.isConnected()) {
            focusedRect = rect
            focusCommand.requestFocus(FocusRequestPayload(
                    rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat()))
        }
    }

    /** The animal the wall shows inside [rect], the nearest to its centre. */
    private fun animalIn(rect: Rect): CapturableAnimal? = positionWindow.positions.toList()
            .map { it.animal }
            .filter { it.position.x >= rect.left && it.position.x <= rect.right && it.position.y >= rect.top && it.position.y <= rect.bottom }
            .minByOrNull { (it.position.x - rect.centerX) * (it.position.x - rect.centerX) + (it.position.y - rect.centerY) * (it.position.y - rect.centerY) }
            ?.let { CapturableAnimal(it.animalId, it.uniqueId) }

    /** The bow was shot: asks the wall for the animal in the aim. */
    fun shoot() {
        // The target is the last value posted by onWallDetection; with nothing in aim, the shot
        // does nothing.
        val target = capturableAnimal.value ?: return
        if (captureState.value != CaptureState.NONE || !iotConnector.isConnected()) return
        // The state leaves NONE before the request is sent, so further shots are ignored until
        // reset, even while no answer has come.
        captureState.value = CaptureState.BOW_CAPTURE_REQUESTING
        wallController.catchAnimal(target.animalId, target.uniqueId)
    }

    /** The release gesture: sends the caught animal back to the middle of the current aim. */
    fun release() {
        val animal = capturedAnimal.value ?: return
        // The aim falls back from the latest detection rect to the last focused rect; with
        // neither, nothing is released.
        val rect = wallDetection.value?.rect ?: focusedRect ?: return
        if (!iotConnector.isConnected()) return
        wallController.release(animal.animalId, animal.uniqueId, Position2d(rect.centerX.toFloat(), rect.centerY.toFloat()))
    }

    private fun onWallEvent(event: WallEvent) {
        when (event) {
            is WallEvent.CapturedEvent -> if (event.success) {
                // Only a successful catch reaches the repository. The result is observed on the
                // main thread, and the subscription is kept for onCleared to clear.
                disposables.add(animalRepository.captureAnimal(event.animalId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CaptureConsumer<AnimalModel>(this, event.animalId, event.uniqueId), Consumer { ErrorLogger(this)(it) }))
            } else {
                // A refused catch returns the screen to NONE so the bow can be shot again.
                reset()
            }
            is WallEvent.ReleasedEvent -> CaptureCompleteAction(this)()
            // No answer to the catch request in time.
            WallEvent.IdleEvent -> if (captureState.value == CaptureState.BOW_CAPTURE_REQUESTING) reset()
        }
    }

    /**
     * Maps the full animal list to a count with AvailableCountMapper off the main thread, then
     * sets caughtCount on the main thread.
     */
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
        // Installs fresh search and capture jobs, zeroes the bow and returns the state to NONE,
        // which lets shoot() run again.
        searchTask = Job()
        captureController.task = Job()
        progress.value = 0f
        captureState.value = CaptureState.NONE
    }

    override fun onCleared() {
        // The default listeners replace this object's, so the sources no longer call into a
        // cleared view model.
        wallDetectionSource.setListener(WallDetectionAnalyzer.DefaultWallDetectionListener)
        wallController.setListener(WallControllerImpl.DefaultEventListener)
        disposables.clear()
        // This mirrors init, where the wall and the position window were started only once the
        // connection came up.
        if (iotConnector.isConnected()) {
            wallController.disconnect()
            positionWindow.stop()
        }
        iotConnector.disconnect()
        // The capture and search jobs are cancelled last, after every outside source has been
        // detached.
        captureController.task.cancel()
        searchTask.cancel()
    }

    /** Holds the job of the capture in progress. */
    class CaptureController {
        /**
         * reset swaps in a new Job here, and onCleared cancels whichever one is current.
         */
        var task: Job = Job()
    }
}
