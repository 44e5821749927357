package util

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Copies a bean's fields: [cloneBean] makes a copy of a bean, [copyProperties] writes the fields
 * of one bean onto another of the same class, so a list can keep its row object and still take
 * the newer data.
 */
object BeanUtils {

    @JvmStatic
    fun <T : Any> cloneBean(bean: T): T {
        @Suppress("UNCHECKED_CAST")
        val copy = bean.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as T
        copyProperties(copy, bean)
        return copy
    }

    /** Writes every instance field of [orig] onto [dest]; both are of the same class. */
    @JvmStatic
    fun copyProperties(dest: Any, orig: Any) {
        require(dest.javaClass == orig.javaClass) { "${dest.javaClass} is not ${orig.javaClass}" }
        var type: Class<*>? = orig.javaClass
        while (type != null && type != Any::class.java) {
            type.declaredFields.filter(::copied).forEach {
                it.isAccessible = true
                it.set(dest, it.get(orig))
            }
            type = type.superclass
        }
    }

    private fun copied(field: Field) = !Modifier.isStatic(field.modifiers) && !field.isSynthetic
}
