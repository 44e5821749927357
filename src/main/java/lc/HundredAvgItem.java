package lc;

/** One row of the hundred-company average odds: the odds of win, draw and lose at the start and now. */
public class HundredAvgItem {
    public String name;
    public String win;
    public String draw;
    public String lose;
}
