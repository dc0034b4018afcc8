package it.storelink.mango;

/**
 * A failed server call. An answer outside 2xx carries its HTTP status code and body; a call that
 * got no answer has code 0.
 */
public class ApiException extends Exception {

    private int code;

    private String responseBody;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public ApiException(int code, String responseBody) {
        super("HTTP " + code + ": " + responseBody);
        this.code = code;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
