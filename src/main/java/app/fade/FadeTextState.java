package app.fade;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * fade state of the text with alpha values per token
 */
public final class FadeTextState extends FadeTextHelper {
  public final int defaultDuration = 1000;
  public ArrayList endAlphas = new ArrayList();
  public ArrayList startAlphas = new ArrayList();
  public int animationDuration;

  /**
   * init the starting and ending alpha of the fade text
   */
  public final void initAlphas() {
    ArrayList arrayList = startAlphas;
    Intrinsics.checkNotNull(arrayList);
    arrayList.clear();
    ArrayList arrayList2 = endAlphas;
    Intrinsics.checkNotNull(arrayList2);
    arrayList2.clear();
    // One alpha per token, spaces included, since tokenize returns the delimiters too.
    int countTokens = tokenize().countTokens();
    for (int i = 0; i < countTokens; i++) {
      ArrayList arrayList3 = startAlphas;
      Intrinsics.checkNotNull(arrayList3);
      // Values start at 255 and grow by 750 per token, e.g. 255, 1005, 1755; onDraw scales them by
      // progress and clamps to 0..255.
      arrayList3.add(Integer.valueOf((i * 750) + 255));
      ArrayList arrayList4 = endAlphas;
      Intrinsics.checkNotNull(arrayList4);
      arrayList4.add(Integer.valueOf((i * 750) + 255));
    }
  }
}
