/*
 * Three sky states. SkyResultConsumer moves skyState to SKY_SELECTED when the matching effect name
 * arrives.
 */
package app.editor.tools;

public enum SkyState {
  NO_SKY,
  SKY_PRESENT,
  SKY_SELECTED
}
