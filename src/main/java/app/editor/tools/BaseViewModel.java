package app.editor.tools;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.m_2;
import androidx.lifecycle.n0_2;

import app.editor.EditModeState;
import app.fragments.CallbackAdapter;
import app.runtime.Intrinsics;
import app.streams.ImageRenderer;
import com.garlavia.App;

/**
 * Common base for the editor view models. busy starts TRUE, and the lifecycle stream starts at
 * CREATE.
 */
public abstract class BaseViewModel extends n0_2 {
    public final App app;
    public Application application;
    public int loadCount;
    public m_2 busy = new m_2(Boolean.TRUE);
    public final ImageRenderer lifecycle;
    public com.google.android.material.datepicker.i_2 disposables = new com.google.android.material.datepicker.i_2(16, null);

    public BaseViewModel(Application application) {
        this.lifecycle = ImageRenderer.createDefault(ScopeEvent.CREATE);
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        // application must be an App instance, or this cast throws ClassCastException.
        this.app = (App) application;
    }

    /**
     * These hooks default to no-ops, so subclasses override only the ones they need.
     */
    public void checkPermissions() {
    }

    public void dispose() {
    }

    @Override
    public final void c() {
        // Emits CLEAR to lifecycle subscribers when the model is cleared.
        this.lifecycle.onNext(ScopeEvent.CLEAR);
    }

    public void onCreate(Bundle bundle) {
    }

    public void onStart() {
    }

    public void subscribe() {
        com.google.android.material.datepicker.i_2 disposables = this.disposables;
        EditModeState editModeState = EditModeState.INSTANCE;
        disposables.b(EditModeState.changes.subscribe(new CallbackAdapter(this, 4)));
    }
}
