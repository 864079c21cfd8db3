// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// What enqueue does when a download for the same file already exists.
package com.tonyodev.fetch2;

public enum EnqueueAction {
    REPLACE_EXISTING
}
