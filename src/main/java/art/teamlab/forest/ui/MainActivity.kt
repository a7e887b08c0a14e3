/*
 * Sets up the launcher activity. It is injected first, then inflates activity_main through data
 * binding, and it hands its DispatchingAndroidInjector to any child that asks for injection.
 */
package art.teamlab.forest.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import art.teamlab.ginza456_and_teamlab.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The launcher: activity_main hosts the navigation graph (start: home). Fragments are injected
 * through [androidInjector].
 */
class MainActivity : AppCompatActivity(), HasAndroidInjector {

  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  lateinit var viewModelFactory: ViewModelProvider.Factory

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, which may recreate fragments that ask this activity
    // for androidInjector. Run any later, the lateinit would still be unset for them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)
  }

  override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
