package app.reflect.flag

import d.u.b.a
import d.u.c.j

class AlwaysFalse : j(0), a<Boolean> {
  companion object {
    /**
     * One shared instance serves every caller; invoke returns false on each call.
     */
    @JvmField
    val FALSE_SUPPLIER = AlwaysFalse()
  }

  override fun invoke(): Boolean {
    return false
  }
}
