package state

/** The look of one pattern cell. */
enum class CellState {
    REGULAR, SELECTED, ERROR
}
