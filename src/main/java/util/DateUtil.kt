package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The dates of the app: the server's times ("yyyy-MM-dd HH:mm:ss", a day, or epoch seconds) as
 * text in a given pattern, days as "yyyy-MM-dd", and the day tabs of the lists (today plus an
 * offset: its date and its label).
 */
object DateUtil {

    private const val DAY = "yyyy-MM-dd"
    private const val MATCH = "MM-dd HH:mm"
    private val WEEKDAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

    /** A day ("yyyy-MM-dd") or a time ("yyyy-MM-dd HH:mm[:ss]") as a Date. */
    @Throws(ParseException::class)
    fun parse(date: String): Date {
        val text = date.trim()
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DAY)) {
            val parsed = formatter(pattern).parse(text, java.text.ParsePosition(0))
            if (parsed != null) return parsed
        }
        throw ParseException("Unparseable date: $date", 0)
    }

    /** A server time in [pattern]; an empty pattern gives "MM-dd HH:mm". */
    @Throws(ParseException::class)
    fun format(time: String?, pattern: String = DAY): String {
        val text = time?.trim().orEmpty()
        if (text.isEmpty()) throw ParseException("No date", 0)
        return formatter(pattern.ifEmpty { MATCH }).format(toDate(text))
    }

    /** Epoch seconds (all digits) or a date text as a Date. */
    @Throws(ParseException::class)
    private fun toDate(text: String): Date = if (text.isNotEmpty() && text.all { it.isDigit() }) Date(text.toLong() * 1000) else parse(text)

    fun format(date: Date): String = formatter(DAY).format(date)

    /** Epoch seconds (as text) in [pattern]. */
    @Throws(ParseException::class)
    fun getStringDate(seconds: String?, pattern: String): String = format(seconds, pattern)

    /** Today, as "yyyy-MM-dd". */
    fun getStringDateShort(): String = format(Date())

    /** The day after [date] ("yyyy-MM-dd"). */
    @Throws(ParseException::class)
    fun getNextDay(date: String): String = getNextDay(date, "1", DAY)

    /** [days] days (a number, as the plans give it, e.g. "30") after [date] ("yyyy-MM-dd"), in [pattern]. */
    @Throws(ParseException::class)
    fun getNextDay(date: String, days: String?, pattern: String): String = getNextDay(date, days?.toIntOrNull() ?: 0, pattern)

    /** [days] days after [date] ("yyyy-MM-dd"), in [pattern]. */
    @Throws(ParseException::class)
    fun getNextDay(date: String, days: Int, pattern: String): String =
        formatter(pattern).format(Calendar.getInstance().apply {
            time = parse(date)
            add(Calendar.DAY_OF_MONTH, days)
        }.time)

    private fun dayFromToday(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    /** The date of the day tab [offset] days from today, as "yyyy-MM-dd". */
    fun getDateString(offset: Int): String = format(dayFromToday(offset).time)

    /** The label of the day tab [offset] days from today: "MM-dd 周X". */
    fun getDateLabel(offset: Int): String = label(dayFromToday(offset))

    /** The label of the day of a match time: "MM-dd 周X". */
    @Throws(ParseException::class)
    fun getDayLabel(matchTime: String?): String =
        label(Calendar.getInstance().apply { time = toDate(matchTime.orEmpty().trim()) })

    private fun label(day: Calendar) =
        formatter("MM-dd").format(day.time) + " " + WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]

    /** How long before [now] the moment [then] was (both epoch seconds): "5分钟", "2小时", ... */
    fun timeAgo(then: Long, now: Long): String {
        val seconds = (now - then).coerceAtLeast(0)
        return when {
            seconds < 60 -> "${seconds}秒"
            seconds < 3600 -> "${seconds / 60}分钟"
            seconds < 86400 -> "${seconds / 3600}小时"
            else -> "${seconds / 86400}天"
        }
    }
}
