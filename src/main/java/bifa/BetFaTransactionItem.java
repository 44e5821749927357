package bifa;

import java.util.List;

/** The Betfair trade data of a match: the trades per result (betFaData1) and the banker's figures (betFaData2). */
public class BetFaTransactionItem {
    public List<BetFaData1Item> betFaData1;
    public List<BetFaData2Item> betFaData2;

    /** One result's trades: its odds, traded volume and share of all trades. */
    public static class BetFaData1Item {
        public String name;
        public String odds;
        public String volume;
        public String proportion;
        private boolean bShowDivider;

        public boolean isbShowDivider() {
            return bShowDivider;
        }

        public void setbShowDivider(boolean bShowDivider) {
            this.bShowDivider = bShowDivider;
        }
    }

    /** One result's banker figures: its profit or loss and its hot/cold index. */
    public static class BetFaData2Item {
        public String name;
        public String profit;
        public String index;
    }
}
