/*
 * Holds one page of match odds with its page and count; outside code can read every field but set
 * none.
 */
package app.match

class MatchPageData {

    var page: String? = null
    private set

    var data: List<MatchOdds>? = null
    private set

    var count: String? = null
    private set
}
