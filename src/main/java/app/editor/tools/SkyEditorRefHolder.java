/*
 * Holds a single final SkyToolViewModel reference, set in the constructor.
 */
package app.editor.tools;

public final class SkyEditorRefHolder {
  public final SkyToolViewModel editor;

  public SkyEditorRefHolder(SkyToolViewModel sky) {
    super();
    editor = sky;
  }
}
