package app.core.common.ui.search.map

import androidx.lifecycle.ViewModel
import app.animal.local.AnimalLocalSource

/**
 * Registered in AppComponent's view-model map; nothing calls a member of it.
 */
class AnimalMapViewModel(private val appPref: AnimalLocalSource) : ViewModel()
