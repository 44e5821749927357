/*
 * Splits Alipay's result string on semicolons and keeps the text inside each key's braces; parts
 * matching no key are ignored.
 */
package net.galvoria.dqb.data.pay

/** Alipay's answer "resultStatus={9000};memo={..};result={..}" taken apart. */
class PayResult(rawResult: String) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    init {
        for (part in rawResult.split(";")) {
            val value = part.substringAfter("={", "").removeSuffix("}")
            when {
                // Must stay before result, since resultStatus also starts with result.
                part.startsWith("resultStatus") -> resultStatus = value
                part.startsWith("result") -> result = value
                part.startsWith("memo") -> memo = value
            }
        }
    }
}
