/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the mark
 * that names a service interface.
 */
package com.qiyukf.nimlib.apt.annotation

@Target(AnnotationTarget.CLASS)
annotation class NIMService(val value: String)
