package app.fade;

import java.util.ArrayList;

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
    lc.a_2.g(arrayList);
    arrayList.clear();
    ArrayList arrayList2 = endAlphas;
    lc.a_2.g(arrayList2);
    arrayList2.clear();
    // One alpha per token, spaces included, since tokenize returns the delimiters too.
    int countTokens = tokenize().countTokens();
    for (int i = 0; i < countTokens; i++) {
      ArrayList arrayList3 = startAlphas;
      lc.a_2.g(arrayList3);
      // Values start at 255 and grow by 750 per token, e.g. 255, 1005, 1755; onDraw scales them by
      // progress and clamps to 0..255.
      arrayList3.add(Integer.valueOf((i * 750) + 255));
      ArrayList arrayList4 = endAlphas;
      lc.a_2.g(arrayList4);
      arrayList4.add(Integer.valueOf((i * 750) + 255));
    }
  }
}
