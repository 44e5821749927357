package net.galvoria.dqb.data.bean;

import java.io.Serializable;

/** One banner or alert image: its picture, its title and what a tap opens. */
public class BannerBean implements Serializable {
    public String title;
    public String cover1;
    public int openType;
    public ExtraBean extraBean;

    public String getCover1() {
        return cover1;
    }
}
