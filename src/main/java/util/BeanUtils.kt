package util

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Copies a bean's fields: [cloneBean] makes a copy of a bean, [copyProperties] writes the fields
 * of one bean (or of a [describe] map of them) onto another, field by field name, so a list can
 * keep its row object and still take the newer data.
 */
object BeanUtils {

    @JvmStatic
    fun <T : Any> cloneBean(bean: T): T {
        @Suppress("UNCHECKED_CAST")
        val copy = bean.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as T
        copyProperties(copy, bean)
        return copy
    }

    /** The instance fields of [bean] by name. */
    @JvmStatic
    fun describe(bean: Any): Map<String, Any?> =
        fields(bean.javaClass).associate { it.name to it.get(bean) }

    /** Writes [orig]'s fields (or the entries of a [describe] map) onto the same-named fields of [dest]. */
    @JvmStatic
    fun copyProperties(dest: Any, orig: Any) {
        val values = if (orig is Map<*, *>) orig else describe(orig)
        fields(dest.javaClass).forEach { field ->
            if (values.containsKey(field.name)) {
                val value = values[field.name]
                if (if (value == null) !field.type.isPrimitive else field.type.isPrimitive || field.type.isInstance(value))
                    field.set(dest, value)
            }
        }
    }

    private fun fields(cls: Class<*>): List<Field> {
        val out = ArrayList<Field>()
        var type: Class<*>? = cls
        while (type != null && type != Any::class.java) {
            type.declaredFields.filter(::copied).forEach { it.isAccessible = true; out.add(it) }
            type = type.superclass
        }
        return out
    }

    private fun copied(field: Field) = !Modifier.isStatic(field.modifiers) && !field.isSynthetic
}
