/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the mark
 * of an observer-service interface.
 */
package com.qiyukf.nimlib.service

@Target(AnnotationTarget.CLASS)
annotation class ObserverService
