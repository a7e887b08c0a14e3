package app.core.common.ui

import androidx.lifecycle.ViewModel

/**
 * Registered for MainActivity in AppComponent's view-model map; nothing calls a member of it.
 */
class MainViewModel : ViewModel()
