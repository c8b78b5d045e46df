/*
 * Tracks whether the app process is in the foreground and forwards activity destroy, resume and
 * pause events to a single listener. The constructor registers an application-wide activity
 * callback and a ProcessLifecycleOwner observer, and unregister removes both, so it must be given
 * an activity of the same application. Events arrive for every activity of the application, so the
 * listener has to check which activity is meant.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class ActivityLifecycleWatcher {
    /**
     * Starts true and changes only on process start and stop. Adding the observer to an already
     * started process lifecycle replays onStart, so the value is correct right after construction.
     */
    public boolean foreground = true;
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            listener.onActivityDestroyed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            listener.onActivityPaused(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            listener.onActivityResumed(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };
    private final ActivityListener listener;
    /**
     * Only onStart and onStop have an effect here; the other overrides just delegate to the
     * interface's empty defaults. The process lifecycle reports stop after the last activity
     * stops, not once per activity.
     */
    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            foreground = true;
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            foreground = false;
        }
    };

    /**
     * Must run on the main thread, which LifecycleRegistry enforces for addObserver. The listener
     * is assigned before registering, so no forwarded callback can see it null.
     */
    public ActivityLifecycleWatcher(Activity activity, ActivityListener listener) {
        this.listener = listener;
        activity.getApplication().registerActivityLifecycleCallbacks(this.activityCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
    }

    /**
     * The callback objects belong to this instance, so each watcher has to be unregistered through
     * its own call.
     */
    public void unregister(Activity activity) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this.activityCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
    }

    public interface ActivityListener {
        void onActivityDestroyed(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }
}
