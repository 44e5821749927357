package net.galvoria.dqb.webscoket.bean;

import java.io.Serializable;

/** A new version of the app: whether there is one, its notes, and from which launch on it is offered. */
public class CheckUpdateBean implements Serializable {
    public int is_update;
    public String title;
    public String android;
    public ApkInfo apkinfo;
    public CliParam cliparam;

    public static class ApkInfo implements Serializable {
        public String version;
        public String note;
        public boolean bMineLayout;

        public void setbMineLayout(boolean bMineLayout) {
            this.bMineLayout = bMineLayout;
        }
    }

    /** The update is offered from launch number times on. */
    public static class CliParam implements Serializable {
        public int times;
    }
}
