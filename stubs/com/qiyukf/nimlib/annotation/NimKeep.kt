/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the
 * mark that keeps a class or field from being shrunk away.
 */
package com.qiyukf.nimlib.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class NimKeep
