package app.reflect

import android.os.Bundle
import java.lang.reflect.Method

/**
 * Process-wide shared state for reflective lookups, since this is a singleton object.
 */
object ReflectCache {
    // Methods that were already looked up, per class
    @JvmField
    val bundleTypes = arrayOf(Bundle::class.java)
    // Parameter types of the methods that are looked up
    @JvmField
    val methodCache = m.g.a<d.a.c<out ReflectTarget>, Method>()
}
