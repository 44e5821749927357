package utils

/** Small list and phone-number helpers of the account screens. */
object ListUtils {
    private val phonePattern = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.toList()

    /** A mainland mobile number: eleven digits, starting 13-19. */
    @JvmStatic
    fun isValidPhone(phone: String): Boolean = phonePattern.matches(phone)

    @JvmStatic
    fun isPhoneNumber(phone: String): Boolean = isValidPhone(phone)

    /** The number with its middle four digits hidden: 138****0000. */
    @JvmStatic
    fun maskPhone(phone: String): String =
        if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
}
