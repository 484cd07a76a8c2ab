/*
 * Feeds Rx results into a LibraryViewModel. Kind 0 takes a list of photos and replaces the album
 * adapter's items. Any other kind takes a permission result.
 */
package app.editor.tools;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapters.UploadPhotoAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final LibraryViewModel owner;

    public CallbackConsumer(LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.owner = libraryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                UploadPhotoAdapter uploadPhotoAdapter = libraryViewModel.albumAdapter;
                Objects.requireNonNull(uploadPhotoAdapter);
                // The list is copied, so later changes to the emitted list do not reach the
                // adapter.
                uploadPhotoAdapter.items = new ArrayList(list);
                uploadPhotoAdapter.notifyDataSetChanged();
                return;
            default:
                LibraryViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue((Boolean) obj, "it");
                // On false, only the flag is cleared. On true, albums load first and the flag is
                // set after loadAlbums returns.
                if (!((Boolean) obj).booleanValue()) {
                    viewModel.permissionGranted.set((Boolean) obj);
                    return;
                } else {
                    viewModel.loadAlbums();
                    viewModel.permissionGranted.set(Boolean.TRUE);
                    return;
                }
        }
    }
}
