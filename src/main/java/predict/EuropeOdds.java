package predict;

/** Europe odds of a match: win, draw and loss. */
public class EuropeOdds {
    public String win;
    public String draw;
    public String loss;
}
