/*
 * Forwards tab clicks to the pager by index, so tab and page positions must match; reselecting a
 * tab does nothing.
 */
package net.galvoria.dqb.ui.examples.fragment

import net.galvoria.dqb.databinding.LiveZqHyQdsjBinding
import com.flyco.tablayout.listener.OnTabSelectListener as OnTabSelectionListener

class TabSelectListener(private val binding: LiveZqHyQdsjBinding) : OnTabSelectionListener {
    override fun onTabSelect(position: Int) {
        binding.viewpager.currentItem = position
    }

    override fun onTabReselect(position: Int) {}
}
