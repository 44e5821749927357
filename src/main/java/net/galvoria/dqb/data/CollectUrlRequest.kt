/*
 * Suspending wrapper that forwards a name and link unchanged to the service's collectUrl call.
 */
package net.galvoria.dqb.data

suspend fun collectUrlRequest(
    name: String,
    link: String,
) = DataRepository.service.collectUrl(
    name = name,
    link = link
)
