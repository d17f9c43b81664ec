// Stand-in for androidx.fragment.app.FragmentActivity: owns a FragmentManager, moves its fragments
// along with the activity's lifecycle and routes results of activities started by a fragment back to it.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.ComponentActivity;

/**
 * Fragments are moved only on create, start, resume, pause and destroy; onStop is not forwarded to
 * them here, unlike the library.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final SparseArray<Fragment> fragmentRequests = new SparseArray<>();
    private int nextFragmentRequest = 1;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // The fragment's slot goes in the upper 16 bits, its own code in the lower 16.
        int slot = nextFragmentRequest++ & 0x7fff;
        fragmentRequests.put(slot, fragment);
        startActivityForResult(intent, (slot << 16) | (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int slot = requestCode >>> 16;
        Fragment fragment = slot != 0 ? fragmentRequests.get(slot) : null;
        if (fragment != null) {
            fragmentRequests.remove(slot);
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchState(Fragment.VIEW_CREATED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
