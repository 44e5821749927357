package cn.belrotec.score.module.main.model.datail.member.recordaspect

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.feature.MatchFeature
import json.JsonUtils

/** The features of one match (a [MatchFeature] as JSON) as a list of "title：text" lines. */
class RecordAapectPage(context: Context, json: String?) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        JsonUtils.fromJson(json, MatchFeature::class.java)?.list?.forEach { item ->
            addView(TextView(context).apply {
                text = if (item.title.isNullOrEmpty()) item.content.orEmpty() else "${item.title}：${item.content.orEmpty()}"
                textSize = 12f
            })
        }
    }
}
