package app.editor;

import android.app.Activity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * Subscription state of the editor (the purchases client answers unpaid unless a purchase goes through):
 * mode is the subscription status (3 = subscribed), products / purchasing / purchaseResults feed the paywall,
 * changes tells the view models that the state changed.
 */
public final class EditModeState {
    public static final EditModeState INSTANCE = new EditModeState();

    public static Activity activity;
    public static boolean isReady;
    public static int mode;
    public static final BehaviorSubject<Boolean> changes = BehaviorSubject.createDefault(Boolean.FALSE);
    public static final BehaviorSubject<ArrayList> products = BehaviorSubject.createDefault(new ArrayList());
    public static final BehaviorSubject<Boolean> purchasing = BehaviorSubject.createDefault(Boolean.FALSE);
    public static final PublishSubject<Object> purchaseResults = PublishSubject.create();

    private EditModeState() {
    }
}
