/*
 * Holds a Betfair index answer as two lists. betFa has one entry per result type with its traded
 * volume and odds. europeOdds has one row per company with home-win, draw and away-win odds. Every
 * value is a String, so callers parse the numbers themselves. Both lists start null and are
 * returned by the getters as they are held.
 */
package bean;

import java.util.List;

/** 模拟专家流通 of the Betfair index: the traded volume per result and the companies' European odds. */
public class BankerProfitAndLossBean {
    public List<BetFa> betFa;
    public List<EuropeOdds> europeOdds;

    public List<BetFa> getBetFa() {
        return betFa;
    }

    public List<EuropeOdds> getEuropeOdds() {
        return europeOdds;
    }

    /**
     * Only BetFa has setters, so its rows can be edited after parsing. EuropeOdds can only be read
     * through its getters.
     */
    public static class BetFa {
        public String againstType;
        public String betFaVolume;
        public String odds;

        public String getAgainstType() {
            return againstType;
        }

        public void setAgainstType(String againstType) {
            this.againstType = againstType;
        }

        public String getBetFaVolume() {
            return betFaVolume;
        }

        public void setBetFaVolume(String betFaVolume) {
            this.betFaVolume = betFaVolume;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }
    }

    public static class EuropeOdds {
        public String nameCn;
        public String homewin;
        public String draw;
        public String awaywin;

        public String getNameCn() {
            return nameCn;
        }

        public String getHomewin() {
            return homewin;
        }

        public String getDraw() {
            return draw;
        }

        public String getAwaywin() {
            return awaywin;
        }
    }
}
