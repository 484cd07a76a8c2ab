/*
 * Lets the user pick a sky collection. A new position loads that collection's drawables and
 * full-name resource arrays into skyImages, records a display name, and starts a tracking thread.
 * Repeating the current position does nothing. An unknown position resets the selection to -1 and
 * tracks the name "unknown".
 */
package app.editor.tools;

import android.app.Application;

import app.listeners.PositionListener;
import app.tracking.TrackingTask;
import app.ui.adapters.FilterAdapter;
import app.ui.adapters.SkyAdapter;

import com.skylum.garlavia.R;

/**
 * A viewmodel for the sky collection view
 */
public final class SkyCollectionViewModel
    extends BaseViewModel
    implements PositionListener {

  public final SkyAdapter skyImages;
  public final FilterAdapter skyCollection;

  public String collectionName = "";
  /**
   * -1 means no collection is selected.
   */
  public int selectedCollection = -1;

  public SkyCollectionViewModel(Application application) {
    super(application);
    skyImages = new SkyAdapter(application, new ParamHolder(this));
    skyCollection = new FilterAdapter(application, this, R.array.sky_names);
  }

  @Override
  public void onPositionSelected(int position) {
    // A repeat tap on the current collection skips both the resource reload and the tracking
    // event. A call with -1 is also skipped while nothing is selected.
    if (selectedCollection == position) {
      return;
    }
    // Stored before the switch, so the default branch can overwrite it.
    selectedCollection = position;

    switch (position) {
      case 0:
        collectionName = "Blue";
        // Each collection uses a pair of resources: drawables go through setDrawables, and names
        // are assigned directly to skyNames.
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.blue_sky_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.blue_sky_set_full);
        break;
      case 1:
        collectionName = "Bright Blue";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.bright_blue_sky_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.bright_blue_sky_set_full);
        break;
      case 2:
        collectionName = "Dramatic";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.dramatic_sky_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.dramatic_sky_set_full);
        break;
      case 3:
        collectionName = "Dramatic Sunset";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.dramatic_sunset_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.dramatic_sunset_set_full);
        break;
      case 4:
        collectionName = "Galaxy";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.galaxy_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.galaxy_set_full);
        break;
      case 5:
        collectionName = "Starry Night";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.starry_night_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.starry_night_set_full);
        break;
      case 6:
        collectionName = "Sunset";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.sunset_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.sunset_set_full);
        break;
      case 7:
        collectionName = "Sunset Clouds";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.sunset_clouds_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.sunset_clouds_set_full);
        break;
      // For example, position 9 stores 9, then resets to -1 and "unknown", and still sends
      // tracking. Because the value returns to -1, a second call with 9 is not treated as a repeat
      // and is tracked again.
      default:
        selectedCollection = -1;
        collectionName = "unknown";
        break;
    }
    // post a tracking event
    new Thread(new TrackingTask("Global", "Sky", "Select Sky Collection", collectionName, 3)).start();
  }
}
