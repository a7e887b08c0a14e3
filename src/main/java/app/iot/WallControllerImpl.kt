/*
 * Sends catch and release requests to the wall over MQTT and turns the replies into WallEvents for
 * one listener. connect subscribes to a response topic for this identity id; catchAnimal and
 * release publish JSON requests to a shared request topic. A catching flag allows one catch in
 * flight. A capture response or a ten-second timer clears it, and the timer sends IdleEvent. A
 * capture response also disposes the timer.
 */
package app.iot

import android.util.Log
import app.iot.WallController.WallEvent
import app.iot.WallController.WallEvent.CapturedEvent
import app.iot.WallController.WallEvent.IdleEvent
import app.iot.WallController.WallEvent.ReleasedEvent
import art.teamlab.forest.model.iot.Position2d
import art.teamlab.forest.model.iot.WallRequest
import art.teamlab.forest.model.iot.WallRequestPayload
import art.teamlab.forest.model.iot.WallResponse
import art.teamlab.forest.model.iot.WallResponse.CaptureResponse
import art.teamlab.forest.model.iot.WallResponse.ReleaseResponse
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.squareup.moshi.JsonAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class WallControllerImpl(private val identityId: String,
                         private val topicBasedCommunicator: TopicCommunicator,
                         private val requestJsonAdapter: JsonAdapter<WallRequest>,
                         private val responseJsonAdapter: JsonAdapter<WallResponse>) : WallController {

    private val requestTopic = "prod/wall/cnr/req"
    /**
     * Includes the identity id, so this client subscribes only to replies addressed to that id.
     */
    private val responseTopic = "prod/wall/cnr/res/$identityId"

    /**
     * True from a catchAnimal call until a capture response or the timeout; while true, further
     * catch calls are ignored.
     */
    private var catching = false
    /**
     * Holds the timer started by the latest catchAnimal; a capture response disposes it and sets
     * it to null.
     */
    private var timeoutSubscription: Disposable? = null

    private var listener: (WallEvent) -> Unit =
        DefaultEventListener

    override fun connect() {
        // Each message is decoded with the platform default charset and parsed into a WallResponse
        // subtype.
        topicBasedCommunicator.subscribe(responseTopic,
                               { data ->
                                    val jsonString = String(data, Charset.defaultCharset())
                                    val response = responseJsonAdapter.fromJson(jsonString)

                                    // A null response changes nothing and, like a release
                                    // response, leaves the pending catch timeout running.
                                    when (response) {
                                        is CaptureResponse -> {
                                            with(response.captureResult) {
                                                listener(CapturedEvent(animalId, uniqueId, success))
                                            }
                                            // Cleared after the listener runs, so a listener that
                                            // calls catchAnimal while handling the CapturedEvent
                                            // is still refused.
                                            catching = false
                                        }
                                        is ReleaseResponse -> {
                                            Log.d("BowOperatorImpl", "response Release  succeeded ${
                                                  response.releaseResult.success}")

                                            with(response.releaseResult) {
                                                listener(ReleasedEvent(animalId, uniqueId, success))
                                            }
                                        }
                                        null -> {}
                                    }

                                    if (response !is CaptureResponse) return@subscribe
                                    // A capture response cancels a pending catch timeout, so
                                    // IdleEvent is not sent after an answer.
                                    timeoutSubscription?.let {
                                        // An already disposed timer is skipped; in either case the
                                        // field is cleared afterwards.
                                        if (it.isDisposed) {
                                            null
                                        }
                                        else {
                                            it
                                        }
                                    }?.dispose()
                                    timeoutSubscription = null

                               }, AWSIotMqttQos.QOS1)
    }

    override fun disconnect() {
        topicBasedCommunicator.unsubscribe(responseTopic)
    }

    override fun catchAnimal(animalId: String, uniqueId: String) {
        // For example, two taps before any reply send one request, and the second tap returns
        // here.
        if (catching) return

        catching = true

        // set a callback to turn off catching mode if no response arrives in time
        // It is set before the request goes out: a quick reply finds it, and a failed publish still ends catching.
        timeoutSubscription =
            Flowable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread ten seconds after the catch. catching resets before
                    // IdleEvent is sent, so the listener can catch again.
                    catching = false
                    listener(IdleEvent)
                }

        // Serializes the identity id and animal ids and publishes with QoS1, MQTT's at-least-once
        // delivery.
        WallRequest(identityId,
                    "catch",
                    WallRequestPayload(
                        animalId,
                        uniqueId))
            .let { requestJsonAdapter.toJson(it) }
            .let { topicBasedCommunicator.publish(requestTopic, it, AWSIotMqttQos.QOS1) }
    }

    /**
     * Release leaves catching and the timer untouched; its reply arrives as a ReleasedEvent
     * through the response subscription.
     */
    override fun release(animalId: String, uniqueId: String, position: Position2d) {

        WallRequest(identityId,
            "release",
            WallRequestPayload(
                animalId,
                uniqueId,
                position))
            .let { requestJsonAdapter.toJson(it) }
            .let { topicBasedCommunicator.publish(requestTopic, it, AWSIotMqttQos.QOS1) }
    }

    /**
     * Replaces the single listener; events sent before this call go to DefaultEventListener and
     * are dropped.
     */
    override fun setListener(listener: (WallEvent) -> Unit) {
        this.listener = listener
    }

    object DefaultEventListener : (WallEvent) -> Unit {
        override fun invoke(p1: WallEvent) {
            // do nothing
        }
    }
}
