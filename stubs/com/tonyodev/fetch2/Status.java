// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// Where a download stands.
package com.tonyodev.fetch2;

public enum Status {
    QUEUED, DOWNLOADING, COMPLETED, CANCELLED, FAILED, REMOVED
}
