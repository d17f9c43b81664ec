/*
 * Base fragment whose onCreate adds nothing to the AndroidX Fragment behaviour.
 */
package app.video.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
