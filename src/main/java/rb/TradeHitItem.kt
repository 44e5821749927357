package rb

import app.trade.TradeDetail
import bean.UserHitListBaseBean

/** A row of the trade model's hit-rate list: the match row and its trade analyses. */
class TradeHitItem : UserHitListBaseBean() {
    var trade: TradeDetail? = null
}
