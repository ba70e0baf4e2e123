// Stand-in for a shrunk library class (ContentCaptureSessionCompat API 29 helper) that only the ContentCaptureAutofill fragment references; members it uses only.
package X0;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class a_2 {
    public static AutofillId b(ContentCaptureSession session, AutofillId hostId, long virtualId) {
        return session.newAutofillId(hostId, virtualId);
    }
}
