package net.galvoria.dqb.data.bean

/** A collected article (getCollectArticlePageList); [originId] is the article's own id. */
class CollectArticle {
    var originId: Int = 0
}
