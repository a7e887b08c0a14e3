package app.iot

import art.teamlab.forest.model.iot.AnimalPosition
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.squareup.moshi.JsonAdapter
import java.nio.charset.Charset
import java.util.Date

/**
 * This class subscribes to a topic from AWS IoT cloud
 * and receives raw json data.  Unpacks from json into POJO
 * and decorates the data with a time received.  Then sends
 * the position and the time through via the listener.
 */
class MqttPositionReceiver(
    private val topicBasedCommunicator: TopicCommunicator,
    private val jsonAdapter: JsonAdapter<AnimalPosition>
) : PositionReceiver {

    /**
     * Fixed topic, so every instance receives the same position stream.
     */
    private val topic = "prod/wall/character/positions"

    /**
     * No-op default, so messages that arrive before setListener are dropped.
     */
    private var listener: (AnimalPosition?, Date) -> Unit = DefaultPositionListener

    override fun start() {
        // QOS0 delivers at most once, so a lost position is never redelivered.
        topicBasedCommunicator.subscribe(topic,
                               { data ->
                                    val jsonString = String(data, Charset.defaultCharset())
                                    // A JSON null payload gives a null position, which is still
                                    // forwarded, while malformed JSON throws out of this callback.
                                    val animalPosition = jsonAdapter.fromJson(jsonString)
                                    // Stamped with the local time at receipt.
                                    listener!!(
                                        animalPosition,
                                        Date()
                                    )
                               }, AWSIotMqttQos.QOS0)
    }

    override fun stop() {
        topicBasedCommunicator.unsubscribe(topic)
    }

    /**
     * Replaces any previous listener, since only one is held.
     */
    override fun setListener(listener: (AnimalPosition?, Date) -> Unit) {
        this.listener = listener
    }

    object DefaultPositionListener : (AnimalPosition?, Date) -> Unit {
        override fun invoke(p1: AnimalPosition?, p2: Date) {
            // do nothing
        }
    }
}
