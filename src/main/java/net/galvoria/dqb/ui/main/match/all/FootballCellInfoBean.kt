package net.galvoria.dqb.ui.main.match.all

class FootballCellInfoBean
