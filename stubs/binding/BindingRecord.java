// Stand-in for a GMS service binding record (under a name the served library lacks; nothing in the program reaches it).
package binding;

public class BindingRecord {
    public connection.ServiceConnectionHolder holder;
    public long id;
}
