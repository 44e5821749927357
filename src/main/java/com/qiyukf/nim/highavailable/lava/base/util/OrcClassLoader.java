/*
 * Exposes the class loader that loaded this class, returned as a plain Object.
 */
package com.qiyukf.nim.highavailable.lava.base.util;

import com.qiyukf.nim.highavailable.lava.base.annotation.Keep;

@Keep
public class OrcClassLoader {

  @Keep
  public static Object getClassLoader() {
    return OrcClassLoader.class.getClassLoader();
  }
}
