package database.events

import logging.DebugLog
import app.playlist.PlaylistItemOwner

/**
 * Registration for value event listeners.
 *
 * Wraps the node data of a change in a data event of type VALUE.
 */
class ValueEventRegistration(
  @JvmField val query: Ed.l,
  @JvmField val repo: PlaylistItemOwner,
  @JvmField val spec: Jd.h_2
) : Ed.f_2() {

  /**
   * Build a new registration with the same [query] and [repo], bound to a different spec.
   */
  override fun a(newSpec: Jd.h_2): Ed.f_2 {
    // The copy keeps repo, so e() still matches it against this registration.
    return ValueEventRegistration(query, repo, newSpec)
  }

  /**
   * Create a VALUE data event for the given change at the path of the given spec.
   */
  override fun b(change: Jd.b_2, spec: Jd.h_2): Jd.a_2 {
    // The reference uses spec.a of the passed spec, not this registration's own spec.
    val ref = zd.c_2(query, spec.a)
    val snapshot = zd.a_2(ref, change.b)
    return Jd.a_2(Jd.c_2.VALUE, this, snapshot)
  }

  /**
   * Handle cancellation for this registration; it is only logged.
   */
  override fun c(error: zd.b_2) {
    // Cancellation is only logged; nothing is forwarded to repo.
    DebugLog.debug("FirebaseNodeDao", "onCancelled with error: " + error.b)
  }

  /** The spec this registration listens to. */
  override fun d(): Jd.h_2 {
    return spec
  }

  /**
   * True if [other] is a value registration with an equal [repo].
   */
  override fun e(other: Ed.f_2): Boolean {
    // Looser than equals: only repo must match, query and spec may differ.
    return other is ValueEventRegistration && other.repo == repo
  }

  /** Structural equality by repo, query, and spec. */
  override fun equals(other: Any?): Boolean {
    return other is ValueEventRegistration &&
      other.repo == repo &&
      other.query == query &&
      other.spec == spec
  }

  /** This registration listens only to VALUE events. */
  override fun f(eventType: Jd.c_2?): Boolean {
    // A null event type is never VALUE, so it returns false.
    return eventType === Jd.c_2.VALUE
  }

  /** Hash combining repo, query, and spec. */
  override fun hashCode(): Int {
    // Hashes the same three fields equals compares, so equal registrations hash equally.
    var result = repo.hashCode()
    result = 31 * result + query.hashCode()
    result = 31 * result + spec.hashCode()
    return result
  }

  override fun toString(): String {
    return "ValueEventRegistration"
  }
}
