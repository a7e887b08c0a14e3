/*
 * Round-trips the IoT request types through a plain Moshi instance. Wall responses are read
 * through a polymorphic adapter keyed on "method", which maps "catch" to CaptureResponse and
 * "release" to ReleaseResponse. Exact strings pin the field names and order of what the app sends,
 * and equality after fromJson checks the way back.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The IoT messages through the app's hand-written adapters, found by Moshi as the app builds it
 * (no Kotlin reflection).
 */
class WallMessagesJsonTest {

    private val moshi = Moshi.Builder().build()

    /** As WallResponseAdapterFactory builds it: the subtype is chosen by the "method" label. */
    private val responses = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(WallResponse::class.java, "method")
            .withSubtype(WallResponse.CaptureResponse::class.java, "catch")
            .withSubtype(WallResponse.ReleaseResponse::class.java, "release"))
        .build().adapter(WallResponse::class.java)

    @Test
    fun requestsTheAppSendsRoundTrip() {
        val requests = moshi.adapter(WallRequest::class.java)
        val catch = WallRequest("dev-1", "catch", WallRequestPayload("a1", "a1-1"))
        val catchJson = requests.toJson(catch)
        // Pins the names deviceID, animalID and uniqueID and puts the payload under "request"; a
        // request built without a position writes no position key.
        assertEquals("""{"deviceID":"dev-1","method":"catch","request":{"animalID":"a1","uniqueID":"a1-1"}}""", catchJson)
        assertEquals(catch, requests.fromJson(catchJson))

        val release = WallRequest("dev-1", "release", WallRequestPayload("a1", "a1-1", Position2d(120.5f, 40f)))
        assertEquals(release, requests.fromJson(requests.toJson(release)))

        val focusRequests = moshi.adapter(FocusRequest::class.java)
        val focus = FocusRequest("dev-1", "focus", FocusRequestPayload(1f, 2f, 30f, 40f))
        val focusJson = focusRequests.toJson(focus)
        assertTrue(focusJson, focusJson.contains(""""focusRect":{"left":1.0,"top":2.0,"right":30.0,"bottom":40.0}"""))
        assertEquals(focus, focusRequests.fromJson(focusJson))
    }

    @Test
    fun messagesTheWallSendsAreRead() {
        val capture = responses.fromJson(
            """{"deviceID":"dev-1","method":"catch","result":{"animalID":"a1","uniqueID":"a1-1","success":true}}""")
        capture as WallResponse.CaptureResponse
        assertEquals(WallAnimalCaptureResult("a1", "a1-1", true), capture.captureResult)

        val release = responses.fromJson(
            """{"method":"release","deviceID":"dev-1","result":{"success":false,"uniqueID":"a1-1","animalID":"a1"}}""")
        release as WallResponse.ReleaseResponse
        assertEquals(WallAnimalReleaseResult("a1", "a1-1", false), release.releaseResult)

        val position = moshi.adapter(AnimalPosition::class.java)
            .fromJson("""{"animalID":"a2","uniqueID":"a2-1","position":{"x":200,"y":300}}""")
        assertEquals(AnimalPosition("a2", "a2-1", Position2d(200f, 300f)), position)
        // JSON null reads as a null AnimalPosition instead of failing.
        assertNull(moshi.adapter(AnimalPosition::class.java).fromJson("null"))
    }

    @Test(expected = JsonDataException::class)
    fun aResponseWithoutResultIsRejected() {
        // A catch with no result object must throw JsonDataException rather than yield a response
        // with a null result.
        responses.fromJson("""{"deviceID":"dev-1","method":"catch"}""")
    }
}
