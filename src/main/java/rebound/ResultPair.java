package rebound;

/** A predicted result and an optional second one. */
public class ResultPair {
    public String first;
    public String second;
}
