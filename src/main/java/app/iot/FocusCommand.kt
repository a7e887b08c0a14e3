package app.iot

import art.teamlab.forest.model.iot.FocusRequest
import art.teamlab.forest.model.iot.FocusRequestPayload
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.squareup.moshi.JsonAdapter

/**
 * Sends focus requests (the area the phone aims at) to the wall; no response is expected.
 */
class FocusCommand(
    val identityId: String,
    val topicBasedCommunicator: TopicCommunicator,
    private val requestJsonAdapter: JsonAdapter<FocusRequest>
) : IotCommand {

    private val requestTopic = "prod/wall/focus/req"

    fun requestFocus(payload: FocusRequestPayload) {
        topicBasedCommunicator.publish(requestTopic,
            requestJsonAdapter.toJson(FocusRequest(identityId, "focus", payload)), AWSIotMqttQos.QOS0)
    }
}
