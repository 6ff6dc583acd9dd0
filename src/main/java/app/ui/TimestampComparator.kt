/*
 * Orders gallery items newest first by passing the second item's timestamp to compareValues first.
 */
package app.ui

class TimestampComparator : Comparator<GalleryAdapter.GalleryItem> {
    override fun compare(item1: GalleryAdapter.GalleryItem, item2: GalleryAdapter.GalleryItem): Int {
        return compareValues(item2.timestamp, item1.timestamp) // Descending
    }
}
