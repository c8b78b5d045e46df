/*
 * Holds a sort key and direction, which default to ascending by name.
 */
package sorting

data class SortModel(
    val sortBy: String = "name",
    val descending: Boolean = false
) {
    companion object
}
