package lc;

import java.util.List;

import net.galvoria.dqb.ui.main.match.detail.member.index.bean.BetFaComOddsBean;

/** 买卖单汇总 of the Betfair index: buy and sell volume per result, and the large orders per tab. */
public class SalesOrderSummaryBean {
    public List<BuyAndSellCheck> buyAndSellCheck;
    public BetFaOdds betFaOdds;

    public List<BuyAndSellCheck> getBuyAndSellCheck() {
        return buyAndSellCheck;
    }

    public BetFaOdds getBetFaOdds() {
        return betFaOdds;
    }

    public static class BuyAndSellCheck {
        public String name;
        public String buy;
        public String sell;
    }

    public static class BetFaOdds {
        public List<BetFaComOddsBean> comOdds;
        public List<BetFaComOddsBean> homeOdds;
        public List<BetFaComOddsBean> drawOdds;
        public List<BetFaComOddsBean> awayOdds;

        public List<BetFaComOddsBean> getComOdds() {
            return comOdds;
        }

        public List<BetFaComOddsBean> getHomeOdds() {
            return homeOdds;
        }

        public List<BetFaComOddsBean> getDrawOdds() {
            return drawOdds;
        }

        public List<BetFaComOddsBean> getAwayOdds() {
            return awayOdds;
        }
    }
}
