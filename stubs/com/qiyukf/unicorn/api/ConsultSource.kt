/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: where a
 * customer-service chat was opened from.
 */
package com.qiyukf.unicorn.api

class ConsultSource(@JvmField val uri: String?, @JvmField val title: String?, @JvmField val custom: String?)
