/*
 * Holds the name of an encoding. Equality and hash code depend only on that name, and a null name
 * makes both throw NullPointerException.
 */
package events;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return "Encoding{" + "name=" + "\"" + name + "\"" + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Encoding) {
      Encoding that = (Encoding) o;
      return (this.name.equals(that.name));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The result is 1000003 XOR the name's hash code.
    h$ ^= name.hashCode();
    return h$;
  }
}
