// Stand-in for a GMS service binding record (not served here; nothing in the program reaches it).
package binding;

public class BindingRecord {
    public connection.ServiceConnectionHolder holder;
    public long id;
}
