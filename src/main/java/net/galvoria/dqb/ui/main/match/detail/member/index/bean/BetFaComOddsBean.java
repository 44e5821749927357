package net.galvoria.dqb.ui.main.match.detail.member.index.bean;

/** One large Betfair order (大注) of 买卖单汇总: when, at which odds, how much, buy or sell. */
public class BetFaComOddsBean {
    public String time;
    public String odds;
    public String volume;
    public String type;
}
