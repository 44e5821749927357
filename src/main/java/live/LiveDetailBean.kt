package live

class LiveDetailBean
