package net.galvoria.dqb.ui.main.match.bean

class FootballFeatureBean
