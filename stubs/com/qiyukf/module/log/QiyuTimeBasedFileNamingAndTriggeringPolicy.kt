/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: when the
 * log file rolls over and what the rolled file is named: logback's time-based policy, by the
 * date pattern of the file name.
 */
package com.qiyukf.module.log

import ch.qos.logback.core.rolling.DefaultTimeBasedFileNamingAndTriggeringPolicy

class QiyuTimeBasedFileNamingAndTriggeringPolicy<E> : DefaultTimeBasedFileNamingAndTriggeringPolicy<E>()
