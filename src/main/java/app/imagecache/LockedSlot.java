/*
 * Pairs a reentrant lock with a counter; RecyclePool pools these slots for reuse.
 */
package app.imagecache;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedSlot {

  public final ReentrantLock lock = new ReentrantLock();
  public int count;

}
