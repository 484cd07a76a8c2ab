/*
 * Backs the filter editor screen. The constructor sets up observable defaults and two list
 * adapters. onStart fills one list with every FilterName and the other with the portrait
 * collection's filters. FilterSelectionHandler stores the tapped filter and strength here and then
 * calls applyLut. applyLut flags the image editor and renders a LUT effect on the next renderer
 * emission. subscribe connects two preview streams to FilterIndexConsumer, which refreshes the
 * matching row in filterList.
 */
package app.editor.tools;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import debug.DebugConfig;
import app.editor.ImageEditor;
import app.editor.LutFilterEffect;
import app.editor.PreviewGenerator;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.filters.FilterName;
import app.listeners.FilterNameListener;
import app.model.FilterItem;
import app.ui.adapters.FilterAdapter;

import java.util.Arrays;
import java.util.Objects;

public final class FilterEditorViewModel
    extends BaseViewModel
    implements FilterNameListener {
  @NonNull
  public Handler handler;
  @NonNull
  public ObservableField<Boolean> filterEnabled;
  @NonNull
  public ObservableField<Float> filterStrength;
  public FilterName filterCollection;
  @NonNull
  public final FilterAdapter filterList;
  @NonNull
  public final FilterAdapter collectionList;
  /**
   * Goes before '_' and the filter name in the selection tracking label.
   */
  @NonNull
  public String collectionKey;
  /**
   * Null means no LUT is applied; applyLut returns without effect.
   */
  @Nullable
  public FilterItem selectedFilter;
  @NonNull
  public ObservableField<Float> lutStrength;
  @NonNull
  public ObservableField<AdjustmentListener> strengthCallback;
  @NonNull
  public ObservableField<Boolean> lutLoaded;
  @NonNull
  public ObservableField<Integer> lutIndex;

  public FilterEditorViewModel(@NonNull Application application) {
    super(application);
    // A thread with no Looper makes requireNonNull throw, so this view model has to be built on a
    // Looper thread such as the main thread.
    Looper looper = Looper.myLooper();
    Objects.requireNonNull(looper);
    handler = new Handler(looper);
    collectionKey = "";
    Boolean initiallyFalse = Boolean.valueOf(false);
    filterEnabled = new ObservableField<>(initiallyFalse);
    // The general filter strength starts at 0.7, while lutStrength below starts at full strength
    // 1.0.
    Float defaultStrength = Float.valueOf(0.7f);
    filterStrength = new ObservableField<>(defaultStrength);
    FilterSelectionHandler selectionHandler = new FilterSelectionHandler(this);
    // Taps in filterList go to FilterSelectionHandler, while collectionList reports category picks
    // back through this FilterNameListener.
    filterList = new FilterAdapter(application, selectionHandler);
    collectionList = new FilterAdapter(this);
    Float fullStrength = Float.valueOf(1.0f);
    lutStrength = new ObservableField<>(fullStrength);
    strengthCallback = new ObservableField<>(new AdjustmentListener(this, 3));
    lutLoaded = new ObservableField<>(initiallyFalse);
    Integer firstIndex = Integer.valueOf(0);
    lutIndex = new ObservableField<>(firstIndex);
  }

  @Override
  public void subscribe() {
    super.subscribe();
    // Consumer tag 0 handles the preview state stream and tag 1 handles the preview subject. Both
    // locate the emitted item in filterList. They go into disposables with whatever
    // super.subscribe added.
    disposables.add(PreviewGenerator.previewStateObservable.subscribe(new FilterIndexConsumer(this, 0)));
    disposables.add(PreviewGenerator.previewSubject.subscribe(new FilterIndexConsumer(this, 1)));
  }

  @Override
  public void onStart() {
    // Each list is cleared before it is refilled, so repeated onStart calls replace the items
    // rather than append them.
    DebugConfig.log("onCreateView");
    ((java.util.ArrayList) collectionList.items).clear();
    ((java.util.ArrayList) collectionList.items).addAll(Arrays.asList(FilterName.values()));
    // filterCollection is set here, and FilterSelectionHandler reads its defaultStrength.
    FilterName portraits = FilterName.CREATIVE_PORTRAITS;
    filterCollection = portraits;
    DebugConfig.log("onCreateView " + portraits.filtersList.size());
    ((java.util.ArrayList) filterList.items).clear();
    ((java.util.ArrayList) filterList.items).addAll(portraits.filtersList);
  }

  public final void applyLut() {
    // The field is read once into a local, so the null check and the lutPath read see the same
    // item.
    FilterItem filter = selectedFilter;
    if (filter != null) {
      String lutFilePath = filter.lutPath;
      // If lutStrength holds null, this throws before any flags change.
      float strength = Objects.requireNonNull(lutStrength.get()).floatValue();
      DebugConfig.log("applyFilter full");
      // Both editor flags are set before the render is requested.
      ImageEditor.modified = true;
      ImageEditor.loaded = true;
      LutFilterEffect effect = new LutFilterEffect(lutFilePath, strength);
      // take(1) makes each call apply the effect to a single renderer emission, on the computation
      // scheduler. Errors go to RxJava's global error handler.
      ImageEditor.renderer.observeOn(Schedulers.computation()).take(1).subscribe(effect, RxJavaPlugins::onError);
    }
  }
}
