/*
 * Checks that selectMatchTab delivers a value only to observers registered before it is set, and
 * none after removal. The early observer sees 1 and 2. The late one misses the 1 set before it
 * subscribed and sees 2 and 3.
 */
package net.galvoria.dqb.ui.main.match

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchCenterViewModelTest {

    @Test
    fun selectedTabReachesOnlyObserversThatCameBeforeIt() {
        val viewModel = MatchCenterViewModel()
        val early = mutableListOf<Int>()
        val earlyObserver = Observer<Int> { early += it }
        viewModel.selectMatchTab.observeForever(earlyObserver)
        viewModel.selectMatchTab.value = 1

        val late = mutableListOf<Int>()
        viewModel.selectMatchTab.observeForever { late += it }
        viewModel.selectMatchTab.value = 2
        viewModel.selectMatchTab.removeObserver(earlyObserver)
        viewModel.selectMatchTab.value = 3

        assertEquals(listOf(1, 2), early)
        assertEquals(listOf(2, 3), late)
    }
}
