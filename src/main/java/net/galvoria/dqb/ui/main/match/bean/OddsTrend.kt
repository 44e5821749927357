package net.galvoria.dqb.ui.main.match.bean

import net.galvoria.dqb.R

/**
 * The colour (a colour resource) that the match lists draw an odds value in, from its trend:
 * 1 risen (red), -1 fallen (green), 0 unchanged.
 */
val Int.valueColor: Int
    get() = when {
        this > 0 -> R.color.odds_up
        this < 0 -> R.color.odds_down
        else -> R.color.odds_same
    }
