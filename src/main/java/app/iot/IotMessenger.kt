package app.iot

import android.text.TextUtils
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttTopic
import com.amazonaws.mobileconnectors.iot.MqttManagerConnectionState
import com.amazonaws.mobileconnectors.iot.PublishMessageUserData
import com.amazonaws.util.StringUtils
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Every method returns silently when getManager() gives null, so nothing is sent, subscribed or
 * removed and no error reaches the caller.
 */
class IotMessenger(val iotConnector: IotConnector) : TopicCommunicator {
    override fun subscribe(topic: String, onReceived: (data: ByteArray) -> Unit, qos: AWSIotMqttQos) {
        val manager = iotConnector.getManager() ?: return

        val topicCallback = TopicCallback(onReceived)

        // This check runs after the manager lookup, so an empty topic throws only while a manager
        // exists.
        if (TextUtils.isEmpty(topic)) {
            throw IllegalArgumentException("topic is null or empty")
        }

        // A null manager.a_4 also ends the call quietly, before anything is recorded.
        val mqttClient = manager.a_4 ?: return
        try {
            mqttClient.n(arrayOf(topic), intArrayOf(qos.e()), null, null)
        } catch (e: org.eclipse.paho.client.mqttv3.MqttException) {
            throw AmazonClientException("Client error when subscribing.", e)
        }

        // The topic entry is stored only after the client call succeeds, so a subscribe that
        // throws leaves none behind.
        val mqttTopic = AWSIotMqttTopic(topic, qos, topicCallback)
        manager.g.put(topic, mqttTopic)
    }

    /**
     * Only an empty topic throws here; send errors and offline states are passed to manager.e with
     * status Fail instead.
     */
    override fun publish(topic: String, message: String, qos: AWSIotMqttQos) {
        val manager = iotConnector.getManager() ?: return

        if (TextUtils.isEmpty(topic)) {
            throw IllegalArgumentException("topic is null or empty")
        }

        val data = message.toByteArray(StringUtils.a)
        val status = AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail

        if (TextUtils.isEmpty(topic)) {
            throw IllegalArgumentException("topic is null or empty")
        }
        if (data == null) {
            throw IllegalArgumentException("data is null")
        }

        val userData = PublishMessageUserData(null, null)
        val state = manager.A
        // Connected sends at once or hands off to manager.g, Reconnecting hands off or fails, and
        // any other state fails.
        if (state == MqttManagerConnectionState.Connected) {
            // キューが空なら直接送信し、残っていればキューに積む
            if (manager.h.isEmpty()) {
                try {
                    manager.a_4.j(topic, data, qos.e(), false, userData, null)
                } catch (e: MqttException) {
                    // A MqttException from the direct send is reported, not rethrown.
                    manager.e(null, status, null, AmazonClientException("Client error while publishing.", e))
                }
            } else {
                manager.g(data, topic, qos, userData)
            }
        } else if (state == MqttManagerConnectionState.Reconnecting) {
            // When manager.p is false the message is dropped and reported as a failure.
            if (manager.p) {
                manager.g(data, topic, qos, userData)
            } else {
                manager.e(
                    null, status, null,
                    AmazonClientException("Client error while publishing : Offline publish queue is not enabled and client is not connected")
                )
            }
        } else {
            manager.e(null, status, null, AmazonClientException("Client is disconnected or not yet connected."))
        }
    }

    /**
     * The entry is removed only after the client unsubscribe succeeds; if it throws, the entry
     * stays.
     */
    override fun unsubscribe(formTopic: String) {
        val manager = iotConnector.getManager() ?: return

        if (TextUtils.isEmpty(formTopic)) {
            throw IllegalArgumentException("topic is null or empty")
        }
        val mqttClient = manager.a_4 ?: return

        try {
            mqttClient.q(formTopic)
        } catch (e: org.eclipse.paho.client.mqttv3.MqttException) {
            throw AmazonClientException("Client error while unsubscribing.", e)
        }
        manager.g.remove(formTopic)
    }

    /**
     * The topic is discarded and only the payload reaches onReceived.
     */
    class TopicCallback(private val onReceived: (ByteArray) -> Unit) : AWSIotMqttNewMessageCallback {
        override fun a(topic: String, data: ByteArray) {
            onReceived(data)
        }
    }
}
