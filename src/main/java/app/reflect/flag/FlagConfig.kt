/*
 * Only a container: FlagConfig declares no members of its own besides BooleanProvider.
 */
package app.reflect.flag

/**
 * The flag contract BooleanFlag fulfils: only get() is called.
 */
interface FlagConfig {
  interface BooleanProvider {
    fun get(): Boolean
  }
}
