package app.feature;

import java.util.List;

/** The features of a match (赛事特征): one titled text per notable fact of the two sides. */
public class MatchFeature {
    public List<FeatureItem> list;

    /** One feature: its title (e.g. 主队近况) and its text. */
    public static class FeatureItem {
        public String title;
        public String content;
    }
}
