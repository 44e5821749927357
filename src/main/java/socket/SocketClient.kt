package socket

import android.util.Log
import json.JsonUtils
import net.galvoria.dqb.base.App
import net.galvoria.dqb.webscoket.bean.LiveScoreBean
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import java.net.URI

/**
 * The live-score socket. The handshake gives its address; each frame the server pushes is
 * `{"cmd": "score" | "bsk_score", "data": {...}}` and goes to the app-wide live-score LiveData.
 */
class SocketClient private constructor() {
    /** The sign that the socket was opened for. */
    var socketType: String? = null
    private var client: WebSocketClient? = null
    private val goals = mutableListOf<LiveScoreBean>()

    /** Opens the socket at ip:port, unless it is open there already. */
    fun setUrl(ip: String?, port: Int) {
        if (ip.isNullOrEmpty() || port <= 0) return
        val uri = URI("ws://$ip:$port/")
        if (client?.uri == uri && client?.isOpen == true) return
        client?.close()
        client = object : WebSocketClient(uri) {
            override fun onOpen(handshake: ServerHandshake?) {
                Log.d(TAG, "open $uri")
            }

            override fun onMessage(message: String) {
                dispatch(message)
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                Log.d(TAG, "closed $code $reason")
            }

            override fun onError(ex: Exception?) {
                Log.e(TAG, "socket error", ex)
            }
        }.also { it.connect() }
    }

    private fun dispatch(message: String) {
        val frame = JSONObject(message)
        val data = frame.optJSONObject("data")?.toString() ?: return
        when (frame.optString("cmd")) {
            "score" -> {
                val score = JsonUtils.fromJson(data, LiveScoreBean::class.java)
                App.appViewModel.liveScoreLiveData.postValue(score)
                // A frame naming the side and minute of a goal adds that goal to the day's list once.
                if (!score.happen_time.isNullOrEmpty() && score.happen_time != "0") synchronized(goals) {
                    if (goals.none { it.schedule_id == score.schedule_id && it.happen_time == score.happen_time && it.if_home == score.if_home }) {
                        goals += score
                        App.appViewModel.liveScoreDatas.postValue(goals.toList())
                    }
                }
            }
            "bsk_score" -> App.appViewModel.basketLiveScoreLiveData.postValue(JsonUtils.fromJson(data, BasketLiveScoreBean::class.java))
        }
    }

    companion object {
        private const val TAG = "SocketClient"
        private val instance = SocketClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
