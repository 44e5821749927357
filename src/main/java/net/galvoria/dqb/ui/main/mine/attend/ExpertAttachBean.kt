package net.galvoria.dqb.ui.main.mine.attend

import java.io.Serializable

/**
 * Holds one page of followed experts parsed from the response; list stays null when absent and
 * pages defaults to 0.
 */
class ExpertAttachBean:Serializable{
    var list:List<ListBean>?=null
    var pages:Int=0
    class ListBean{
        var user_id2:String?=null
        var nick:String?=null
        var headimg:String?=null
        var gz:Int=0
        var is_vip:Int=0
        var frame_month:Int=0
        var frame_week:Int=0
        var profile: String?=null
    }
}
