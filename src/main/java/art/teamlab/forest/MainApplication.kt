/*
 * In onCreate the application builds AppComponent from fresh module instances and itself, then
 * passes itself to the component's inject().
 */
package art.teamlab.forest

import android.app.Application
import app.animal.local.AnimalLocalSource
import app.di.AppComponent
import app.di.AppModule
import app.di.NetworkModule
import app.di.PositionModule
import app.di.ServiceModule
import app.di.StoreModule
import app.di.analysis.AnalysisModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Builds the DI graph and injects itself; activities find their injector here.
 */
class MainApplication : Application(), HasAndroidInjector {

  /**
   * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException, and
   * androidInjector() returns it without a check.
   */
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  lateinit var appPreferences: AnimalLocalSource

  override fun onCreate() {
    super.onCreate()
    AppComponent(
      AppModule(), AnalysisModule(), NetworkModule(), ServiceModule(), PositionModule(), StoreModule(), this, null
    ).inject(this)
  }

  override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
