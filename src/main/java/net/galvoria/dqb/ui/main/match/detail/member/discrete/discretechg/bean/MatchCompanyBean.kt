/*
 * Serializable holder of a company's id and name, plus a selection flag that starts false.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
public class MatchCompanyBean : Serializable {
    var companyId: String? = null
    var companyName: String? = null
    var isSelect = false
}
