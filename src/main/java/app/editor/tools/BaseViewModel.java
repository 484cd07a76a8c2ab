/*
 * Base for the editor's view models. It holds the application cast to App, a busy flag that starts
 * true, a CompositeDisposable for subscriptions, and a lifecycle BehaviorSubject. The subject
 * starts at CREATE and emits CLEAR when the framework clears the model. The empty hooks are for
 * subclasses to override, and subscribe adds a listener for edit-mode changes.
 */
package app.editor.tools;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.editor.EditModeState;
import app.fragments.CallbackAdapter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;
import com.garlavia.App;

public abstract class BaseViewModel extends AndroidViewModel {
    public final App app;
    public int loadCount;
    public int topInset;
    public ObservableField<Boolean> busy = new ObservableField<>(Boolean.TRUE);
    public final BehaviorSubject<ScopeEvent> lifecycle;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
        this.lifecycle = BehaviorSubject.createDefault(ScopeEvent.CREATE);
        Intrinsics.checkNotNullParameter(application, "application");
        // The cast throws ClassCastException unless the application object is an App.
        this.app = (App) application;
    }

    public void checkPermissions() {
    }

    public void dispose() {
    }

    @Override
    protected final void onCleared() {
        this.lifecycle.onNext(ScopeEvent.CLEAR);
    }

    public void onCreate(Bundle bundle) {
    }

    public void onStart() {
    }

    public void subscribe() {
        // Callback kind 4 is passed this model. The disposable is kept in disposables and is not
        // removed here.
        disposables.add(EditModeState.changes.subscribe(new CallbackAdapter(this, 4)));
    }
}
