/*
 * Built by TutorialViewModelFactory. Its one action writes through to the AnimalLocalSource, so
 * the flag lives in the source rather than in this view model.
 */
package app.di.providers

import androidx.lifecycle.ViewModel
import app.animal.local.AnimalLocalSource

/**
 * The tutorial's view model: closing the tutorial ends the first run, so home stops opening it.
 */
class TutorialViewModel(private val source: AnimalLocalSource) : ViewModel() {

  fun onTutorialClosed() {
    source.isFirstRun = false
  }
}
