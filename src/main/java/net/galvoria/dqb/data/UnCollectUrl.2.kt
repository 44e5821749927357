package net.galvoria.dqb.data

/**
 * Takes only the id; the result type is whatever the service returns.
 */
suspend fun unCollectUrl(id: Int) =
    DataRepository.service.unCollectUrl(id)
