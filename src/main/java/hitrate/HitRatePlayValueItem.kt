package hitrate

import bean.UserHitListBaseBean

/** A match row of the player-value hit-rate list. */
class HitRatePlayValueItem : UserHitListBaseBean()
