package net.galvoria.dqb.ui.main.basketball.match.bean

class BasketBallCellInfo
