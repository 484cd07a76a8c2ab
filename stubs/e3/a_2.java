// Stand-in for Google datatransport's TransportScheduleCallback under an obfuscated name.
package e3;

public interface a_2 {
}
