// Stand-in for a GMS measurement background event (under a name the served library lacks; nothing in the program reaches it).
package measurement;

public class BackgroundEvent {
    public holders.AppServiceHolder owner;
    public long timestamp;
    public long sessionId;
}
