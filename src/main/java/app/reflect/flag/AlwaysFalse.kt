/*
 * Boolean supplier that always returns false; FALSE_SUPPLIER shares one instance.
 */
package app.reflect.flag

class AlwaysFalse : () -> Boolean {
  companion object {
    @JvmField
    val FALSE_SUPPLIER = AlwaysFalse()
  }

  override fun invoke(): Boolean {
    return false
  }
}
