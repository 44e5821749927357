package net.galvoria.dqb.ui.main.match.all;

import java.io.Serializable;

/**
 * One event of a football match as the lists draw it on the match's time line: a goal, a card, a
 * substitution... ({@link #kind}), at minute {@link #happen_time}, for the home side when
 * {@link #if_home} is 1.
 */
public class FootballScheduleEventBean implements Serializable {
    /** 1 goal, 2 red card, 3 yellow card, 7 penalty, 8 own goal, 9 second yellow, 11 substitution, 13 missed penalty, 20 corner. */
    public int kind;
    /** The minute of the match. */
    public int happen_time;
    /** 1 for the home side, 0 for the away side. */
    public int if_home;
}
