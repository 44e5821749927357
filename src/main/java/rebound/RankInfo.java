package rebound;

/** A team's score and rank. */
public class RankInfo {
    public String score;
    public String rank;
}
