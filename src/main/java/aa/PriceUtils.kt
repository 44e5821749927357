package aa

/** Price checks of the member plans. */
object PriceUtils {
    /** True for a free plan (a price of 0, "0" or "0.00"): the one-per-person free trial. */
    fun isAvailable(price: String?): Boolean = price?.toDoubleOrNull() == 0.0
}
