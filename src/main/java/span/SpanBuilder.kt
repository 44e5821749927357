/*
 * A SpannableStringBuilder that remembers one selected range. first or last selects a substring,
 * then textColor and bold add spans over that range, and each returns the builder itself for
 * chaining.
 */
package span

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat

/** Text that styles a chosen part: pick it with first/last, then apply textColor/bold. */
class SpanBuilder(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {
    private var start = 0
    private var end = 0

    fun first(part: String?): SpanBuilder = select(toString().indexOf(part ?: ""), part)

    fun last(part: String?): SpanBuilder = select(toString().lastIndexOf(part ?: ""), part)

    fun textColor(colorRes: Int): SpanBuilder = apply { mark(ForegroundColorSpan(ContextCompat.getColor(context, colorRes))) }

    fun bold(): SpanBuilder = apply { mark(StyleSpan(Typeface.BOLD)) }

    private fun select(index: Int, part: String?): SpanBuilder = apply {
        // When the part is not found (index -1), the range becomes 0 to 0, so later marks do
        // nothing.
        start = if (index < 0) 0 else index
        end = if (index < 0) 0 else index + (part?.length ?: 0)
    }

    private fun mark(span: Any) {
        // An empty range adds no span. Spans are exclusive at both ends, so text inserted at
        // either edge stays unstyled.
        if (end > start) setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
