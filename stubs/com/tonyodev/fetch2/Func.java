// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// A callback that receives one result on the main thread.
package com.tonyodev.fetch2;

public interface Func<R> {
    void call(R result);
}
