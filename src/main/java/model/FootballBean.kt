package model

class FootballBean
