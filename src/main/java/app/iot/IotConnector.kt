package app.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager

/**
 * getManager returns null until connect has created a manager and again after disconnect.
 */
interface IotConnector {
    fun isConnected() : Boolean
    fun disconnect() // might throw AmazonClientException if there was a client error.
    fun setErrorListener(errorListener : (Throwable)->Unit)
    fun getManager() : AWSIotMqttManager? // manager is available after connect(()->Unit)
    fun connect(onConnect : () -> Unit) // might throw an exception
}
