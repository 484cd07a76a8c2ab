package app.editor;

import com.selnodex.errors.SelnodexError;

import java.util.Objects;

/**
 * Function adapter bound to an EditModeState receiver. invoke requires a non-null receiver and
 * always returns ic.l_2.a.
 */
public final class CallbackAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        SelnodexError selnodexError = (SelnodexError) obj;
        Objects.requireNonNull((EditModeState) receiver);
        return kotlin.Unit.INSTANCE;
    }

    public CallbackAdapter(Object obj) {
        // The descriptor names a method called callback that takes an SelnodexError and returns
        // void.
        super(1, obj, EditModeState.class, "callback", "callback(Lcom/selnodex/errors/SelnodexError;)V", 0);
    }
}
