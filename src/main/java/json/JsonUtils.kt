package json

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's JSON through Gson (beans to text and back, and a bean turned into another through its
 * JSON), and the text helpers that the same name carries: HTML to styled text, and the password
 * check for characters other than letters and digits.
 */
object JsonUtils {

    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun fromHtml(html: String, flags: Int): Spanned = HtmlCompat.fromHtml(html, flags)

    fun hasSpecialChar(text: String): Boolean = text.any { !it.isLetterOrDigit() }
}
