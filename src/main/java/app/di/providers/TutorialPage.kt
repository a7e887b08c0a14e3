/*
 * Lists the five tutorial pages in display order, each tying a title, description and image
 * resource together.
 */
package app.di.providers

import art.teamlab.ginza456_and_teamlab.R

/**
 * index equals declaration order here, and TutorialAdapter treats it as page identity, so
 * duplicate values would look like the same item.
 */
enum class TutorialPage(val index: Int, @JvmField val titleRes: Int, @JvmField val descriptionRes: Int, @JvmField val imageRes: Int) {
  CONCEPT(0, R.string.tutorial_concept_title, R.string.tutorial_concept_description, R.drawable.tutorial_0),
  WALL(1, R.string.tutorial_wall_title, R.string.tutorial_wall_description, R.drawable.tutorial_1),
  OBSERVE(2, R.string.tutorial_observe_title, R.string.tutorial_observe_description, R.drawable.tutorial_2),
  RELEASE(3, R.string.tutorial_release_title, R.string.tutorial_release_description, R.drawable.tutorial_3),
  COLLECTION(4, R.string.tutorial_collection_title, R.string.tutorial_collection_description, R.drawable.tutorial_4)
}
