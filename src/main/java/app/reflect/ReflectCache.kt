package app.reflect

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Process-wide shared state for reflective lookups, since this is a singleton object.
 */
object ReflectCache {
    // Parameter types of the methods that are looked up
    @JvmField
    val bundleTypes = arrayOf(Bundle::class.java)
    // Methods that were already looked up, per class
    @JvmField
    val methodCache = ArrayMap<KClass<out NavArgs>, Method>()
}
