package predict;

/** European odds of win, draw and loss. */
public class EuropeOdds {
    public String win;
    public String draw;
    public String loss;
}
