package net.galvoria.dqb.data.bean;

import java.io.Serializable;

/** A team as the server lists it: its names and logo. */
public class TeamBean implements Serializable {
    public int id;
    public String name_cn;
    public String name_nomal;
    public String name_big;
    public String logo;

    public String getName_cn() {
        return name_cn;
    }
}
