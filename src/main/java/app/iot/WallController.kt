/*
 * Declares the catch and release interface to the wall. Results reach a single listener as
 * WallEvent values: captured or released with a success flag, or idle.
 */
package app.iot

import art.teamlab.forest.model.iot.Position2d

interface WallController {

    sealed class WallEvent {
        class CapturedEvent(val animalId: String,
                            val uniqueId: String,
                            val success: Boolean) : WallEvent()
        class ReleasedEvent(val animalId: String, val uniqueId: String, val success: Boolean) : WallEvent()
        object IdleEvent : WallEvent() // sent when a catch request gets no response in time
    }

    fun connect()
    fun disconnect()
    fun catchAnimal(animalId: String, uniqueId: String)
    fun release(animalId: String, uniqueId: String, position: Position2d)
    fun setListener(listener: (WallEvent) -> Unit)
}
