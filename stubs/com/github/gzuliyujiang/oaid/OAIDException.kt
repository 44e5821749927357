// Stand-in for the OAID library (com.github.gzu-liyujiang:Android_CN_OAID, served on JitPack only): why no OAID came.
package com.github.gzuliyujiang.oaid

class OAIDException(message: String) : Exception(message)
