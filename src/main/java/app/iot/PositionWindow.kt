package app.iot

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * This class aggregates the IoT cloud updates in a window of [windowMillis] duration,
 * keeping only the latest sighting of each animal.
 */

class PositionWindow(
    private val animalPositionReceiver: PositionReceiver,
    val windowMillis: Long = 1000L // default is 1 second
) {
    private val lock = ReentrantLock()
    var positions = mutableListOf<WithDateAdded>()

    init {
        // A null position is ignored outright and does not trigger pruning.
        animalPositionReceiver.setListener { position, dateReceived ->
            if (position == null) return@setListener

            lock.withLock {
                // Keeps at most one sighting per animalId and uniqueId pair by removing the old
                // one before adding the new one.
                with (positions.iterator()) {
                    while (hasNext()) {
                        val sighting = next()
                        if ((sighting.animal.animalId == position.animalId) &&
                            (sighting.animal.uniqueId == position.uniqueId)) {
                            remove()
                            break
                        }
                    }
                }
                positions.add(
                    WithDateAdded(position, dateReceived)
                )
            }

            // Measured from this update's receive time, so with windowMillis 1000 a sighting added
            // at t=0 is dropped by an update at t=1000.
            positions = lock.withLock { positions.filter {
                dateReceived.time - it.dateAdded.time < windowMillis
            }.toMutableList() }
        }
    }

    /** Starts and stops the receiver's stream (its subscription). */
    fun start() = animalPositionReceiver.start()

    fun stop() = animalPositionReceiver.stop()
}
