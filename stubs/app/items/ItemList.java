// Stand-in for the item list that ItemSource returns (library unclear, not served here).
package app.items;

public final class ItemList {
}
