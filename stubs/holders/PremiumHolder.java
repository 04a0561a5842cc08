/*
 * Stand-in for an R8-renamed class of ML Kit face detection (not served), as the merged
 * DelegateHolder names it: the face-detector creator wrapping its module loader.
 */
package holders;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzse;

public class PremiumHolder {
    public final zzse loader;

    public PremiumHolder(zzse loader) {
        this.loader = loader;
    }
}
