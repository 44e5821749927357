package net.galvoria.dqb.data.bean;

import java.io.Serializable;

/** A league as the server lists it: its names, colour and flags. */
public class LeagueBean implements Serializable {
    public int id;
    public String name_cn;
    public String name_cn_short;
    public String name_nomal;
    public String color;
    public String letter_first;
    /** "1" for a first-tier league. */
    public String is_super;
    public String getIs_super() { return is_super; }
    /** "1" for a hot league, which the league filters list first. */
    public String is_hot;

    public String getName_cn_short() {
        return name_cn_short;
    }
}
