package entity

/** A betting company as the company list answers it. */
class CompanyBean {
    var company_id: String? = null
    var company_name: String? = null
}
