package fans

class FanInfo
