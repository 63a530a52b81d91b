// Stand-in for the Cafe Bazaar billing library's helpers (poolakey, not served; the app's code files
// them as androidx.activity.t_2): the signature check of a purchase, reading the purchase data, and
// whether the store app is installed. The check really verifies; with no public key it refuses.
package androidx.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class t_2 {

    /** Whether signature (base64) signs data under publicKey (base64 X.509 RSA); false without a key. */
    public static boolean f0(String publicKey, String data, String signature)
            throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {
        if (publicKey == null || publicKey.isEmpty()) return false;
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        verifier.update(data.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }

    /** Reads the purchase data (JSON) into a purchase record. */
    public static p4.a_2 K(String data, String signature) {
        try {
            JSONObject json = new JSONObject(data);
            return new p4.a_2(json.getString("purchaseToken"), json.getString("productId"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Whether the store app is installed. */
    public static boolean e0(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
