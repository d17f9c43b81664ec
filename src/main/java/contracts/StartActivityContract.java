package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/** Starts the given intent's activity for a result and answers with that result. */
public class StartActivityContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object intent) {
        return (Intent) intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
