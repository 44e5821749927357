package net.galvoria.dqb.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.galvoria.dqb.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /** Each layout that has a binding class, with that class. */
    private val built = R.layout::class.java.fields.mapNotNull { layout ->
        val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
        runCatching { Class.forName("net.galvoria.dqb.databinding.${name}BindingImpl") }.getOrNull()
            // Included layouts bind through the app's mapper, which is not built yet.
            ?.takeIf { impl -> impl.declaredFields.none { it.name == "sIncludes" } }
            ?.let { layout.getInt(null) to it }
    }

    @Test
    fun eachBindingFindsEveryViewOfItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        assertTrue(built.size > 100)
        for ((layout, impl) in built) {
            val root = LayoutInflater.from(context).inflate(layout, null)
            val binding = impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding

            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            for (field in impl.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding) as? View
                assertNotNull("${impl.simpleName}.${field.name}", view)
                assertTrue("${impl.simpleName}.${field.name}", view === root || isInside(view!!, root))
            }
        }
    }

    private fun isInside(view: View, root: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === root) return true
            parent = parent.parent
        }
        return false
    }
}
