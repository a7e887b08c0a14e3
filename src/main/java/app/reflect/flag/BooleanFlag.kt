package app.reflect.flag

class BooleanFlag(
  // The supplier is not consulted; the flag always reports false
  supplier: () -> Any?
): FlagConfig.BooleanProvider {
  /**
   * Fixed result: even a supplier yielding true leaves this flag false.
   */
  override fun get(): Boolean = false
}
