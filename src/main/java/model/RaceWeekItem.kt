package model

/**
 * One cell of the trend charts' week picker: a week day ([showType] 2, checkable) or a month
 * label ([showType] 0); [isSelect] marks the picked day.
 */
data class RaceWeekItem(val weekName: String, val showType: Int = 2, var isSelect: Boolean = false)
