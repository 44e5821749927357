package xd

import json.JsonUtils

/** Parses this JSON text into [cls]. */
fun <T> String.toJavaBean(cls: Class<T>): T = JsonUtils.fromJson(this, cls)
