/*
 * Drives WallControllerImpl through a broker fake. The fake throws on publish while failPublish is
 * set and, while quickAnswer is set, answers a catch from inside publish. The TestScheduler
 * becomes the computation scheduler when the test instance is built, before the controller exists,
 * so the controller's timeout runs on virtual time. RxJavaPlugins.reset undoes this after each
 * test. Events are collected in the order the listener receives them.
 */
package app.iot

import android.os.Looper
import app.di.ServiceModule
import app.di.WallRequestAdapterFactory
import app.di.WallResponseAdapterFactory
import app.iot.WallController.WallEvent
import art.teamlab.forest.model.iot.WallRequest
import art.teamlab.forest.model.iot.WallResponse
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.squareup.moshi.JsonAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The catch timeout: it must end a catch whose publish failed or that only a release answered, and never follow a capture. */
@RunWith(RobolectricTestRunner::class)
class WallControllerTest {
    private val clock = TestScheduler().also { s -> RxJavaPlugins.setComputationSchedulerHandler { s } }
    private var replyTo: ((ByteArray) -> Unit)? = null
    private var failPublish = true
    private var quickAnswer = true
    private val published = mutableListOf<String>()

    private val broker = object : TopicCommunicator {
        override fun subscribe(topic: String, callback: (ByteArray) -> Unit, qos: AWSIotMqttQos) { replyTo = callback }
        override fun unsubscribe(topic: String) {}
        override fun publish(topic: String, message: String, qos: AWSIotMqttQos) {
            if (failPublish) throw IllegalStateException("not connected")
            published += message
            // a quick wall: the answer arrives while the request is still being published
            if (quickAnswer) replyTo!!("""{"deviceID":"dev-1","method":"catch","result":{"animalID":"a001","uniqueID":"a001-1","success":true}}""".toByteArray())
        }
    }

    @After
    fun resetScheduler() = RxJavaPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFailedPublishEndsTheCatchAtTheTimeoutAndAnAnsweredCatchGetsNoIdle() {
        val wall = WallControllerImpl("dev-1", broker,
            WallRequestAdapterFactory(ServiceModule()).get() as JsonAdapter<WallRequest>,
            WallResponseAdapterFactory(ServiceModule()).get() as JsonAdapter<WallResponse>)
        val events = mutableListOf<WallEvent>()
        wall.setListener { events += it }
        wall.connect()

        // The first publish throws, and runCatching swallows the exception. Ten virtual seconds
        // later the only event is IdleEvent.
        runCatching { wall.catchAnimal("a001", "a001-1") }
        passTenSeconds()
        assertEquals(listOf<WallEvent>(WallEvent.IdleEvent), events)

        failPublish = false
        // The answer arrives during publish, before catchAnimal returns. After the timeout period
        // there are still only the idle and the capture, so the capture stops the idle from
        // following.
        wall.catchAnimal("a001", "a001-1")
        assertEquals(1, published.size)
        passTenSeconds()
        assertEquals(2, events.size)
        assertEquals(true, (events[1] as WallEvent.CapturedEvent).success)

        // a release answer while a catch waits leaves that catch to its timeout, and catching then ends
        quickAnswer = false
        wall.catchAnimal("a002", "a002-1")
        // A release answer while a002's catch waits does not end that catch. After ten seconds
        // IdleEvent is last, and the next catch reaches the broker, raising published to 3.
        replyTo!!("""{"deviceID":"dev-1","method":"release","result":{"animalID":"a001","uniqueID":"a001-1","success":true}}""".toByteArray())
        passTenSeconds()
        assertEquals(WallEvent.IdleEvent, events.last())
        wall.catchAnimal("a002", "a002-1")
        assertEquals(3, published.size)
    }

    /**
     * Advances virtual time first, then idles the main looper so that any work the timer posted
     * there runs before the assertions.
     */
    private fun passTenSeconds() {
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
