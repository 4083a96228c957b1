// Lets android.widget.ViewAnimator (TextSwitcher, ViewFlipper) run its own code under Robolectric. Robolectric's
// ShadowViewAnimator keeps the shown child in a field of its own, while TextSwitcher.setText fills getNextView(), which
// reads the real one: every second text went into the hidden child, and the shown one stayed blank.
// Not part of the app: src/test/resources/robolectric.properties registers it for the start command and the tests.
package host;

import android.widget.ViewAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {}
