/*
 * Re-exports two resource ids from R.id as static constants.
 */
package res;

public abstract class Ids {
    public static final int nav_host_fragment_charging_animation = R.id.nav_host_fragment_charging_animation;
    public static final int homeFragment = R.id.homeFragment;
}
