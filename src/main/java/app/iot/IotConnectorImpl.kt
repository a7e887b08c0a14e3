/*
 * Connects to an AWS IoT MQTT endpoint. connect drops any previous manager and initializes the AWS
 * mobile client. On success it builds a fresh AWSIotMqttManager keyed by the credentials' identity
 * id and connects it with a ConnectionStatusListener. That listener writes the connected flag and
 * calls errorListener, so both are shared with it. Errors from initialization or from the connect
 * call go to errorListener, which does nothing until setErrorListener replaces it.
 */
package app.iot

import android.content.Context
import android.util.Log
import app.aws.auth.AwsCredentialsSource
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager

class IotConnectorImpl (
    val context: Context,
    val auth: AwsCredentialsSource,
    val endpoint: String)
    : IotConnector {

    /**
     * Written by ConnectionStatusListener on every status change.
     */
    var connected = false
    private var manager : AWSIotMqttManager? = null
    internal var errorListener : (Throwable) -> Unit = DefaultErrorListener

    override fun isConnected() = connected

    override fun disconnect() {
        manager?.disconnect()
        manager = null
    }

    override fun setErrorListener(errorListener : (Throwable) -> Unit) {
        this.errorListener = errorListener
    }

    override fun getManager() = manager

    override fun connect(onConnect : () -> Unit) {
        // Drops any earlier manager first, so a repeated call starts from a single fresh client.
        disconnect()

        AWSMobileClient.getInstance().initialize(context, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) {
                Log.d(
                    "IotConnectorImpl",
                    auth.getCredentialsProvider().identityId
                )

                // The manager exists only once initialization succeeds, so getManager returns null
                // until then.
                manager = AWSIotMqttManager(auth.getCredentialsProvider().identityId,
                    endpoint).apply {
                    setKeepAlive(60)
                    setConnectionStabilityTime(20)
                    setMaxAutoReconnectAttempts(128)
                    setAutoResubscribe(true)
                }

                // Exceptions thrown by the connect call are logged and reported, not rethrown to
                // the caller.
                try {
                    manager!!.connect(auth.getCredentialsProvider(),
                        ConnectionStatusListener(this@IotConnectorImpl,
                            onConnect))
                } catch (e : Exception) {
                    Log.e("IotConnectorImpl", "Connection error.", e)
                    errorListener(e)
                }
            }

            // Initialization failures go to errorListener, and onConnect is not called.
            override fun onError(e: Exception) {
                // called if initialization was not successful
                Log.e("IotConnectorImpl", "onError: ", e)
                errorListener(e)
            }
        })
    }

    /**
     * A no-op listener used until setErrorListener is called.
     */
    object DefaultErrorListener : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // do nothing
        }
    }
}
