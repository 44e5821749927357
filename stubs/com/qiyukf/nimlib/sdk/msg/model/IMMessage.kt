/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a chat
 * message. The copied files that are built only name the type; the IM core that makes messages is
 * not rebuilt.
 */
package com.qiyukf.nimlib.sdk.msg.model

interface IMMessage
