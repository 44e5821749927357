/*
 * Holds one tab of basketball per-game averages: a tab name and a CompareLst of eight
 * CompareStatHit figures. Five are averages (score, rebound, assist, block and steal) and three
 * are hit figures (three_point_hit, shoot_hit and free_throw_hit). Each figure pairs a label with
 * home and away values, all Strings.
 */
package cb;

/** One tab of the per-game averages ("avgCompare"): its name and both teams' figures. */
public class AvgBasketBallCompareBean {
    private String name;
    private CompareLst lst;

    public String getName() { return name; }
    public CompareLst getLst() { return lst; }

    public static class CompareLst {
        private CompareStatHit score_avg;
        private CompareStatHit rebound_avg;
        private CompareStatHit assist_avg;
        private CompareStatHit block_avg;
        private CompareStatHit steal_avg;
        private CompareStatHit three_point_hit;
        private CompareStatHit shoot_hit;
        private CompareStatHit free_throw_hit;

        public CompareStatHit getScore_avg() { return score_avg; }
        public CompareStatHit getRebound_avg() { return rebound_avg; }
        public CompareStatHit getAssist_avg() { return assist_avg; }
        public CompareStatHit getBlock_avg() { return block_avg; }
        public CompareStatHit getSteal_avg() { return steal_avg; }
        public CompareStatHit getThree_point_hit() { return three_point_hit; }
        public CompareStatHit getShoot_hit() { return shoot_hit; }
        public CompareStatHit getFree_throw_hit() { return free_throw_hit; }
    }

    /** One figure: its label and the home and away values. */
    public static class CompareStatHit {
        /**
         * Unlike the outer classes, these are public fields with no getters. A missing value stays
         * null, so callers check before parsing it.
         */
        public String name;
        public String home;
        public String away;
    }
}
