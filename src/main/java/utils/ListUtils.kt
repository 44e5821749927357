package utils

/** Small list and phone-number helpers of the account screens. */
object ListUtils {
    private val phonePattern = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.toList()

    /** A mainland mobile number: eleven digits, starting 13-19. */
    @JvmStatic
    fun isPhoneNumber(phone: String): Boolean = phonePattern.matches(phone)

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && isPhoneNumber(phone)

    /** "13800000000" shows as "138****0000"; anything not 11 characters long is shown as it is. */
    @JvmStatic
    fun maskPhone(phone: String?): String =
        if (phone != null && phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone ?: ""
}
