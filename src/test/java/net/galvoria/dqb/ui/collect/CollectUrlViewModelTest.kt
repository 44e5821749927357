package net.galvoria.dqb.ui.collect

import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.collectUrlRequest
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.collect.url.CollectUrlViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectUrlViewModelTest {

    @Test
    fun uncollectingRemovesExactlyThatLink() {
        BackendStandIn.start()
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { CacheManager.lastSign.isNotEmpty() }
        runBlocking {
            DataRepository.getLoginByPwd(CacheManager.lastSign, "13800000000", "dqb12345")
            collectUrlRequest("赛程", "https://example.com/a")
            collectUrlRequest("赛果", "https://example.com/b")
        }
        val viewModel = CollectUrlViewModel()
        viewModel.fetchCollectUrlList()
        BackendStandIn.idleUntil { viewModel.collectUrlList.value != null }
        val before = viewModel.collectUrlList.value!!
        val removed = before.first()

        var done = false
        viewModel.unCollectUrl(removed.id) { done = true }
        BackendStandIn.idleUntil { done }
        viewModel.fetchCollectUrlList()
        BackendStandIn.idleUntil { viewModel.collectUrlList.value!!.size != before.size }
        val after = viewModel.collectUrlList.value!!
        assertEquals(before.size - 1, after.size)
        assertEquals(before.map { it.id } - removed.id, after.map { it.id })
    }
}
