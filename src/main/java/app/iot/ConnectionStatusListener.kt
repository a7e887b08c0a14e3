/*
 * Relays MQTT client status changes to an IotConnectorImpl. It sets the connector's connected flag
 * on every change and calls onConnect on each Connected status. It also passes any reported
 * throwable to the connector's error listener on the main thread.
 */
package app.iot

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback

class ConnectionStatusListener (
    val connector: IotConnectorImpl,
    val onConnect : () -> Unit
) : AWSIotMqttClientStatusCallback {

    override fun onStatusChanged(status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?, throwable: Throwable?) {
        connector.connected = status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
        if (status ==
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            onConnect()
        }

        val uiHandler = Runnable {
            throwable?.let {
                Log.e("IotConnectorImpl", "Connection error.", it)
                connector.errorListener(it)
            }
        }

        // When called off the main looper, the handler is posted there; on the main thread it runs
        // at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(uiHandler)
        }
        else {
            uiHandler.run()
        }

    }
}
