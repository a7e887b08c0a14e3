/*
 * Sends and receives MQTT messages on AWS IoT topics through the manager that an IotConnector
 * supplies. Each call first asks the connector for that manager and returns silently when there is
 * none, so nothing is queued while it is unavailable. Topics are checked for emptiness before use.
 * Paho MqttExceptions from subscribing and unsubscribing are rethrown wrapped in
 * AmazonClientException.
 */
package app.iot

import android.text.TextUtils
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.util.StringUtils
import org.eclipse.paho.client.mqttv3.MqttException

class IotMessenger(val iotConnector: IotConnector) : TopicCommunicator {
    override fun subscribe(topic: String, onReceived: (data: ByteArray) -> Unit, qos: AWSIotMqttQos) {
        // Because this return comes before the topic check, an empty topic passes without error
        // whenever no manager is available; the same holds in publish and unsubscribe.
        val manager = iotConnector.getManager() ?: return

        val topicCallback = TopicCallback(onReceived)

        if (TextUtils.isEmpty(topic)) {
            throw IllegalArgumentException("topic is null or empty")
        }

        try {
            manager.subscribeToTopic(topic, qos, topicCallback)
        } catch (e: org.eclipse.paho.client.mqttv3.MqttException) {
            throw AmazonClientException("Client error when subscribing.", e)
        }

    }

    /**
     * An empty topic throws here, and so do send errors and offline states: with no delivery
     * callback the manager rethrows them.
     */
    override fun publish(topic: String, message: String, qos: AWSIotMqttQos) {
        val manager = iotConnector.getManager() ?: return

        if (TextUtils.isEmpty(topic)) {
            throw IllegalArgumentException("topic is null or empty")
        }

        // Encoding as UTF-8 keeps the payload bytes independent of the platform's default charset.
        val data = message.toByteArray(StringUtils.UTF8)
        if (TextUtils.isEmpty(topic)) {
            throw IllegalArgumentException("topic is null or empty")
        }
        if (data == null) {
            throw IllegalArgumentException("data is null")
        }

        manager.publishData(data, topic, qos)
    }

    override fun unsubscribe(formTopic: String) {
        val manager = iotConnector.getManager() ?: return

        if (TextUtils.isEmpty(formTopic)) {
            throw IllegalArgumentException("topic is null or empty")
        }
        try {
            manager.unsubscribeTopic(formTopic)
        } catch (e: org.eclipse.paho.client.mqttv3.MqttException) {
            throw AmazonClientException("Client error while unsubscribing.", e)
        }
    }

    /**
     * This adapts the SDK callback to a plain lambda and drops the topic, so a lambda shared by
     * several subscriptions cannot tell which topic a message came from.
     */
    class TopicCallback(private val onReceived: (ByteArray) -> Unit) : AWSIotMqttNewMessageCallback {
        override fun onMessageArrived(topic: String, data: ByteArray) {
            onReceived(data)
        }
    }
}
