/*
 * Lets code outside this package create an AllVideosActivityModule, whose class is
 * package-private.
 */
package com.qualarel.zumba.view.video.allvideos;

public final class AllVideosActivityModule_Proxy {
  /**
   * Blocks instantiating the proxy itself.
   */
  private AllVideosActivityModule_Proxy() {
  }

  public static AllVideosActivityModule newInstance() {
    return new AllVideosActivityModule();
  }
}
