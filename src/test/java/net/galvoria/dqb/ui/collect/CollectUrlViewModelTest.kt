/*
 * Signs in and collects two links through the request helper. It then checks that the newest link
 * heads the view model's list, and that uncollecting it removes only that id.
 */
package net.galvoria.dqb.ui.collect

import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.collectUrlRequest
import net.galvoria.dqb.ui.collect.url.CollectUrlViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectUrlViewModelTest {

    @Test
    fun collectingThenUncollectingRemovesExactlyThatLink() {
        BackendStandIn.signIn()
        // runBlocking returns the last call's answer, so added is the second link.
        val added = runBlocking {
            collectUrlRequest("赛程", "https://example.com/a")
            collectUrlRequest("赛果", "https://example.com/b")
        }
        assertEquals(200, added.code)
        val viewModel = CollectUrlViewModel()
        viewModel.fetchCollectUrlList()
        BackendStandIn.idleUntil { viewModel.collectUrlList.value != null }
        val before = viewModel.collectUrlList.value!!
        assertEquals(added.data.id, before.first().id)

        var done = false
        viewModel.unCollectUrl(added.data.id) { done = true }
        BackendStandIn.idleUntil { done }
        viewModel.fetchCollectUrlList()
        // Waiting for the size to change keeps the test from reading the old list before the
        // refetch lands.
        BackendStandIn.idleUntil { viewModel.collectUrlList.value!!.size != before.size }
        // Removing the id from the earlier ids also requires the remaining links to keep their
        // order.
        assertEquals(before.map { it.id } - added.data.id, viewModel.collectUrlList.value!!.map { it.id })
    }
}
