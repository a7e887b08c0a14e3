package app.iot

import art.teamlab.forest.model.iot.FocusRequest
import com.squareup.moshi.JsonAdapter

/**
 * The request adapter is a constructor parameter only and is not kept as a property.
 */
class FocusCommand(
    val identityId: String,
    val topicBasedCommunicator: TopicCommunicator,
    requestJsonAdapter: JsonAdapter<FocusRequest>
) : IotCommand {
}
