/*
 * Builds an OkHttp request body from a password and keeps the derived values for later reads. With
 * a non-empty challenge it also stores a lowercase SHA-256 hex digest of challenge followed by
 * password, and the challenge-keyed XOR Base64 text that becomes the body; without one, digest and
 * encoded stay null. toString returns the StringUtils description of the input.
 */
package app.http.request.body;

import e.a.a.a.a0.crypto.CryptoUtil;
import app.util.StringUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignedToken {
    private RequestBody auth;
    private String description;
    private String digest;
    private String encoded;
    private String input;

    /**
     * The MediaType argument is only used as the content type of the created body.
     */
    private SignedToken(MediaType baseUrl, String challenge, String password) {
        this.input = password;
        this.description = StringUtils.describe(this.input);
        // With a challenge the body carries the XOR-encoded password, otherwise the plain one.
        if (StringUtils.isNotEmpty((CharSequence) challenge)) {
            this.digest = CryptoUtil.sha256Hex(challenge + this.input);
            this.encoded = CryptoUtil.xorEncodeBase64(challenge, this.input);
            this.auth = RequestBody.create(baseUrl, this.encoded);
        } else {
            this.auth = RequestBody.create(baseUrl, this.input);
        }
    }

    public static SignedToken create(MediaType baseUrl, String challenge, String rawPassword) {
        return new SignedToken(baseUrl, challenge, rawPassword);
    }

    public String getInput() {
        return this.input;
    }

    public String getEncoded() {
        return this.encoded;
    }

    public RequestBody getAuth() {
        return this.auth;
    }

    @Override
    public String toString() {
        return this.description;
    }

    public String getDigest() {
        return this.digest;
    }
}
