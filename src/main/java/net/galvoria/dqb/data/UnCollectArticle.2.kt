package net.galvoria.dqb.data

/**
 * Unlike most wrappers here, no sign is passed, only the id.
 */
suspend fun unCollectArticle(id: Int) =
    DataRepository.service.unCollectArticle(id)
