package schedule

/**
 * That the information of a match changed (its state, odds, note...): the lists redraw the row
 * of match [schedule_id], or every row when [isbAllUpdate].
 */
data class ScheduleUpdate(val schedule_id: Int = 0, val isbAllUpdate: Boolean = false)
