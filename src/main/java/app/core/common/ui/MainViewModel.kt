package app.core.common.ui

import androidx.lifecycle.ViewModel

/**
 * Registered in AppComponent's view-model map; nothing asks for it or calls a member of it.
 */
class MainViewModel : ViewModel()
