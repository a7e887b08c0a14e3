/*
 * Forwards each event's content to the handler once, skipping null and already handled events.
 */
package app.event

import androidx.lifecycle.Observer

class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Event<T>?> {

  override fun onChanged(event: Event<T>?) {
    event?.getContentOrNull()?.let { data ->
      handler(data)
    }
  }

}
