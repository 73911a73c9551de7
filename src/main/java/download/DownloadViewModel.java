/*
 * Holds two LiveData values that the sheets and the editor observe. requestDownload publishes the
 * chosen OutputOptions, while onSheetDismissed, setCancelled and setClosed all publish to the same
 * dismissed value.
 */
package download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Shared by the activity's export sheets and the editor: the chosen output and the sheets' dismissal. */
public class DownloadViewModel extends ViewModel {
    private final MutableLiveData<OutputOptions> selectedOption = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dismissed = new MutableLiveData<>();

    public void requestDownload(OutputOptions options) {
        // setValue must run on the main thread, and observers see only the latest value.
        selectedOption.setValue(options);
    }

    public LiveData<OutputOptions> getSelectedOption() {
        return selectedOption;
    }

    public void onSheetDismissed(Boolean cancelled) {
        dismissed.setValue(cancelled);
    }

    public void setCancelled(Boolean cancelled) {
        onSheetDismissed(cancelled);
    }

    public void setClosed(boolean closed) {
        onSheetDismissed(closed);
    }
}
