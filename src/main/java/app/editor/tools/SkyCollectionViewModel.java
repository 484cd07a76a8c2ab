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

  public String skyName = "";
  public int selectedSky = -1;

  public SkyCollectionViewModel(Application application) {
    super(application);
    skyImages = new SkyAdapter(application, new ParamHolder(this));
    skyCollection = new FilterAdapter(application, this, R.array.sky_names);
  }

  @Override
  public void onPositionSelected(int position) {
    // Selecting the sky that is already selected returns here, so nothing is reloaded and no
    // tracking event is posted.
    if (selectedSky == position) {
      return;
    }
    // The position is stored before the switch, and the default branch resets it to -1, so a
    // position outside 0..7 is not kept as the selection.
    selectedSky = position;

    // Positions map to fixed names and resource pairs here: the preview set goes to setDrawables
    // and the matching _full array to images, so changing one case means changing both arrays.
    switch (position) {
      case 0:
        skyName = "Blue";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.blue_sky_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.blue_sky_set_full);
        break;
      case 1:
        skyName = "Bright Blue";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.bright_blue_sky_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.bright_blue_sky_set_full);
        break;
      case 2:
        skyName = "Dramatic";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.dramatic_sky_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.dramatic_sky_set_full);
        break;
      case 3:
        skyName = "Dramatic Sunset";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.dramatic_sunset_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.dramatic_sunset_set_full);
        break;
      case 4:
        skyName = "Galaxy";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.galaxy_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.galaxy_set_full);
        break;
      case 5:
        skyName = "Starry Night";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.starry_night_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.starry_night_set_full);
        break;
      case 6:
        skyName = "Sunset";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.sunset_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.sunset_set_full);
        break;
      case 7:
        skyName = "Sunset Clouds";
        skyImages.setDrawables(app.getResources().obtainTypedArray(R.array.sunset_clouds_set));
        skyImages.skyNames = app.getResources().obtainTypedArray(R.array.sunset_clouds_set_full);
        break;
      // An unknown position leaves the adapter's drawables and images as they were, but still
      // posts a tracking event with the name "unknown".
      default:
        selectedSky = -1;
        skyName = "unknown";
        break;
    }
    // post a tracking event
    new Thread(new TrackingTask("Global", "Sky", "Select Sky Collection", skyName, 3)).start();
  }
}
