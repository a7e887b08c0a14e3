/*
 * Declaration order is the walk-through order, since next steps by ordinal. For example,
 * INSTRUCTION_PULL_BOW.next is INSTRUCTION_CAPTURE_WALL_ANIMAL, and FINISH.next is null.
 */
package app.ui.navigation

/**
 * The steps of the search screen's how-to-use walk-through, in order. At
 * INSTRUCTION_CAPTURE_WALL_ANIMAL the navigator gives way to a label while the user catches an
 * animal; FINISH ends the walk-through.
 */
enum class NavigationStep {
    INSTRUCTION_AIM_AT_WALL,
    INSTRUCTION_PULL_BOW,
    INSTRUCTION_CAPTURE_WALL_ANIMAL,
    FINISH;

    /** The step after this one, or null after FINISH. */
    val next: NavigationStep? get() = values().getOrNull(ordinal + 1)
}
