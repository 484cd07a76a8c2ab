// Stand-in for a library event collector (library unclear); no members are called.
package tracking;

public class EventCollector {
}
