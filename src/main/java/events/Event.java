/*
 * Wraps a payload with a priority, which the constructor always sets to DEFAULT. Equality and hash
 * code combine the payload and the priority. A null payload makes both throw NullPointerException.
 * toString always prints the code as null.
 */
package events;

public final class Event {
  public final Object payload;
  public final Priority priority;

  public Event(Object payload) {
    this.payload = payload;
    this.priority = Priority.DEFAULT;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code="
        + null
        + ", "
        + "payload="
        + payload
        + ", "
        + "priority="
        + priority
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      return (this.payload.equals(that.payload))
          && (this.priority.equals(that.priority));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Java masks an int shift count of 32 to 0, so 1 >>> 32 is 1 and this whole term is 0. h$
    // therefore stays at 1000003.
    h$ ^= (1 >>> 32) ^ 1;
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }
}
