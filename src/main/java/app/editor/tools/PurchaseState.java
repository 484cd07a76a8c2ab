/*
 * Purchase status values; PromoViewModel starts its purchaseState field at UNKNOWN.
 */
package app.editor.tools;

public enum PurchaseState {
   UNKNOWN, CANCELED;
}
