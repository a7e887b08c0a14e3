package app.event

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

  var handled = false

  /**
   * The content is returned once; every later call gives null.
   */
  fun getContentOrNull(): T? =
    if (handled) {
      null
    } else {
      handled = true
      content
    }

}
