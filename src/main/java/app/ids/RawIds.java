/*
 * Holds nine int constants that are inlined at compile time into any class reading them; all nine
 * values are distinct, so they can share one switch.
 */
package app.ids;

public abstract class RawIds {
    /**
     * Stands apart by three: the other eight values run consecutively from 2131886099 to
     * 2131886106.
     */
    public static final int firebase_common_keep = 2131886096;
    public static final int mn_dtmp_alarm1 = 2131886099;
    public static final int mn_dtmp_alarm2 = 2131886100;
    public static final int mn_dtmp_alarm3 = 2131886101;
    public static final int mn_dtmp_alarm4 = 2131886102;
    public static final int mn_dtmp_alarm5 = 2131886103;
    public static final int mn_dtmp_alarm6 = 2131886104;
    public static final int mn_dtmp_circle_loading = 2131886105;
    public static final int mn_dtmp_siren = 2131886106;
}
