/*
 * Declares topic-based messaging: subscribe with a byte-array callback, publish a string, and
 * unsubscribe, each with an MQTT QoS.
 */
package app.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos

interface TopicCommunicator {
    fun subscribe(topic: String, callback: (ByteArray) -> Unit, qos: AWSIotMqttQos)
    fun publish(topic: String, message : String, qos: AWSIotMqttQos)
    fun unsubscribe(topic: String)
}
