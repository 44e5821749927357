package app.util

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.qiyukf.unicorn.api.YSFOptions

/**
 * The part of CommonUtils that the app calls: the customer-service options and one item of the
 * user's customer-service profile. CommonUtils.java, beside it, is library glue that does not
 * compile (see the README); this object stands in its place.
 */
object CommonUtils {
    /** Set when the app starts (App.onCreate) and handed to Unicorn whenever the user changes. */
    @JvmField
    var options: YSFOptions? = null

    /** One profile item: key and value, with its position and label when given. */
    @JvmStatic
    fun buildJsonItem(key: String, value: Any?, index: Int, label: String?): JSONObject {
        val item = JSONObject()
        item["key"] = key
        item["value"] = value
        if (index >= 0) item["index"] = index
        if (!TextUtils.isEmpty(label)) item["label"] = label
        return item
    }
}
