/*
 * Unity player activity that passes each lifecycle step to MiApi after the superclass call.
 * onCreate is where MiApi gets its activity, records consent and schedules the delayed login.
 */
package mi;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MiMainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiApi.onActivityCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiApi.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiApi.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MiApi.onDestroy(this);
    }
}
