package jsonext

import json.JsonUtils

/** This object as JSON text. */
fun Any.toJson(): String = JsonUtils.toJson(this)
