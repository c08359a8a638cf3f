package nav;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.typeref.ViewFinder;

/** The fragment's NavController, or null when it is not in a navigation host. */
public final class NavHelper {
    private NavHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return ViewFinder.findNavControllerOrNull(fragment);
    }
}
