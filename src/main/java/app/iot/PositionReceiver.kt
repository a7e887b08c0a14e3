/*
 * Declares a startable, stoppable source that delivers nullable animal positions with a Date to
 * one listener.
 */
package app.iot

import art.teamlab.forest.model.iot.AnimalPosition
import java.util.Date

interface PositionReceiver {
    fun start()
    fun stop()
    fun setListener(listener: (AnimalPosition?, Date) -> Unit)
}
