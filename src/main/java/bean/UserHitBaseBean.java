package bean;

import java.util.List;

/** Head of a hit-rate list: introduction, league tags, 30-day figures, count and theme colour. */
public class UserHitBaseBean {
    private Introduction introduction;
    private List<String> c_tag;
    private String c_30_num;
    private String c_30_per;
    private String count;
    private String color;

    public Introduction getIntroduction() { return introduction; }
    public List<String> getC_tag() { return c_tag; }
    public String getC_30_num() { return c_30_num; }
    public String getC_30_per() { return c_30_per; }
    public String getCount() { return count; }
    public String getColor() { return color; }

    /** The introduction text and its renewal note. */
    public static class Introduction {
        private String content;
        private String renewal;

        public String getContent() { return content; }
        public String getRenewal() { return renewal; }
    }
}
