package beans;

import java.util.List;

/** Each team's injured and suspended players ("Suspend"). */
public class SuspendListBean {
    public List<Item> home;
    public List<Item> away;

    public static class Item {
        public String name;
        public String position;
        public String reason;
    }
}
