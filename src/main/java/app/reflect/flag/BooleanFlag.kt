package app.reflect.flag

import d.u.b.a

class BooleanFlag(
  // The supplier is not consulted; the flag always reports false
  supplier: a<*>
): FlagConfig.BooleanProvider {
  /**
   * Fixed result: even a supplier yielding true leaves this flag false.
   */
  override fun get(): Boolean = false
}
