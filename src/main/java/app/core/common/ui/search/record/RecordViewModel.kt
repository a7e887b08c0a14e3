package app.core.common.ui.search.record

import androidx.lifecycle.ViewModel
import app.animal.local.AnimalLocalSource
import app.animal.repository.AnimalRepository

/**
 * Registered in AppComponent's view-model map; nothing calls a member of it.
 */
class RecordViewModel(
    private val appPref: AnimalLocalSource,
    private val animalRepository: AnimalRepository
) : ViewModel()
