/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: an event
 * of the event-subscription service. The copied files only name the type.
 */
package com.qiyukf.nimlib.sdk.event.model

class Event
