package app.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos

/**
 * Every method returns silently when getManager() gives null, so nothing is sent, subscribed or
 * removed and no error reaches the caller.
 */
class IotMessenger(val iotConnector: IotConnector) : TopicCommunicator {
    override fun subscribe(topic: String, onReceived: (data: ByteArray) -> Unit, qos: AWSIotMqttQos) {
        val manager = iotConnector.getManager() ?: return

        // The manager checks the topic and records it once its client call succeeds.
        manager.subscribeToTopic(topic, qos, TopicCallback(onReceived))
    }

    /**
     * An empty topic throws, and so does sending while the manager is not connected, since no
     * delivery callback is given.
     */
    override fun publish(topic: String, message: String, qos: AWSIotMqttQos) {
        val manager = iotConnector.getManager() ?: return

        manager.publishString(message, topic, qos)
    }

    /**
     * The entry is removed only after the client unsubscribe succeeds; if it throws, the entry
     * stays.
     */
    override fun unsubscribe(formTopic: String) {
        val manager = iotConnector.getManager() ?: return

        manager.unsubscribeTopic(formTopic)
    }

    /**
     * The topic is discarded and only the payload reaches onReceived.
     */
    class TopicCallback(private val onReceived: (ByteArray) -> Unit) : AWSIotMqttNewMessageCallback {
        override fun onMessageArrived(topic: String, data: ByteArray) {
            onReceived(data)
        }
    }
}
