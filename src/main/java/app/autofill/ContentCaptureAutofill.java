/*
 * Pairs a content capture session with its view so that ids for virtual children can be built from
 * the view's own autofill id, passed with the session and the virtual id to X0.a_2.b.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureAutofill {
    public final View view;
    /**
     * Held as Object, so createAutofillId casts it back to ContentCaptureSession before use.
     */
    public final Object session;

    public ContentCaptureAutofill(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    // Builds the autofill id of a virtual child of the view; null before API 29.
    public final AutofillId createAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            AutofillId autofillId = this.view.getAutofillId();
            return X0.a_2.b((ContentCaptureSession) this.session, autofillId, virtualId);
        }
        return null;
    }
}
