/*
 * Lists the scopes a search can cover: everything, only music, or only video.
 */
package com.qualarel.zumba.shared;

public enum SearchScope {
  GLOBAL,

  MUSIC,

  VIDEO,
}
