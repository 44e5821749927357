/*
 * Nests odds data for one company and match: first and latest snapshots over odds, same, five and
 * total categories, summary rows, and chart axes whose win, draw and loss points each carry an
 * OddsSet.
 */
package app.odds

class SameOddsBean {
    var companyId: String? = null
    var matchId: String? = null
    var sameInfo: OddsSnapshot? = null
    var sumSame: SumSame? = null
    var sameAxisList: SameAxis? = null

    /**
     * firstOdds and momentOdds share the same four-category shape.
     */
    class OddsSnapshot {
        var firstOdds: OddsCategories? = null
        var momentOdds: OddsCategories? = null

        class OddsCategories {
            var odds: SameOddsBaseBean? = null
            var same: SameOddsBaseBean? = null
            var five: SameOddsBaseBean? = null
            var total: SameOddsBaseBean? = null
        }
    }

    /**
     * Same categories as OddsCategories, without odds.
     */
    class SumSame {
        var same: SameOddsBaseBean? = null
        var five: SameOddsBaseBean? = null
        var total: SameOddsBaseBean? = null
    }

    class SameAxis {
        var xAvis: List<String>? = null
        var yAvis: SameAxisData? = null

        class SameAxisData {
            var same: SameAxisResult? = null
            var five: SameAxisResult? = null
            var total: SameAxisResult? = null

            /**
             * Win, draw and loss each hold their own point list.
             */
            class SameAxisResult {
                var loss: List<SameAxisPoint>? = null
                var win: List<SameAxisPoint>? = null
                var draw: List<SameAxisPoint>? = null

                class SameAxisPoint {
                    var point: String? = null
                    var opTime: String? = null
                    /**
                     * Its setter is private to SameAxisPoint, so other code can only read it.
                     */
                    var subData: OddsSet? = null
                        private set
                }
            }
        }
    }
}
