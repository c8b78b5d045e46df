/*
 * Pairs a query period with a list of long values for a graph, and compares instances by value.
 */
package recentapps

class RecentAppGraphData(
    val queryPeriod: QueryPeriod,
    val data: List<Long>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentAppGraphData) return false
        if (queryPeriod != other.queryPeriod) return false
        // List equality compares the bars' values in order.
        if (data != other.data) return false
        return true
    }

    /**
     * The hash is built from the same two fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = queryPeriod.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecentAppGraphData(queryPeriod=$queryPeriod, data=$data)"
    }
}
