/*
 * Capture stages, where a higher code means a later stage; state mapping compares codes.
 */
package app.animals.capture

enum class CaptureState(val code: Int) {
    NONE(0),
    BOW_CAPTURE_REQUESTING(1),
    CAPTURED(2),
    SHOWING_ANIMAL_DETAILS(3),
    WAITING_FOR_RELEASE(4)
}
