// Stand-in for androidx.fragment.app.Fragment: a piece of a FragmentActivity whose view is created
// through onCreateView into its container, driven through the lifecycle by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Only the created, view-created and resumed steps exist here; the library also has a started
 * state and calls onAttach, onStart, onPause, onStop, onDestroy and onDetach.
 */
public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, RESUMED = 3;

    int state = INITIALIZING;
    FragmentActivity host;
    int containerId;
    View view;
    boolean added;
    private Bundle arguments;

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return host;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public View getView() {
        return view;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    // A recreated host starts with no fragments here, so there is no instance to retain.
    public void setRetainInstance(boolean retain) {
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    // The result comes back to this fragment's onActivityResult.
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    // Registered on the host activity at the first launch, since fields run before attachment.
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> delegate;

            @Override
            public void launch(I input) {
                if (delegate == null) {
                    delegate = requireActivity().registerForActivityResult(contract, callback);
                }
                delegate.launch(input);
            }
        };
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    // One step up or down the lifecycle, called by the FragmentManager.
    void stepUp() {
        switch (state) {
            case INITIALIZING:
                // onCreate, onCreateView and onViewCreated always get null saved state here; the
                // library passes the saved Bundle when the fragment is restored.
                onCreate(null);
                break;
            case CREATED:
                // A nonzero container id with no matching view leaves the fragment's view
                // unattached here; the library throws IllegalArgumentException instead.
                ViewGroup container = containerId != 0 ? host.findViewById(containerId) : null;
                view = onCreateView(host.getLayoutInflater(), container, null);
                if (view != null) {
                    if (container != null && view.getParent() == null) {
                        container.addView(view);
                    }
                    onViewCreated(view, null);
                }
                break;
            case VIEW_CREATED:
                onResume();
                break;
            default:
                return;
        }
        state++;
    }

    void stepDown() {
        switch (state) {
            case RESUMED:
                break;
            case VIEW_CREATED:
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
                break;
            case CREATED:
                host = null;
                break;
            default:
                return;
        }
        state--;
    }
}
