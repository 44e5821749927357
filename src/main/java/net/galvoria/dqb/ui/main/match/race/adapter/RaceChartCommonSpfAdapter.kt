package net.galvoria.dqb.ui.main.match.race.adapter

/**
 * The list of the win/draw/loss, over/under and handicap trend charts: its rows are those of the
 * total-goals chart (league, time, issue, teams, result); the charts differ in their ball columns.
 */
typealias RaceChartCommonSpfAdapter = RaceChartCommonGoalAdapter
