/*
 * Inflates every layout that the generated data-binding mapper knows, under the app theme. For
 * each one it checks that the binding is registered on its root view. It also checks that each
 * View field of the binding is non-null and is either the root or one of its descendants.
 */
package net.galvoria.dqb.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.galvoria.dqb.DataBinderMapperImpl
import net.galvoria.dqb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun eachLayoutOfTheMapperInflatesToABindingOfItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.values
        // Pins the mapper at 123 layouts, so adding or removing a binding layout means changing
        // this count.
        assertEquals(123, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
            val root = binding.root
            val impl = binding.javaClass

            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            // The View fields are declared on the superclass of the binding's runtime class, so
            // they are read there.
            for (field in impl.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding) as? View
                assertNotNull("${impl.simpleName}.${field.name}", view)
                assertTrue("${impl.simpleName}.${field.name}", view === root || isInside(view!!, root))
            }
        }
    }

    /**
     * Walks up the parent chain; a view outside root reaches null and yields false.
     */
    private fun isInside(view: View, root: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === root) return true
            parent = parent.parent
        }
        return false
    }
}
