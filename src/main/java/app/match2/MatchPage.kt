/*
 * Describes one page of match data as plain mutable holders. A MatchPage carries a total count and
 * a list of Match entries. Each Match nests its prediction statistics under PlayValue, split into
 * an all-competition group and a league group, each with diff, ratio, sum and union breakdowns,
 * plus a win-rate prediction. Every property defaults to null or zero, so callers must null-check
 * each level before reading a nested value. The only logic is the getter for Match.rightPer, which
 * cleans the stored text every time it is read.
 */
package app.match2

import android.text.TextUtils

/**
 * Model for a page of matches.
 *
 *
 * Note: [Match.rightPer] is returned with any `%` characters stripped.
 *
 */
class MatchPage {
    /** Total number of entries.  */
    var count: Int = 0

    /**
     * One entry on the page. Apart from the nested statistics, every value is a nullable String
     * except lottery_type and is_vip, which are Int and read as 0 when never set.
     */
    class Match {
        /** Match identifier.  */
        var id: String? = null

        /** Competition identifier.  */
        var league_id: String? = null

        /** Match time.  */
        var match_time: String? = null

        /** Match status.  */
        var match_state: String? = null

        /** Issue/round number.  */
        var issue_num: String? = null

        /** Lottery type identifier.  */
        var lottery_type: Int = 0

        /** Home team ID.  */
        var home_id: String? = null

        /** Home team score.  */
        var home_score: String? = null

        /** Away team ID.  */
        var away_id: String? = null

        /** Away team score.  */
        var away_score: String? = null

        /** Prediction statistics.  */
        var play_value: PlayValue? = null

        /** VIP flag.  */
        var is_vip: Int = 0

        /**
         * Each branch can be null on its own, so reading a value such as all.diff.win needs null
         * checks on play_value, all and diff in turn.
         */
        class PlayValue {
            /** Overall statistics.  */
            var all: AllStats? = null

            /** League statistics.  */
            var league: LeagueStats? = null

            /** Price entries.  */
            var price: List<Any>? = null

            /** Win rate prediction.  */
            var winRatePredict: WinRatePredict? = null

            /**
             * Statistics across all competitions, held in four breakdowns that share the win, draw
             * and loss layout with matching percentage texts.
             */
            class AllStats {
                var diff: ResultStats? = null

                /**
                 * Unlike the other three breakdowns here, ratio uses ResultText, whose win, draw
                 * and loss are Strings rather than Int counts.
                 */
                var ratio: ResultText? = null

                var sum: SumResult? = null

                var union: UnionResult? = null

                /**
                 * Counts are Int?, so a missing count stays null instead of reading as 0.
                 * Percentages are kept as text.
                 */
                class ResultStats {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }

                /**
                 * It has the same six names as ResultStats, but win, draw and loss are String, so
                 * any arithmetic on them has to parse them first.
                 */
                class ResultText {
                    /** Win value.  */
                    var win: String? = null

                    /** Draw value.  */
                    var draw: String? = null

                    /** Loss value.  */
                    var loss: String? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }

                /**
                 * It has the same shape and types as ResultStats but is a separate class, so one
                 * cannot be assigned where the other is expected.
                 */
                class SumResult {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }

                /**
                 * It matches ResultStats field for field, with Int counts and text percentages.
                 */
                class UnionResult {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }
            }

            /**
             * League statistics that mirror AllStats. The one difference is that all four
             * breakdowns, ratio included, hold Int counts.
             */
            class LeagueStats {
                var diff: LeagueResult? = null

                var ratio: LeagueRatio? = null

                var sum: LeagueSum? = null

                var union: LeagueUnion? = null

                class LeagueResult {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }

                /**
                 * Unlike ResultText in AllStats, this ratio breakdown stores its counts as Int?.
                 */
                class LeagueRatio {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }

                class LeagueSum {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }

                class LeagueUnion {
                    /** Win count.  */
                    var win: Int? = null

                    /** Draw count.  */
                    var draw: Int? = null

                    /** Loss count.  */
                    var loss: Int? = null

                    /** Win percentage.  */
                    var winPer: String? = null

                    /** Draw percentage.  */
                    var drawPer: String? = null

                    /** Loss percentage.  */
                    var lossPer: String? = null
                }
            }

            /**
             * Its rightPer is a plain field with no getter, so any percent sign in it is kept,
             * unlike Match.rightPer.
             */
            class WinRatePredict {
                /** First value.  */
                var first: String? = null

                /** Second value.  */
                var second: String? = null

                /** Right percentage.  */
                var rightPer: String? = null
            }
        }

        /**
         * Returns the stored value with any `%` characters stripped.
         */
        var rightPer: String? = null
            get() {
                // The backing field is copied into a local so that stripping changes only the
                // returned value. The stored text keeps its percent signs, and every read strips
                // them again.
                var v: String? = field
                // TextUtils.isEmpty is true for both null and "", so both are returned unchanged.
                // The !! below is reached only when the value is non-null.
                if (!TextUtils.isEmpty(v)) {
                    if (v!!.contains("%")) {
                        // Every occurrence is removed, not just a trailing one. For example,
                        // "5%0%" becomes "50", and "%" alone becomes "".
                        v = v.replace("%", "")
                    }
                }
                // For example, a stored "68%" reads as "68", while a stored "68" or null reads
                // back as it is.
                return v
            }
            /**
             * The default setter stores the raw text, percent signs included.
             */
            set
    }

    /** Matches on this page.  */
    var list: MutableList<Match>? = null
}
