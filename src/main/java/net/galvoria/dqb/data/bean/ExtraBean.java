package net.galvoria.dqb.data.bean;

import java.io.Serializable;

/** Where a banner, an alert or a notification leads: a screen (type, id, page) or a link (ctype, ctarget, href). */
public class ExtraBean implements Serializable {
    public String type;
    public String id;
    public String page;
    public int ctype;
    public String ctarget;
    public String href;
}
