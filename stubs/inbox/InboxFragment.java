// Stand-in for the Iterable SDK's IterableInboxFragment (not served here).
package inbox;

import androidx.fragment.app.Fragment;

import app.messaging.k_2;

public class InboxFragment extends Fragment implements InboxHost {
    public k_2 sessionManager;
    public OpenMode openMode;
    public int itemLayoutId;
}
