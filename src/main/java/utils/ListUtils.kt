package utils

/** Checks and display forms of phone numbers. */
object ListUtils {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /** A mainland mobile number: 11 digits starting 13..19. */
    fun isPhoneNumber(phone: String): Boolean = PHONE.matches(phone)

    fun isValidPhone(phone: String?): Boolean = phone != null && isPhoneNumber(phone)

    /** "13800000000" shows as "138****0000"; anything not 11 characters long is shown as it is. */
    fun maskPhone(phone: String?): String =
        if (phone != null && phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone ?: ""
}
