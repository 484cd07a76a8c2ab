// Stand-in for a GMS measurement background event (not served here; nothing in the program reaches it).
package measurement;

public class BackgroundEvent {
    public holders.AppServiceHolder owner;
    public long timestamp;
    public long sessionId;
}
