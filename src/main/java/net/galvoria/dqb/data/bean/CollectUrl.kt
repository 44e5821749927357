package net.galvoria.dqb.data.bean

/** A collected web address (getCollectUrlList). */
class CollectUrl {
    var id: Int = 0
}
