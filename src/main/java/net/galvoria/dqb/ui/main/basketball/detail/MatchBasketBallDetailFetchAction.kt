/*
 * Packs a URL into a no-argument function that runs the activity's HTTP fetch.
 */
package net.galvoria.dqb.ui.main.basketball.detail

/**
 * 按 url 发起请求
 */
internal class MatchBasketBallDetailFetchAction( private val activity: MatchBasketBallDetailActivity, private val url: String) :
    () -> Unit {
    override fun invoke() = activity.GetByHttpClient(url)
}
