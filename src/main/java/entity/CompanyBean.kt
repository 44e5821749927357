package entity

/** An odds company as the company list of the member data names it. */
class CompanyBean {
    var company_id: String? = null
    var company_name: String? = null
}
