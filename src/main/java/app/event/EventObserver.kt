package app.event

import m.t.p_2

class EventObserver<T>(private val handler: (T) -> Unit) : p_2<Event<T>> {

  override fun d(event: Event<T>?) {
    // The handler runs at most once per event, and never for a null event or null content.
    event?.getContentOrNull()?.let { data ->
      handler(data)
    }
  }

}
