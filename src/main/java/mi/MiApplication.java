/*
 * Lets the platform's Application setup finish, then passes this instance to MiApi.onAppCreate.
 */
package mi;

import android.app.Application;

/** The app's Application: it hands its creation to MiApi before any activity starts. */
public class MiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MiApi.onAppCreate(this);
    }
}
