// Stand-in for the Facebook SDK's DeviceAuthDialog.RequestState (not served here).
package r5;

public class r_2 {
}
