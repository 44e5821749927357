package net.galvoria.dqb.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import net.galvoria.dqb.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentValueBindingImplTest {

    @Test
    fun bindingFieldsAreTheViewsOfItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_value, null) as ViewGroup

        val binding = FragmentValueBindingImpl(null, root)

        assertSame(root.findViewById(R.id.tab_layout), binding.tabLayout)
        assertSame(root.findViewById(R.id.first_image_view), binding.firstImageView)
        assertSame(root.findViewById(R.id.second_image_view), binding.secondImageView)
        assertSame(root.findViewById(R.id.first_text_view), binding.firstTextView)
        assertSame(root.findViewById(R.id.second_text_view), binding.secondTextView)
        assertSame(root.findViewById(R.id.swipe_refresh_layout), binding.swipeRefreshLayout)
        assertSame(root.findViewById(R.id.recycler_view), binding.recyclerView)
        assertSame(binding, DataBindingUtil.getBinding<FragmentValueBinding>(root))
    }
}
