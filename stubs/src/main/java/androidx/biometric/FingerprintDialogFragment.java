// Stand-in for androidx.biometric's FingerprintDialogFragment: viewModel is its view model,
// holding the dialog state and help message the dialog shows.
package androidx.biometric;

import androidx.fragment.app.Fragment;

public class FingerprintDialogFragment extends Fragment {
    public final DialogViewModel viewModel = new DialogViewModel();

    public static class DialogViewModel {
        private int dialogState;
        private CharSequence helpMessage;

        public void setFingerprintDialogState(int state) {
            dialogState = state;
        }

        public void setFingerprintDialogHelpMessage(CharSequence message) {
            helpMessage = message;
        }
    }
}
